/*
 * Sets ProductCollectFragment.listContent from the fragment view passed as source and nulls it on
 * unbind. There is no decor-view constructor, so the caller must supply the inflated view.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;

public class ProductCollectFragment_ViewBinding implements Unbinder {
  private ProductCollectFragment target;

  @UiThread
  public ProductCollectFragment_ViewBinding(ProductCollectFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCollectFragment target = this.target;
    // Binding is single use; unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
