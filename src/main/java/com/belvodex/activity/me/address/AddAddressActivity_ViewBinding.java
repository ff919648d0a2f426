/*
 * ButterKnife binding for AddAddressActivity. It finds each view by id under a root view, casts it
 * and assigns it to the activity's field. It also wires the three region buttons, the contact
 * button and the submit button to onViewClicked through debouncing listeners. The click views are
 * kept here, so unbind can null the activity's fields and detach every listener.
 */
package com.belvodex.activity.me.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.SwitchView;
import com.smile.titlebar.ZQTitleView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, which is how a second unbind is detected.
   */
  private AddAddressActivity target;

  /**
   * Click targets kept only for unbind. The contact and submit buttons have no field in the
   * activity, so this is the only reference to them.
   */
  private View btnAddressProvinceView;
  private View btnAddressCityView;
  private View btnAddressCountyView;
  private View ibtnAddContactView;
  private View btnSubmitView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type. The quoted text names the
    // field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.gvLabel = Utils.findRequiredViewAsType(source, R.id.gv_label, "field 'gvLabel'", GridView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Finds the view and casts it in two steps, because the same view serves a field and a click
    // method, and the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_address_province, "field 'btn_address_province' and method 'onViewClicked'");
    target.btn_address_province = Utils.castView(view, R.id.btn_address_province, "field 'btn_address_province'", Button.class);
    btnAddressProvinceView = view;
    // The debouncing listener ignores a click that follows another before the main thread resets
    // it, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_city, "field 'btn_address_city' and method 'onViewClicked'");
    target.btn_address_city = Utils.castView(view, R.id.btn_address_city, "field 'btn_address_city'", Button.class);
    btnAddressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_county, "field 'btn_address_county' and method 'onViewClicked'");
    target.btn_address_county = Utils.castView(view, R.id.btn_address_county, "field 'btn_address_county'", Button.class);
    btnAddressCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.svDefault = Utils.findRequiredViewAsType(source, R.id.sv_default, "field 'svDefault'", SwitchView.class);
    // This button binds only a click method. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.ibtn_add_contact, "method 'onViewClicked'");
    ibtnAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AddAddressActivity target = this.target;
    // Clearing twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references.
    target.titleView = null;
    target.gvLabel = null;
    target.etName = null;
    target.etPhone = null;
    target.btn_address_province = null;
    target.btn_address_city = null;
    target.btn_address_county = null;
    target.etAddress = null;
    target.svDefault = null;

    // Detaching the listeners removes the views' hold on the anonymous listeners and, through
    // them, on the activity.
    btnAddressProvinceView.setOnClickListener(null);
    btnAddressProvinceView = null;
    btnAddressCityView.setOnClickListener(null);
    btnAddressCityView = null;
    btnAddressCountyView.setOnClickListener(null);
    btnAddressCountyView = null;
    ibtnAddContactView.setOnClickListener(null);
    ibtnAddContactView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
