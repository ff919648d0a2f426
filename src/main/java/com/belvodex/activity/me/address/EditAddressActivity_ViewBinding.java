/*
 * Connects EditAddressActivity to its layout: each view is found by id in the source, cast, and
 * stored in the activity's fields, and five of them send clicks to onViewClicked through debounced
 * listeners. unbind undoes this once, nulling the fields, removing the listeners and dropping its
 * own references, and a second call throws.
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

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View btnAddressCountyView;
  private View btnAddressCityView;
  private View btnAddressProvinceView;
  private View ibtnAddContactView;
  private View btnSubmitView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field in the error raised when the id is not found or the
    // view has another type.
    target.gvLabel = Utils.findRequiredViewAsType(source, R.id.gv_label, "field 'gvLabel'", GridView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // This view is both a field and a click source, so it is found once, then cast into the field,
    // then kept in btnAddressProvinceView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_address_province, "field 'btn_address_province' and method 'onViewClicked'");
    target.btn_address_province = Utils.castView(view, R.id.btn_address_province, "field 'btn_address_province'", Button.class);
    btnAddressProvinceView = view;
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
    // The contact and submit buttons have no field in the activity; they are kept here only so
    // unbind can remove their listeners.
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
    EditAddressActivity target = this.target;
    // Clearing target first makes the binding single use: a later call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvLabel = null;
    target.etName = null;
    target.etPhone = null;
    target.btn_address_province = null;
    target.btn_address_city = null;
    target.btn_address_county = null;
    target.etAddress = null;
    target.svDefault = null;

    // The listeners hold target, so removing them keeps the activity from staying reachable
    // through its views.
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
