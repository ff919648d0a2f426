/*
 * Binds seven views of the order screen into the activity's fields. The two date fields and the
 * confirm button also get click listeners that forward to the activity's onClick. It keeps
 * references to those three views so that unbind can detach their listeners after clearing the
 * fields.
 */
package com.belvodex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class ShOrderActivity_ViewBinding implements Unbinder {
  private ShOrderActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View viewEtStartTime;
  private View viewEtEndTime;
  private View viewBtnConfit;

  @UiThread
  public ShOrderActivity_ViewBinding(ShOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShOrderActivity_ViewBinding(final ShOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    // The view is looked up once and used both as the typed field and as the click source; the
    // text names both for the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.et_start_time, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = Utils.castView(view, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    viewEtStartTime = view;
    // The debouncing listener ignores further clicks until the next main-thread frame, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'etEndTime' and method 'onClick'");
    target.etEndTime = Utils.castView(view, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    viewEtEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confit, "field 'btnConfit' and method 'onClick'");
    target.btnConfit = Utils.castView(view, R.id.btn_confit, "field 'btnConfit'", Button.class);
    viewBtnConfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views are bound as fields only, without listeners.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShOrderActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.btnConfit = null;
    target.tl = null;
    target.listContent = null;
    target.refresh = null;

    // Detaching the listeners drops the views' references to the captured activity.
    viewEtStartTime.setOnClickListener(null);
    viewEtStartTime = null;
    viewEtEndTime.setOnClickListener(null);
    viewEtEndTime = null;
    viewBtnConfit.setOnClickListener(null);
    viewBtnConfit = null;
  }
}
