/*
 * Connects SJSHXXActivity's annotated fields to the views in its layout by id. It also routes
 * clicks on the address field, the industry button and the submit button to onViewClicked through
 * debouncing listeners. unbind releases all of these.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class SJSHXXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private SJSHXXActivity target;

  private View etShopAddressView;
  private View btnSelHangyeView;
  private View btnSubmitView;

  @UiThread
  public SJSHXXActivity_ViewBinding(SJSHXXActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJSHXXActivity_ViewBinding(final SJSHXXActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or the view has
    // the wrong type.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etShopOw = Utils.findRequiredViewAsType(source, R.id.et_shop_ow, "field 'etShopOw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_shop_address, "field 'etShopAddress' and method 'onViewClicked'");
    target.etShopAddress = Utils.castView(view, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    // The clickable views are kept separately so unbind can detach their listeners.
    etShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_hangye, "field 'btnSelHangye' and method 'onViewClicked'");
    target.btnSelHangye = Utils.castView(view, R.id.btn_sel_hangye, "field 'btnSelHangye'", Button.class);
    btnSelHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    // The submit button has no field, so it is only looked up, kept for unbind, and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    SJSHXXActivity target = this.target;
    // Unbinding twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopName = null;
    target.etPhone = null;
    target.etShopOw = null;
    target.etShopAddress = null;
    target.etDesc = null;
    target.btnSelHangye = null;
    target.listUpload = null;

    // Removes the click listeners so the views no longer call back into the activity.
    etShopAddressView.setOnClickListener(null);
    etShopAddressView = null;
    btnSelHangyeView.setOnClickListener(null);
    btnSelHangyeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
