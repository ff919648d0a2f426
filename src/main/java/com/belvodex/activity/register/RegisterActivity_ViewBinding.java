/*
 * Generated binding for RegisterActivity: it looks up each annotated view in the layout, stores it
 * in the activity's fields, and attaches click listeners that forward to onViewClicked for the
 * five clickable ids. The views that get listeners are also kept in this object's own fields, so
 * unbind can detach them. The constructor must run after the content view is set. unbind may run
 * once; a second call throws.
 */
package com.belvodex.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the cancel button so unbind can remove its listener; the next four fields do the same
   * for the other clickable views.
   */
  private View view2131296326;

  private View view2131296347;

  private View view2131296308;

  private View view2131296386;

  private View view2131296441;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent; castView then checks
    // the type before the view is stored.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296326 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a posted reset runs
    // after the current click. It passes the clicked view through, so onViewClicked can switch on
    // its id.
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
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTuijianrenCode = Utils.findRequiredViewAsType(source, R.id.et_tuijianren_code, "field 'etTuijianrenCode'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_accepet, "field 'btnAccepet' and method 'onViewClicked'");
    target.btnAccepet = Utils.castView(view, R.id.btn_accepet, "field 'btnAccepet'", CheckBox.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rigister, "field 'btnRigister' and method 'onViewClicked'");
    target.btnRigister = Utils.castView(view, R.id.btn_rigister, "field 'btnRigister'", Button.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so unbind only clears their fields.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    target.iv_get_auth_code = Utils.findRequiredViewAsType(source, R.id.iv_get_auth_code, "field 'iv_get_auth_code'", ImageView.class);
    // The agreement link has a listener but no field, so it is kept only in the saved view
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    view2131296441 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.btnCancel = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.btnGetAuthCode = null;
    target.etTuijianrenCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnAccepet = null;
    target.btnRigister = null;
    target.et_code = null;
    target.iv_get_auth_code = null;

    // Detaching the listeners drops their references to the activity along with the saved views.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
  }
}
