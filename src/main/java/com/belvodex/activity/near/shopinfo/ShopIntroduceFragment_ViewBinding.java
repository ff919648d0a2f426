/*
 * Connects ShopIntroduceFragment to its inflated layout. It assigns six view fields and gives
 * three views debouncing click listeners that forward to onViewClicked: the phone row, the pay
 * button and the address row. The address row gets a listener but no fragment field. The three
 * clickable views are kept here so unbind can detach their listeners after nulling the fragment's
 * fields; a second unbind throws.
 */
package com.belvodex.activity.near.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class ShopIntroduceFragment_ViewBinding implements Unbinder {
  private ShopIntroduceFragment target;

  private View lyCallPhoneViewRef;
  private View btnPayViewRef;
  private View addressLayoutViewRef;

  @UiThread
  public ShopIntroduceFragment_ViewBinding(final ShopIntroduceFragment target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_call_phone, "field 'lyCallPhone' and method 'onViewClicked'");
    target.lyCallPhone = Utils.castView(view, R.id.ly_call_phone, "field 'lyCallPhone'", LinearLayout.class);
    lyCallPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lyWz = Utils.findRequiredViewAsType(source, R.id.ly_wz, "field 'lyWz'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because no fragment field holds this view; it is
    // found just so its clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    addressLayoutViewRef = view;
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
    ShopIntroduceFragment target = this.target;
    // The target is nulled first, so a repeated unbind throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.lyCallPhone = null;
    target.tvAddress = null;
    target.lyWz = null;
    target.tvIntroduce = null;
    target.btnPay = null;

    // Detaching the listeners means a view that is still alive can no longer call into the
    // fragment once its fields are null.
    lyCallPhoneViewRef.setOnClickListener(null);
    lyCallPhoneViewRef = null;
    btnPayViewRef.setOnClickListener(null);
    btnPayViewRef = null;
    addressLayoutViewRef.setOnClickListener(null);
    addressLayoutViewRef = null;
  }
}
