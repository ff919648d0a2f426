/*
 * Binds ShowTextActivity's title bar and content text view from its layout and releases both
 * references on unbind.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ShowTextActivity_ViewBinding implements Unbinder {
  private ShowTextActivity target;

  @UiThread
  public ShowTextActivity_ViewBinding(ShowTextActivity target, View source) {
    this.target = target;

    // Both lookups search only below source, so the layout must contain these ids or construction
    // throws with the field name.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTextActivity target = this.target;
    // Unbinding is allowed once; the cleared target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvContent = null;
  }
}
