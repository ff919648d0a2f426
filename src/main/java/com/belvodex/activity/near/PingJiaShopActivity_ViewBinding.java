/*
 * Binds PingJiaShopActivity's review-form views (goods picture and name, two rating bars, upload
 * list, content field, upload and submit buttons) from a source view. Both buttons are routed to
 * the activity's onViewClicked. The two clickable views are kept in fields so unbind can remove
 * their listeners as well as clear the activity's fields.
 */
package com.belvodex.activity.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PingJiaShopActivity_ViewBinding implements Unbinder {
  private PingJiaShopActivity target;

  /**
   * Held only so that unbind can detach the click listener it set.
   */
  private View viewIbtnUpload;

  private View viewBtnSubmit;

  @UiThread
  public PingJiaShopActivity_ViewBinding(final PingJiaShopActivity target, View source) {
    this.target = target;

    View view;
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ratingbarMsxf = Utils.findRequiredViewAsType(source, R.id.ratingbar_msxf, "field 'ratingbarMsxf'", MaterialRatingBar.class);
    target.ratingbarFwtd = Utils.findRequiredViewAsType(source, R.id.ratingbar_fwtd, "field 'ratingbarFwtd'", MaterialRatingBar.class);
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    // Looked up as a plain view first, so the same view can get the click listener and then be
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ibtn_upload, "field 'ibtnUpload' and method 'onViewClicked'");
    target.ibtnUpload = Utils.castView(view, R.id.ibtn_upload, "field 'ibtnUpload'", ImageButton.class);
    viewIbtnUpload = view;
    // Clicks go through the library's debouncing listener, so a fast second tap is not delivered
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPjContent = Utils.findRequiredViewAsType(source, R.id.et_pj_content, "field 'etPjContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The submit button shares onViewClicked with the upload button, so the activity tells them
    // apart by the view passed in.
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
    // A second unbind finds target already null and throws, before any listener is touched.
    PingJiaShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.ratingbarMsxf = null;
    target.ratingbarFwtd = null;
    target.listUpload = null;
    target.ibtnUpload = null;
    target.etPjContent = null;
    target.btnSubmit = null;

    // Listeners are cleared as well, so a late click cannot reach an activity whose fields are
    // already null.
    viewIbtnUpload.setOnClickListener(null);
    viewIbtnUpload = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
