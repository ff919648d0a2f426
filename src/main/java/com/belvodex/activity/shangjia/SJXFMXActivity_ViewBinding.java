/*
 * Binds SJXFMXActivity's list, refresh layout and title bar fields to layout views by id, and
 * clears those fields on unbind.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class SJXFMXActivity_ViewBinding implements Unbinder {
  private SJXFMXActivity target;

  @UiThread
  public SJXFMXActivity_ViewBinding(SJXFMXActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJXFMXActivity_ViewBinding(SJXFMXActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view has the wrong type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJXFMXActivity target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.titleView = null;
  }
}
