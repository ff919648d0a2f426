/*
 * Binds the views of the order-confirmation screen to the activity's fields and routes taps on
 * five of them to the activity's single onViewClicked method. The two-argument constructor looks
 * up each id under the given root, stores it in the matching field, and attaches a debounced click
 * listener where a click target is needed. unbind reverses all of it: it nulls every bound field
 * and detaches each listener it attached. Each binder instance can be unbound only once.
 */
package com.belvodex.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.SwitchView;
import com.smile.titlebar.ZQTitleView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and set to null by unbind. A null value marks the
   * bindings as already cleared, so a second unbind throws.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of the five View fields keeps one clickable view. unbind uses them to remove the listener
   * that was attached here.
   */
  private View view2131296562;

  private View view2131296333;

  private View view2131296332;

  private View view2131296419;

  private View view2131296653;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The layout must already be set when this runs.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that is both a field and a click target.
    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The lookup and the cast are done as separate steps so the raw View can be stored for unbind
    // and also given a listener. The description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ibtn_choose, "field 'ibtnChoose' and method 'onViewClicked'");
    target.ibtnChoose = Utils.castView(view, R.id.ibtn_choose, "field 'ibtnChoose'", ImageButton.class);
    view2131296562 = view;
    // All five listeners call the same onViewClicked with the tapped view, so the activity has to
    // tell them apart by the view's id. The debouncing base class drops taps that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", NoScrollListView.class);
    target.etYuE = Utils.findRequiredViewAsType(source, R.id.et_yu_e, "field 'etYuE'", EditText.class);
    target.tvKyye = Utils.findRequiredViewAsType(source, R.id.tv_kyye, "field 'tvKyye'", TextView.class);
    // This button and the one bound next send their taps to the same handler as the address
    // chooser above.
    view = Utils.findRequiredView(source, R.id.btn_confirm_yu_e, "field 'btnConfirmYuE' and method 'onViewClicked'");
    target.btnConfirmYuE = Utils.castView(view, R.id.btn_confirm_yu_e, "field 'btnConfirmYuE'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_jifen, "field 'btnConfirmJifen' and method 'onViewClicked'");
    target.btnConfirmJifen = Utils.castView(view, R.id.btn_confirm_jifen, "field 'btnConfirmJifen'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpje = Utils.findRequiredViewAsType(source, R.id.tv_spje, "field 'tvSpje'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvSyye = Utils.findRequiredViewAsType(source, R.id.tv_syye, "field 'tvSyye'", TextView.class);
    target.tvSyjf = Utils.findRequiredViewAsType(source, R.id.tv_syjf, "field 'tvSyjf'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // The two SwitchView fields use the app's own view class. The cast fails if the layout puts a
    // different widget type under these ids.
    target.svSyye = Utils.findRequiredViewAsType(source, R.id.sv_syye, "field 'svSyye'", SwitchView.class);
    target.svSyjf = Utils.findRequiredViewAsType(source, R.id.sv_syjf, "field 'svSyjf'", SwitchView.class);
    target.rlSyye = Utils.findRequiredViewAsType(source, R.id.rl_syye, "field 'rlSyye'", RelativeLayout.class);
    target.rlSyjf = Utils.findRequiredViewAsType(source, R.id.rl_syjf, "field 'rlSyjf'", RelativeLayout.class);
    // The address row is both a stored field and a click target, and it follows the same
    // store-then-listen steps as the buttons above.
    view = Utils.findRequiredView(source, R.id.ly_address, "field 'lyAddress' and method 'onViewClicked'");
    target.lyAddress = Utils.castView(view, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining text views are only looked up and assigned; none of them gets a listener.
    target.tvMobie = Utils.findRequiredViewAsType(source, R.id.tv_mobie, "field 'tvMobie'", TextView.class);
    target.tvTxAddressSel = Utils.findRequiredViewAsType(source, R.id.tv_tx_address_sel, "field 'tvTxAddressSel'", TextView.class);
    target.tv_yhq_ye = Utils.findRequiredViewAsType(source, R.id.tv_yhq_ye, "field 'tv_yhq_ye'", TextView.class);
    target.tvSyye1 = Utils.findRequiredViewAsType(source, R.id.tv_syye_1, "field 'tvSyye1'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tv_shq_dk = Utils.findRequiredViewAsType(source, R.id.tv_shq_dk, "field 'tv_shq_dk'", TextView.class);
    target.tv_psfs_msg = Utils.findRequiredViewAsType(source, R.id.tv_psfs_msg, "field 'tv_psfs_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local variable and the field is cleared before any other work.
    // This makes a repeated call fail at the null check instead of touching fields that are
    // already cleared.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity release its view references after unbinding. Each
    // field bound in the constructor is cleared here.
    target.titleView = null;
    target.tvName = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.ibtnChoose = null;
    target.listContent = null;
    target.etYuE = null;
    target.tvKyye = null;
    target.btnConfirmYuE = null;
    target.etJifen = null;
    target.tvJifen = null;
    target.btnConfirmJifen = null;
    target.tvSpje = null;
    target.tvYunfei = null;
    target.tvSyye = null;
    target.tvSyjf = null;
    target.tvAmount = null;
    target.btnSubmit = null;
    target.lyBottom = null;
    target.svSyye = null;
    target.svSyjf = null;
    target.rlSyye = null;
    target.rlSyjf = null;
    target.lyAddress = null;
    target.tvMobie = null;
    target.tvTxAddressSel = null;
    target.tv_yhq_ye = null;
    target.tvSyye1 = null;
    target.tvShopType = null;
    target.tv_shq_dk = null;
    target.tv_psfs_msg = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which
    // captures the activity. The stored view is then dropped.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
