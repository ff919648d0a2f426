/*
 * Binds ProductInfoFragment's single WebView field from the given root view and nulls it on
 * unbind; a second unbind throws.
 */
package com.belvodex.activity.store.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  @UiThread
  public ProductInfoFragment_ViewBinding(ProductInfoFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks R.id.webview or that view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
