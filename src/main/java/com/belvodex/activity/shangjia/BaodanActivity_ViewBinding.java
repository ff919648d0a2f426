/*
 * Wires BaodanActivity's views by id. The constructor finds each required view, casts it into the
 * activity's matching field, and routes clicks on the two buttons to onViewClicked; unbind
 * reverses all of this.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class BaodanActivity_ViewBinding implements Unbinder {
  private BaodanActivity target;

  private View btnSelPayWayView;
  private View btnSubmitView;

  @UiThread
  public BaodanActivity_ViewBinding(BaodanActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // BaodanActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaodanActivity_ViewBinding(final BaodanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or has a different type, and the quoted
    // text names the field in that failure.
    target.tvYhxm = Utils.findRequiredViewAsType(source, R.id.tv_yhxm, "field 'tvYhxm'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvBdfeiyong = Utils.findRequiredViewAsType(source, R.id.tv_bdfeiyong, "field 'tvBdfeiyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
    target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
    // Kept so that unbind can detach the listener later.
    btnSelPayWayView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaodanActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYhxm = null;
    target.etPhone = null;
    target.etMoney = null;
    target.tvBdfeiyong = null;
    target.btnSelPayWay = null;
    target.btnSubmit = null;
    target.etGoodsName = null;
    target.etGoodsNum = null;

    // Removing the listeners drops their references to the activity.
    btnSelPayWayView.setOnClickListener(null);
    btnSelPayWayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
