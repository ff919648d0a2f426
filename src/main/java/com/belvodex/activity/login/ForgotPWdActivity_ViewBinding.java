/*
 * ButterKnife binding for ForgotPWdActivity. The constructor finds every field's view under a root
 * view and writes it into the activity. It wires cancel, get-code and OK to the one onViewClicked
 * handler through debouncing listeners. unbind clears the fields and detaches the three listeners,
 * and may run once per binding.
 */
package com.belvodex.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;

public class ForgotPWdActivity_ViewBinding implements Unbinder {
  private ForgotPWdActivity target;

  private View viewBtnCancel;

  private View viewBtnGetAuthCode;

  private View viewBtnOk;

  @UiThread
  public ForgotPWdActivity_ViewBinding(ForgotPWdActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPWdActivity_ViewBinding(final ForgotPWdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names the field and the click
    // method it serves.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // Each button is kept in its own field so unbind can remove its listener after the activity
    // field is nulled.
    viewBtnCancel = view;
    // Every button passes the clicked view on, and onViewClicked tells them apart by id. The
    // debouncing listener drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", Button.class);
    viewBtnGetAuthCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The token field and captcha image are plain lookups with no click handling; both are
    // required, so a layout without them fails here.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.iv_get_auth_code = Utils.findRequiredViewAsType(source, R.id.iv_get_auth_code, "field 'iv_get_auth_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPWdActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves no view references in the activity once bindings are released.
    target.btnCancel = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.btnGetAuthCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnOk = null;
    target.et_code = null;
    target.iv_get_auth_code = null;

    // Removing the listeners stops the buttons from calling back into an unbound activity.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnGetAuthCode.setOnClickListener(null);
    viewBtnGetAuthCode = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
