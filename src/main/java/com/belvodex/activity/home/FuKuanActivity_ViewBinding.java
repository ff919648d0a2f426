/*
 * Butter Knife binding for `FuKuanActivity`. The constructor finds each annotated view under a
 * root view and assigns it to the activity's field. The two buttons are both fields and click
 * targets, so each is looked up once, cast to `Button`, and given a debounced listener that calls
 * `onViewClicked`. `unbind` clears every field and detaches both listeners, and it may run only
 * once.
 */
package com.belvodex.activity.home;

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

public class FuKuanActivity_ViewBinding implements Unbinder {
  private FuKuanActivity target;

  /**
   * Button views are kept only so `unbind` can remove their listeners.
   */
  private View viewBtnSelPayWay;

  private View viewBtnSubmit;

  @UiThread
  public FuKuanActivity_ViewBinding(FuKuanActivity target) {
    // With no root given, the window's decor view is used as the root, covering the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuKuanActivity_ViewBinding(final FuKuanActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // error surfaces at bind time.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // A single lookup serves both the field and the click handler; `castView` then checks that the
    // view really is a `Button` before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
    target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
    viewBtnSelPayWay = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap on submit reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvSjmc = Utils.findRequiredViewAsType(source, R.id.tv_sjmc, "field 'tvSjmc'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvXfqyhq = Utils.findRequiredViewAsType(source, R.id.tv_xfqyhq, "field 'tvXfqyhq'", TextView.class);
    target.tvXffeiyong = Utils.findRequiredViewAsType(source, R.id.tv_xffeiyong, "field 'tvXffeiyong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuKuanActivity target = this.target;
    // A null target means `unbind` already ran; a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.btnSelPayWay = null;
    target.btnSubmit = null;
    target.etGoodsName = null;
    target.etGoodsNum = null;
    target.tvSjmc = null;
    target.titleView = null;
    target.tvXfqyhq = null;
    target.tvXffeiyong = null;

    // Detaching the listeners releases the anonymous objects that hold a reference to the
    // activity.
    viewBtnSelPayWay.setOnClickListener(null);
    viewBtnSelPayWay = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
