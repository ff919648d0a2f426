/*
 * Binds the nine view fields of SQTXActivity and routes clicks on seven views to its
 * onViewClicked. The views are found by id under the given root, which is the window's decor view
 * in the one-argument constructor. Every lookup is required, so a missing view or a wrong type
 * fails at bind time and the message quotes the field, the method, or both. unbind works once: it
 * nulls the target's fields, then removes each click listener and drops the stored views, so the
 * views stop calling into the activity.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class SQTXActivity_ViewBinding implements Unbinder {
  private SQTXActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners, including views
   * that have no field on the target.
   */
  private View btnSelBankCardView;
  private View rbtn1View;
  private View rbtn2View;
  private View rbtn3View;
  private View rbtn4View;
  private View btnTxAllView;
  private View btnSubmitView;

  @UiThread
  public SQTXActivity_ViewBinding(SQTXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SQTXActivity_ViewBinding(final SQTXActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sel_bank_card, "field 'btnSelBankCard' and method 'onViewClicked'");
    target.btnSelBankCard = Utils.castView(view, R.id.btn_sel_bank_card, "field 'btnSelBankCard'", Button.class);
    btnSelBankCardView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTxJinE = Utils.findRequiredViewAsType(source, R.id.et_tx_jin_e, "field 'etTxJinE'", EditText.class);
    target.tvKtxed = Utils.findRequiredViewAsType(source, R.id.tv_ktxed, "field 'tvKtxed'", TextView.class);
    target.tvTxsm = Utils.findRequiredViewAsType(source, R.id.tv_txsm, "field 'tvTxsm'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    // Each type button is bound to a field and to the click handler. The description names both,
    // so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.rbtn1, "field 'rbtn1' and method 'onViewClicked'");
    target.rbtn1 = Utils.castView(view, R.id.rbtn1, "field 'rbtn1'", RadioButton.class);
    rbtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn2, "field 'rbtn2' and method 'onViewClicked'");
    target.rbtn2 = Utils.castView(view, R.id.rbtn2, "field 'rbtn2'", RadioButton.class);
    rbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn3, "field 'rbtn3' and method 'onViewClicked'");
    target.rbtn3 = Utils.castView(view, R.id.rbtn3, "field 'rbtn3'", RadioButton.class);
    rbtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn4, "field 'rbtn4' and method 'onViewClicked'");
    target.rbtn4 = Utils.castView(view, R.id.rbtn4, "field 'rbtn4'", RadioButton.class);
    rbtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pay-all and submit buttons have no field on the activity. Only their listeners are set,
    // and the views are stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_tx_all, "method 'onViewClicked'");
    btnTxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SQTXActivity target = this.target;
    // A second unbind call throws here, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelBankCard = null;
    target.etTxJinE = null;
    target.tvKtxed = null;
    target.tvTxsm = null;
    target.titleView = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rbtn4 = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    btnSelBankCardView.setOnClickListener(null);
    btnSelBankCardView = null;
    rbtn1View.setOnClickListener(null);
    rbtn1View = null;
    rbtn2View.setOnClickListener(null);
    rbtn2View = null;
    rbtn3View.setOnClickListener(null);
    rbtn3View = null;
    rbtn4View.setOnClickListener(null);
    rbtn4View = null;
    btnTxAllView.setOnClickListener(null);
    btnTxAllView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
