/*
 * Looks up BalanceInfoActivity's three bound views, checking each id and type, and assigns them;
 * no click handlers are attached. unbind nulls the fields and throws IllegalStateException if
 * called a second time.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class BalanceInfoActivity_ViewBinding implements Unbinder {
  private BalanceInfoActivity target;

  @UiThread
  public BalanceInfoActivity_ViewBinding(BalanceInfoActivity target) {
    // The window's decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceInfoActivity_ViewBinding(BalanceInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listContent = null;
    target.refresh = null;
  }
}
