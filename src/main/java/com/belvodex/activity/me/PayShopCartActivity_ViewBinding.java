/*
 * Attaches a PayShopCartActivity to its layout. The constructor resolves every required view by
 * id, casts it to the field's type and writes it into the activity, and the submit button gets a
 * debounced listener forwarding to onViewClicked. unbind clears those fields and the listener. The
 * ids match those bound for PayActivity, except that no list view is looked up here.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class PayShopCartActivity_ViewBinding implements Unbinder {
  private PayShopCartActivity target;

  /**
   * Used only by unbind, to take the submit button's listener off.
   */
  private View view2131296419;

  @UiThread
  public PayShopCartActivity_ViewBinding(PayShopCartActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayShopCartActivity_ViewBinding(final PayShopCartActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvNonPayment = Utils.findRequiredViewAsType(source, R.id.tv_non_payment, "field 'tvNonPayment'", TextView.class);
    target.btnPayWay1 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_1, "field 'btnPayWay1'", RadioButton.class);
    target.btnPayWay2 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_2, "field 'btnPayWay2'", RadioButton.class);
    target.btnPayWay3 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_3, "field 'btnPayWay3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296419 = view;
    // The debounced listener ignores a repeat click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnPayWay4 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_4, "field 'btnPayWay4'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayShopCartActivity target = this.target;
    // Binding is single use; a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvNonPayment = null;
    target.btnPayWay1 = null;
    target.btnPayWay2 = null;
    target.btnPayWay3 = null;
    target.radioGroup = null;
    target.btnSubmit = null;
    target.btnPayWay4 = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
