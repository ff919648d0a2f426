/*
 * ButterKnife binding for the QR screen: the constructor assigns four view fields and sends clicks
 * on both buttons to onViewClicked. Each button view is looked up once, stored as a field value,
 * and kept in a private field so that unbind can remove its listener after clearing the fields.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Held only so unbind can detach the click listener from this button.
   */
  private View view7f080165;

  private View view7f080166;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    target.ivLinkCode = Utils.findRequiredViewAsType(source, R.id.iv_link_code, "field 'ivLinkCode'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_set_money, "field 'btnSetMoney' and method 'onViewClicked'");
    target.btnSetMoney = Utils.castView(view, R.id.btn_set_money, "field 'btnSetMoney'", Button.class);
    view7f080165 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg' and method 'onViewClicked'");
    target.btnSaveImg = Utils.castView(view, R.id.btn_save_img, "field 'btnSaveImg'", Button.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // codeLayout is the view that onViewClicked copies when the save button is pressed.
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.iv_code_layout, "field 'codeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLinkCode = null;
    target.btnSetMoney = null;
    target.btnSaveImg = null;
    target.codeLayout = null;

    // Removing the listeners stops the buttons from holding references to the target after unbind.
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
  }
}
