/*
 * Binds LJFXActivity's views to its fields. The binder looks up each view by id in the source view
 * and casts it to the field's type, and any missing or mistyped view fails with a message that
 * names the field. The calculate button also gets a debounced click listener that forwards to
 * onViewClicked. unbind nulls every field, detaches that listener, and throws if it is called a
 * second time.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.ProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

/**
 *  累计分享
 */
public class LJFXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LJFXActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnCalculateView;

  @UiThread
  public LJFXActivity_ViewBinding(LJFXActivity target) {
    // Uses the window's decor view as the root for lookups, so it only works after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LJFXActivity_ViewBinding(final LJFXActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivDivide = Utils.findRequiredViewAsType(source, R.id.iv_divide, "field 'ivDivide'", ImageView.class);
    target.tvYizhuan = Utils.findRequiredViewAsType(source, R.id.tv_yizhuan, "field 'tvYizhuan'", TextView.class);
    target.tvWeizhuan = Utils.findRequiredViewAsType(source, R.id.tv_weizhuan, "field 'tvWeizhuan'", TextView.class);
    target.ivProgressView = Utils.findRequiredViewAsType(source, R.id.iv_progress_view, "field 'ivProgressView'", ImageView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.pbv = Utils.findRequiredViewAsType(source, R.id.pbv, "field 'pbv'", ProgressBarView.class);
    target.etCalculateBefore = Utils.findRequiredViewAsType(source, R.id.et_calculate_before, "field 'etCalculateBefore'", EditText.class);
    // Looked up once and cast separately, because the same view both fills the field and gets the
    // listener; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCalculateAfter = Utils.findRequiredViewAsType(source, R.id.et_calculate_after, "field 'etCalculateAfter'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LJFXActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAmount = null;
    target.ivDivide = null;
    target.tvYizhuan = null;
    target.tvWeizhuan = null;
    target.ivProgressView = null;
    target.tvPercent = null;
    target.pbv = null;
    target.etCalculateBefore = null;
    target.btnCalculate = null;
    target.etCalculateAfter = null;
    target.listContent = null;
    target.refresh = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
  }
}
