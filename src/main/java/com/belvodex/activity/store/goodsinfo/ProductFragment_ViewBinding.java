/*
 * Wires the views of a product fragment's layout into that fragment's fields and routes clicks on
 * its eight buttons to one handler. The constructor looks up each view by id in the source view,
 * checks its type and stores it on the target. Each button also gets a listener that calls
 * target.onViewClicked with the clicked view, so the fragment tells the buttons apart by that
 * view. The clickable views are also kept in this object so that unbind can detach their listeners
 * after the fragment's own fields have been cleared. unbind must follow construction and works
 * only once.
 */
package com.belvodex.activity.store.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.youth.banner.Banner;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, which is also how a second unbind call
   * is detected.
   */
  private ProductFragment target;

  /**
   * Holds the share button so unbind can remove its listener; each view field below does the same
   * for one other clickable view.
   */
  private View view2131296408;

  private View view2131296331;

  private View view2131296348;

  private View view2131296350;

  private View view2131296356;

  private View view2131296310;

  private View view2131296324;

  private View view2131296577;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, so every view listed here must exist in the inflated layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPruTitle = Utils.findRequiredViewAsType(source, R.id.tv_pru_title, "field 'tvPruTitle'", TextView.class);
    // Clickable views are fetched and cast in two steps because the same view both fills a field
    // and receives a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view2131296408 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button forwards to the same onViewClicked; p0 is the tapped view, and the fragment
        // must read its id to tell share from collect, buy and the others.
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.tvZhqkou = Utils.findRequiredViewAsType(source, R.id.tv_zhqkou, "field 'tvZhqkou'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.tvFanliDesc = Utils.findRequiredViewAsType(source, R.id.tv_fanli_desc, "field 'tvFanliDesc'", TextView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_store_count, "field 'tvStoreCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guige, "field 'btnGuige' and method 'onViewClicked'");
    target.btnGuige = Utils.castView(view, R.id.btn_guige, "field 'btnGuige'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shop_car, "field 'btnAddShopCar' and method 'onViewClicked'");
    target.btnAddShopCar = Utils.castView(view, R.id.btn_add_shop_car, "field 'btnAddShopCar'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lyBottom and tvHasSel are only stored on the fragment and get no listener.
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    target.tvHasSel = Utils.findRequiredViewAsType(source, R.id.tv_has_sel, "field 'tvHasSel'", TextView.class);
    // The shop button is an ImageButton rather than a Button, so it is cast to that class, and a
    // layout with a plain Button there fails here.
    view = Utils.findRequiredView(source, R.id.ibtn_to_shop, "field 'ibtnToShop' and method 'onViewClicked'");
    target.ibtnToShop = Utils.castView(view, R.id.ibtn_to_shop, "field 'ibtnToShop'", ImageButton.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_max_amount, "field 'tvCouponMaxAmount'", TextView.class);
  }

  /**
   * Releases the views so the fragment no longer holds them once its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen view fields so the fragment stops referencing the destroyed layout.
    target.banner = null;
    target.tvPruTitle = null;
    target.btnShare = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvZhqkou = null;
    target.tvPingjia = null;
    target.tvFanliDesc = null;
    target.tvStoreCount = null;
    target.btnCollect = null;
    target.btnGuige = null;
    target.btnHome = null;
    target.btnKefu = null;
    target.btnAddShopCar = null;
    target.btnBuyNow = null;
    target.lyBottom = null;
    target.tvHasSel = null;
    target.ibtnToShop = null;
    target.tvCouponMaxAmount = null;

    // Listeners are removed through this object's own references because the fragment's fields are
    // already null at this point.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
  }
}
