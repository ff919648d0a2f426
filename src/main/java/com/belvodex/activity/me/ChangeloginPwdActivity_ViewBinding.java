/*
 * Binds ChangeloginPwdActivity's title bar and three password fields, and sends submit-button
 * clicks to onViewClicked. The button is not assigned to any activity field, only to a private
 * field here, which unbind uses to remove the listener. unbind throws on a second call.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ChangeloginPwdActivity_ViewBinding implements Unbinder {
  private ChangeloginPwdActivity target;

  /**
   * The only reference to the submit button, needed by unbind.
   */
  private View view2131296419;

  @UiThread
  public ChangeloginPwdActivity_ViewBinding(ChangeloginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeloginPwdActivity_ViewBinding(final ChangeloginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.etPwdNewAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_again, "field 'etPwdNewAgain'", EditText.class);
    // The description names only the method because the activity has no matching field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296419 = view;
    // Debouncing ignores quick repeat taps, so one double tap does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeloginPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etPwdOld = null;
    target.etPwdNew = null;
    target.etPwdNewAgain = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
