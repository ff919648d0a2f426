/*
 * Binds DPSYActivity's ExpandableListView and SmartRefreshLayout fields and sends btn_sqtx clicks
 * to its onViewClicked through a debounced listener. unbind reverses this once and throws if it is
 * called again.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DPSYActivity_ViewBinding implements Unbinder {
  private DPSYActivity target;

  private View view7f090023;

  @UiThread
  public DPSYActivity_ViewBinding(DPSYActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPSYActivity_ViewBinding(final DPSYActivity target, View source) {
    this.target = target;

    View view;
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ExpandableListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // btn_sqtx is only a click target, so the view is kept here just so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_sqtx, "method 'onViewClicked'");
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DPSYActivity target = this.target;
    // Clearing target below makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;

    // Removing the listener drops its reference to the activity before the stored view is cleared.
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
  }
}
