/*
 * Connects MeFragment to its layout: eleven views are stored in MeFragment's fields and
 * twenty-three views get click listeners, every one of which forwards to target.onViewClicked with
 * the clicked view. Four views, civPhoto, lyOpenVip, btnOpenVip and rlMeInfo, are both stored and
 * clickable. Each clickable view is also kept in a private field here so unbind can detach its
 * listener and drop the reference. unbind nulls every field and listener the constructor set, and
 * a second call throws.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These twenty-three fields mirror the clickable views one to one; they exist so unbind can
   * reach listeners on views that MeFragment itself holds no field for.
   */
  private View viewBtnWodedingdan;

  private View viewRlMeInfo;

  private View viewBtnSjCenter;

  private View viewBtnWodefensi;

  private View viewBtnWodedizhi;

  private View viewBtnWodeshoucang;

  private View viewBtnDlsCenter;

  private View viewBtnWodefenxiang;

  private View viewBtnYonghubangzhu;

  private View viewBtnXiaoxizhongxin;

  private View viewBtnSetting;

  private View viewBtnOrder1;

  private View viewBtnOrder2;

  private View viewBtnOrder3;

  private View viewBtnOrder4;

  private View viewBtnOrderAll;

  private View viewBtnBankCard;

  private View viewBtnFenhongquan;

  private View viewCivPhoto;

  private View viewBtnErweima;

  private View viewBtnLogout;

  private View viewLyOpenVip;

  private View viewBtnOpenVip;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every lookup; each value is copied into its private field
    // before the next lookup overwrites it.
    View view;
    // For views that are both a field and a click source, findRequiredView followed by castView
    // yields one View object used twice: cast for the field, and untyped for the listener.
    view = Utils.findRequiredView(source, R.id.civ_photo, "field 'civPhoto' and method 'onViewClicked'");
    target.civPhoto = Utils.castView(view, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    viewCivPhoto = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNickname only displays data, so it is fetched already typed in one step, with no listener.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_open_vip, "field 'lyOpenVip' and method 'onViewClicked'");
    target.lyOpenVip = Utils.castView(view, R.id.ly_open_vip, "field 'lyOpenVip'", LinearLayout.class);
    viewLyOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivVip sits between two clickable views but is display-only.
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
    target.btnOpenVip = Utils.castView(view, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
    viewBtnOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_info, "field 'rlMeInfo' and method 'onViewClicked'");
    target.rlMeInfo = Utils.castView(view, R.id.rl_me_info, "field 'rlMeInfo'", RelativeLayout.class);
    viewRlMeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order counters are display-only; the matching buttons btn_order1 to btn_order4 are
    // wired separately below.
    target.tvNumOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_num_order1, "field 'tvNumOrder1'", TextView.class);
    target.tvNumOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_num_order2, "field 'tvNumOrder2'", TextView.class);
    target.tvNumOrder3 = Utils.findRequiredViewAsType(source, R.id.tv_num_order3, "field 'tvNumOrder3'", TextView.class);
    target.tvNumOrder4 = Utils.findRequiredViewAsType(source, R.id.tv_num_order4, "field 'tvNumOrder4'", TextView.class);
    target.lyMeInfo = Utils.findRequiredViewAsType(source, R.id.ly_me_info, "field 'lyMeInfo'", LinearLayout.class);
    // From here on each view is click-only: no MeFragment field receives it, and the description
    // string names only the method.
    view = Utils.findRequiredView(source, R.id.btn_wodedingdan, "method 'onViewClicked'");
    viewBtnWodedingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sj_center, "method 'onViewClicked'");
    viewBtnSjCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wodefensi, "method 'onViewClicked'");
    viewBtnWodefensi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wodedizhi, "method 'onViewClicked'");
    viewBtnWodedizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wodeshoucang, "method 'onViewClicked'");
    viewBtnWodeshoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dls_center, "method 'onViewClicked'");
    viewBtnDlsCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wodefenxiang, "method 'onViewClicked'");
    viewBtnWodefenxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yonghubangzhu, "method 'onViewClicked'");
    viewBtnYonghubangzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiaoxizhongxin, "method 'onViewClicked'");
    viewBtnXiaoxizhongxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order buttons and btn_order_all use the same handler as every other view;
    // onViewClicked receives the clicked view as its only input.
    view = Utils.findRequiredView(source, R.id.btn_order1, "method 'onViewClicked'");
    viewBtnOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order2, "method 'onViewClicked'");
    viewBtnOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order3, "method 'onViewClicked'");
    viewBtnOrder3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order4, "method 'onViewClicked'");
    viewBtnOrder4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_all, "method 'onViewClicked'");
    viewBtnOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bank_card, "method 'onViewClicked'");
    viewBtnBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fenhongquan, "method 'onViewClicked'");
    viewBtnFenhongquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_erweima, "method 'onViewClicked'");
    viewBtnErweima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_logout uses the same debounced path as the rest, so a fast double tap still produces a
    // single onViewClicked call.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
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
    // The local copy lets the method keep clearing MeFragment's fields after this.target has been
    // nulled.
    MeFragment target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields assigned in the constructor are cleared; the fragment's other state
    // is left as it was.
    target.civPhoto = null;
    target.tvNickname = null;
    target.lyOpenVip = null;
    target.ivVip = null;
    target.btnOpenVip = null;
    target.rlMeInfo = null;
    target.tvNumOrder1 = null;
    target.tvNumOrder2 = null;
    target.tvNumOrder3 = null;
    target.tvNumOrder4 = null;
    target.lyMeInfo = null;

    // Each listener is removed before its reference is dropped; otherwise the listener would still
    // hold target, and a later click would reach a fragment whose bound fields are null.
    viewBtnWodedingdan.setOnClickListener(null);
    viewBtnWodedingdan = null;
    viewRlMeInfo.setOnClickListener(null);
    viewRlMeInfo = null;
    viewBtnSjCenter.setOnClickListener(null);
    viewBtnSjCenter = null;
    viewBtnWodefensi.setOnClickListener(null);
    viewBtnWodefensi = null;
    viewBtnWodedizhi.setOnClickListener(null);
    viewBtnWodedizhi = null;
    viewBtnWodeshoucang.setOnClickListener(null);
    viewBtnWodeshoucang = null;
    viewBtnDlsCenter.setOnClickListener(null);
    viewBtnDlsCenter = null;
    viewBtnWodefenxiang.setOnClickListener(null);
    viewBtnWodefenxiang = null;
    viewBtnYonghubangzhu.setOnClickListener(null);
    viewBtnYonghubangzhu = null;
    viewBtnXiaoxizhongxin.setOnClickListener(null);
    viewBtnXiaoxizhongxin = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnOrder1.setOnClickListener(null);
    viewBtnOrder1 = null;
    viewBtnOrder2.setOnClickListener(null);
    viewBtnOrder2 = null;
    viewBtnOrder3.setOnClickListener(null);
    viewBtnOrder3 = null;
    viewBtnOrder4.setOnClickListener(null);
    viewBtnOrder4 = null;
    viewBtnOrderAll.setOnClickListener(null);
    viewBtnOrderAll = null;
    viewBtnBankCard.setOnClickListener(null);
    viewBtnBankCard = null;
    viewBtnFenhongquan.setOnClickListener(null);
    viewBtnFenhongquan = null;
    // viewCivPhoto is cleared out of declaration order, but still exactly once, like every other
    // stored view.
    viewCivPhoto.setOnClickListener(null);
    viewCivPhoto = null;
    viewBtnErweima.setOnClickListener(null);
    viewBtnErweima = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewLyOpenVip.setOnClickListener(null);
    viewLyOpenVip = null;
    viewBtnOpenVip.setOnClickListener(null);
    viewBtnOpenVip = null;
  }
}
