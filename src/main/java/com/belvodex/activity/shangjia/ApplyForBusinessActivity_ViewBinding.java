/*
 * Connects the views of ApplyForBusinessActivity's layout to its fields and routes their clicks to
 * the activity. The constructor looks up each required view by ID and casts it to the field's
 * type. For clickable views it adds a debouncing listener that forwards to onViewClicked(View);
 * the ibtn_sqstp button is the exception and calls the no-argument onClick() instead. Each
 * clickable view is also kept in a private field here, so unbind can detach its listener later.
 * unbind nulls all the activity's bound fields and may run only once; a second call throws.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.DHButton;

public class ApplyForBusinessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, using null as the
   * released flag.
   */
  private ApplyForBusinessActivity target;

  /**
   * This field and the ones below keep each clickable view so unbind can remove its listener. The
   * edit and text fields get no listener and so need no copy here.
   */
  private View viewBtnSelProvince;

  private View viewBtnSelCity;

  private View viewBtnSelCounty;

  private View viewBtnSelTown;

  private View viewBtnAccepet;

  private View viewBtnXieyi;

  private View viewBtnSubmit;

  private View viewIbtnYyzz2;

  private View viewIbtnYyzz3;

  private View viewIbtnMenTou;

  private View viewIbtnDptp;

  private View viewIbtnDptp2;

  private View viewIbtnDptp3;

  private View viewIbtnDptp4;

  private View viewIbtnLicence;

  private View viewIbtnIdCard1;

  private View viewIbtnIdCard2;

  private View viewIbtnYyzz;

  private View viewIbtnSqstp;

  @UiThread
  public ApplyForBusinessActivity_ViewBinding(final ApplyForBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout. The description names the field
    // and the method, so the error says what was expected.
    view = Utils.findRequiredView(source, R.id.btn_sel_province, "field 'btnSelProvince' and method 'onViewClicked'");
    // castView checks the found view against DHButton and fails with the same description if the
    // layout uses another type.
    target.btnSelProvince = Utils.castView(view, R.id.btn_sel_province, "field 'btnSelProvince'", DHButton.class);
    viewBtnSelProvince = view;
    // A debouncing listener drops any click that comes before the main thread has run the
    // re-enable task posted by the previous click. A quick double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The selector, agreement, submit and image buttons all forward to this one method. The
        // activity receives the clicked view and has to tell the buttons apart by it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_city, "field 'btnSelCity' and method 'onViewClicked'");
    target.btnSelCity = Utils.castView(view, R.id.btn_sel_city, "field 'btnSelCity'", DHButton.class);
    viewBtnSelCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_county, "field 'btnSelCounty' and method 'onViewClicked'");
    target.btnSelCounty = Utils.castView(view, R.id.btn_sel_county, "field 'btnSelCounty'", DHButton.class);
    viewBtnSelCounty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_town, "field 'btnSelTown' and method 'onViewClicked'");
    target.btnSelTown = Utils.castView(view, R.id.btn_sel_town, "field 'btnSelTown'", DHButton.class);
    viewBtnSelTown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The accept and agreement buttons are cast to plain Button rather than DHButton, so their
    // layout entries must be Buttons.
    view = Utils.findRequiredView(source, R.id.btn_accepet, "field 'btnAccepet' and method 'onViewClicked'");
    target.btnAccepet = Utils.castView(view, R.id.btn_accepet, "field 'btnAccepet'", Button.class);
    viewBtnAccepet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", Button.class);
    viewBtnXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit uses the same shared handler. Debouncing keeps a fast double tap from producing two
    // onViewClicked calls in a row.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit fields get no listener, so they skip the saved view field, and findRequiredViewAsType
    // does the lookup and the cast in one step.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    // From here on the image buttons are cast to ImageButton; a layout that declares one of them
    // as another type fails at its cast.
    view = Utils.findRequiredView(source, R.id.ibtn_id_card_1, "field 'ibtnIdCard1' and method 'onViewClicked'");
    target.ibtnIdCard1 = Utils.castView(view, R.id.ibtn_id_card_1, "field 'ibtnIdCard1'", ImageButton.class);
    viewIbtnIdCard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_id_card_2, "field 'ibtnIdCard2' and method 'onViewClicked'");
    target.ibtnIdCard2 = Utils.castView(view, R.id.ibtn_id_card_2, "field 'ibtnIdCard2'", ImageButton.class);
    viewIbtnIdCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_yyzz, "field 'ibtnYyzz' and method 'onViewClicked'");
    target.ibtnYyzz = Utils.castView(view, R.id.ibtn_yyzz, "field 'ibtnYyzz'", ImageButton.class);
    viewIbtnYyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_yyzz_2, "field 'ibtnYyzz2' and method 'onViewClicked'");
    target.ibtnYyzz2 = Utils.castView(view, R.id.ibtn_yyzz_2, "field 'ibtnYyzz2'", ImageButton.class);
    viewIbtnYyzz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_yyzz_3, "field 'ibtnYyzz3' and method 'onViewClicked'");
    target.ibtnYyzz3 = Utils.castView(view, R.id.ibtn_yyzz_3, "field 'ibtnYyzz3'", ImageButton.class);
    viewIbtnYyzz3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_men_tou, "field 'ibtnMenTou' and method 'onViewClicked'");
    target.ibtnMenTou = Utils.castView(view, R.id.ibtn_men_tou, "field 'ibtnMenTou'", ImageButton.class);
    viewIbtnMenTou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_dptp, "field 'ibtnDptp' and method 'onViewClicked'");
    target.ibtnDptp = Utils.castView(view, R.id.ibtn_dptp, "field 'ibtnDptp'", ImageButton.class);
    viewIbtnDptp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_dptp_2, "field 'ibtnDptp2' and method 'onViewClicked'");
    target.ibtnDptp2 = Utils.castView(view, R.id.ibtn_dptp_2, "field 'ibtnDptp2'", ImageButton.class);
    viewIbtnDptp2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_dptp_3, "field 'ibtnDptp3' and method 'onViewClicked'");
    target.ibtnDptp3 = Utils.castView(view, R.id.ibtn_dptp_3, "field 'ibtnDptp3'", ImageButton.class);
    viewIbtnDptp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_dptp_4, "field 'ibtnDptp4' and method 'onViewClicked'");
    target.ibtnDptp4 = Utils.castView(view, R.id.ibtn_dptp_4, "field 'ibtnDptp4'", ImageButton.class);
    viewIbtnDptp4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Licence follows the same pattern as the image buttons above: look it up, cast it, keep it
    // for unbind and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ibtn_licence, "field 'ibtnLicence' and method 'onViewClicked'");
    target.ibtnLicence = Utils.castView(view, R.id.ibtn_licence, "field 'ibtnLicence'", ImageButton.class);
    viewIbtnLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address entry is bound for reading only, like the shop name field: there is no listener and
    // no saved view.
    target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    // Unlike the others, this description names the method onClick. Its listener drops the clicked
    // view because the target method takes no argument.
    view = Utils.findRequiredView(source, R.id.ibtn_sqstp, "field 'ibtn_sqstp' and method 'onClick'");
    target.ibtn_sqstp = Utils.castView(view, R.id.ibtn_sqstp, "field 'ibtn_sqstp'", ImageButton.class);
    viewIbtnSqstp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the activity learns only that this button was pressed,
        // not which view it was.
        target.onClick();
      }
    });
    // Text view bound for display only, with no listener and no saved view.
    target.tv_bhyy = Utils.findRequiredViewAsType(source, R.id.tv_bhyy, "field 'tv_bhyy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForBusinessActivity target = this.target;
    // Checked before anything else, so a second call fails at once instead of reaching the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, which still work through the local copy of the activity.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds these views
    // after unbind.
    target.btnSelProvince = null;
    target.btnSelCity = null;
    target.btnSelCounty = null;
    target.btnSelTown = null;
    target.btnAccepet = null;
    target.btnXieyi = null;
    target.btnSubmit = null;
    target.etShopName = null;
    target.ibtnIdCard1 = null;
    target.ibtnIdCard2 = null;
    target.ibtnYyzz = null;
    target.ibtnYyzz2 = null;
    target.ibtnYyzz3 = null;
    target.ibtnMenTou = null;
    target.ibtnDptp = null;
    target.ibtnDptp2 = null;
    target.ibtnDptp3 = null;
    target.ibtnDptp4 = null;
    target.ibtnLicence = null;
    target.etShopAddress = null;
    target.ibtn_sqstp = null;
    target.tv_bhyy = null;

    // Removing each listener drops the link from the view back to the activity through its
    // anonymous listener. The order differs from the constructor, but each of the 19 saved views
    // is handled exactly once.
    viewBtnSelProvince.setOnClickListener(null);
    viewBtnSelProvince = null;
    viewBtnSelCity.setOnClickListener(null);
    viewBtnSelCity = null;
    viewBtnSelCounty.setOnClickListener(null);
    viewBtnSelCounty = null;
    viewBtnSelTown.setOnClickListener(null);
    viewBtnSelTown = null;
    viewBtnAccepet.setOnClickListener(null);
    viewBtnAccepet = null;
    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIbtnYyzz2.setOnClickListener(null);
    viewIbtnYyzz2 = null;
    viewIbtnYyzz3.setOnClickListener(null);
    viewIbtnYyzz3 = null;
    viewIbtnMenTou.setOnClickListener(null);
    viewIbtnMenTou = null;
    viewIbtnDptp.setOnClickListener(null);
    viewIbtnDptp = null;
    viewIbtnDptp2.setOnClickListener(null);
    viewIbtnDptp2 = null;
    viewIbtnDptp3.setOnClickListener(null);
    viewIbtnDptp3 = null;
    viewIbtnDptp4.setOnClickListener(null);
    viewIbtnDptp4 = null;
    viewIbtnLicence.setOnClickListener(null);
    viewIbtnLicence = null;
    viewIbtnIdCard1.setOnClickListener(null);
    viewIbtnIdCard1 = null;
    viewIbtnIdCard2.setOnClickListener(null);
    viewIbtnIdCard2 = null;
    viewIbtnYyzz.setOnClickListener(null);
    viewIbtnYyzz = null;
    // ibtn_sqstp is cleared last; its listener was the one calling onClick() rather than
    // onViewClicked.
    viewIbtnSqstp.setOnClickListener(null);
    viewIbtnSqstp = null;
  }
}
