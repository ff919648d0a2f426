/*
 * Connects a PayActivity to the views in its layout. The constructor finds each required view by
 * id under the source view, casts it to the field's declared type and assigns it on the activity,
 * and gives the submit button a debounced click listener that forwards to onViewClicked. unbind
 * undoes all of it by nulling the fields and detaching that listener, and it can succeed only once
 * per binding instance.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Keeps the submit button after binding so unbind can remove the click listener set on it.
   */
  private View view2131296419;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvNonPayment = Utils.findRequiredViewAsType(source, R.id.tv_non_payment, "field 'tvNonPayment'", TextView.class);
    target.btnPayWay1 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_1, "field 'btnPayWay1'", RadioButton.class);
    target.btnPayWay2 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_2, "field 'btnPayWay2'", RadioButton.class);
    target.btnPayWay3 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_3, "field 'btnPayWay3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Utils throws if the id is absent from the layout; the quoted text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnPayWay4 = Utils.findRequiredViewAsType(source, R.id.btn_pay_way_4, "field 'btnPayWay4'", RadioButton.class);
    target.lv_pay_list = Utils.findRequiredViewAsType(source, R.id.lv_pay_list, "field 'lv_pay_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind call lands here because the first one nulled target.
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
    target.lv_pay_list = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
