/*
 * Binds the title bar and the save button from the inflated layout into GLZXActivity's fields, and
 * clears both fields again on unbind.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class GLZXActivity_ViewBinding implements Unbinder {
  private GLZXActivity target;

  @UiThread
  public GLZXActivity_ViewBinding(GLZXActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GLZXActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnSave = null;
  }
}
