/*
 * Wires NearPayActivity's bound fields and click handler. The constructor finds each view by id
 * inside the given root and stores it in the activity's package-private fields. It also attaches
 * debouncing click listeners to the three buttons, each forwarding to onViewClicked. unbind undoes
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.belvodex.activity.near;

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
import com.smile.titlebar.ZQTitleView;

public class NearPayActivity_ViewBinding implements Unbinder {
  private NearPayActivity target;

  private View view2131296419;

  private View view2131296396;

  private View view2131296401;

  @UiThread
  public NearPayActivity_ViewBinding(NearPayActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run; the activity calls ButterKnife.bind after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearPayActivity_ViewBinding(final NearPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the string names the field in that error message.
    target.payNumEt = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNumEt'", EditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // The button is kept so unbind can detach its listener later.
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_bdbl, "field 'btnSelBdbl' and method 'onViewClicked'");
    target.btnSelBdbl = Utils.castView(view, R.id.btn_sel_bdbl, "field 'btnSelBdbl'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
    target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBdFu = Utils.findRequiredViewAsType(source, R.id.tv_bd_fu, "field 'tvBdFu'", TextView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payNumEt = null;
    target.titleView = null;
    target.btnSubmit = null;
    target.btnSelBdbl = null;
    target.btnSelPayWay = null;
    target.tvBdFu = null;
    target.etGoodsName = null;
    target.etGoodsNum = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
