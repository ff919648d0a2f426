/*
 * Connects ApplyRefundActivity's @BindView fields and @OnClick handler to the views of its layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view. Both
 * buttons pass clicks through DebouncingOnClickListener to onViewClicked, which switches on the
 * view id. unbind nulls the fields and removes the listeners, so the views no longer reference the
 * activity.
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

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View view2131296394;

  private View view2131296419;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Must run after setContentView so that the decor view already contains the layout;
    // ButterKnife.bind in onCreate follows that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here at bind time rather than on later use.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_bank, "field 'btnSelBank' and method 'onViewClicked'");
    target.btnSelBank = Utils.castView(view, R.id.btn_sel_bank, "field 'btnSelBank'", Button.class);
    // Kept so that unbind can remove this button's listener.
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMost = Utils.findRequiredViewAsType(source, R.id.tv_most, "field 'tvMost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etMoney = null;
    target.btnSelBank = null;
    target.btnSubmit = null;
    target.tvMost = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
