/*
 * Wires EWMActivity's view fields and share-button click to the inflated layout, in the form
 * ButterKnife uses for its binding classes. The constructor finds each required view by id under
 * the source view and assigns it to the activity's field, then attaches a debouncing listener to
 * the share button that forwards to onViewClicked. unbind clears those fields and the listener,
 * and may run only once.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.smile.titlebar.ZQTitleView;

public class EWMActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private EWMActivity target;

  /**
   * Kept so unbind can detach the listener it attached.
   */
  private View btnShare;

  @UiThread
  public EWMActivity_ViewBinding(EWMActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EWMActivity_ViewBinding(final EWMActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the description string, if the id is absent or the view has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.lyMeInfo = Utils.findRequiredViewAsType(source, R.id.ly_me_info, "field 'lyMeInfo'", LinearLayout.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.erweimaLayout = Utils.findRequiredViewAsType(source, R.id.erweima_layout, "field 'erweimaLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShare = view;
    // The debouncing listener ignores clicks until the current one has been handled, so a quick
    // double tap shares once.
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
    EWMActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.civPhoto = null;
    target.ivVip = null;
    target.tvId = null;
    target.lyMeInfo = null;
    target.ivErweima = null;
    target.erweimaLayout = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // anonymous class.
    btnShare.setOnClickListener(null);
    btnShare = null;
  }
}
