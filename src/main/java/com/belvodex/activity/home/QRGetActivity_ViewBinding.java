/*
 * Binds QRGetActivity's title bar by id from a source view, and nulls it on unbind; a second
 * unbind throws. The scanner view is not bound here.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class QRGetActivity_ViewBinding implements Unbinder {
  private QRGetActivity target;

  @UiThread
  public QRGetActivity_ViewBinding(QRGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRGetActivity_ViewBinding(QRGetActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRGetActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
