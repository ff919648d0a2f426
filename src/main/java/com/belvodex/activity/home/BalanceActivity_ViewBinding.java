/*
 * Binds BalanceActivity's six fields and its two click targets, and clears them again in unbind.
 * btn_tui_e and btn_cz are looked up only to attach DebouncingOnClickListener instances that
 * forward to onViewClicked. No field receives these buttons, so they are kept in view2131296423
 * and view2131296335 just for unbind. A missing or mistyped view throws during construction.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.BalancePercentView;
import com.smile.titlebar.ZQTitleView;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View view2131296423;

  private View view2131296335;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the id exists and that the view has the stated type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.bpvPrecent = Utils.findRequiredViewAsType(source, R.id.bpv_precent, "field 'bpvPrecent'", BalancePercentView.class);
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", TextView.class);
    target.tvCz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tvCz'", TextView.class);
    target.ivCenterLogo = Utils.findRequiredViewAsType(source, R.id.iv_center_logo, "field 'ivCenterLogo'", ImageView.class);
    // This button has no field; view2131296423 holds it only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_tui_e, "method 'onViewClicked'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onViewClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAmount = null;
    target.bpvPrecent = null;
    target.tvZz = null;
    target.tvCz = null;
    target.ivCenterLogo = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
