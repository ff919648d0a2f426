/*
 * Connects ProductActivity to its views. The constructor finds the title view, the container and
 * the buttons by id, stores those the activity keeps as fields, and routes clicks on four buttons
 * to its tab and cart methods. unbind clears those fields and listeners and works only once.
 */
package com.belvodex.activity.store.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  private View btnProductView;
  private View ibtnGouwucheView;
  private View btnInfoView;
  private View btnPingjiaView;

  /**
   * With only the activity given, lookups start at its window's decor view, which holds the whole
   * content.
   */
  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
    // The product button is both stored and wired to showProduct. init's performClick relies on
    // this listener.
    view = Utils.findRequiredView(source, R.id.btn_product, "field 'btnProduct' and method 'showProduct'");
    target.btnProduct = Utils.castView(view, R.id.btn_product, "field 'btnProduct'", Button.class);
    btnProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProduct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_gouwuche, "field 'ibtnGouwuche' and method 'showShopCart'");
    target.ibtnGouwuche = Utils.castView(view, R.id.ibtn_gouwuche, "field 'ibtnGouwuche'", ImageButton.class);
    ibtnGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopCart(p0);
      }
    });
    // The info and review buttons get listeners only. The activity holds no field for them, so
    // only the views kept here let unbind clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'showProductInfo'");
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProductInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "method 'showPingjia'");
    btnPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPingjia(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // Calling unbind a second time ends here with an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.fyContent = null;
    target.btnProduct = null;
    target.ibtnGouwuche = null;

    // Listeners are removed before the views are forgotten, so no click reaches the activity after
    // unbinding.
    btnProductView.setOnClickListener(null);
    btnProductView = null;
    ibtnGouwucheView.setOnClickListener(null);
    ibtnGouwucheView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    btnPingjiaView.setOnClickListener(null);
    btnPingjiaView = null;
  }
}
