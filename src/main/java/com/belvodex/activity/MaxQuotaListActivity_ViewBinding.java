/*
 * Binds the activity's four views by id into its fields. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and makes the binding unusable afterwards.
 */
package com.belvodex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class MaxQuotaListActivity_ViewBinding implements Unbinder {
  private MaxQuotaListActivity target;

  @UiThread
  public MaxQuotaListActivity_ViewBinding(MaxQuotaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaxQuotaListActivity_ViewBinding(MaxQuotaListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaxQuotaListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.titleView = null;
    target.listContent = null;
    target.refresh = null;
  }
}
