/*
 * Butter Knife binding for `BalanceTTHActivity`. The constructor looks up each annotated view
 * under a root view and assigns it to the activity's field. It also attaches debounced click
 * listeners to the two buttons, and both route to `onViewClicked`. `unbind` clears those fields
 * and listeners and may run only once per binding.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class BalanceTTHActivity_ViewBinding implements Unbinder {
  private BalanceTTHActivity target;

  /**
   * Button views are kept here only so `unbind` can detach their listeners later.
   */
  private View viewBtnCz;

  private View viewBtnTuiE;

  @UiThread
  public BalanceTTHActivity_ViewBinding(BalanceTTHActivity target) {
    // With no root given, lookups run from the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTTHActivity_ViewBinding(final BalanceTTHActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view has that id or if the view is not of the given type,
    // so a layout missing any of these views fails at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCzye = Utils.findRequiredViewAsType(source, R.id.tv_czye, "field 'tvCzye'", TextView.class);
    target.tvJlye = Utils.findRequiredViewAsType(source, R.id.tv_jlye, "field 'tvJlye'", TextView.class);
    target.tvDkye = Utils.findRequiredViewAsType(source, R.id.tv_dkye, "field 'tvDkye'", TextView.class);
    target.tvHdye = Utils.findRequiredViewAsType(source, R.id.tv_hdye, "field 'tvHdye'", TextView.class);
    target.tvSjxfye = Utils.findRequiredViewAsType(source, R.id.tv_sjxfye, "field 'tvSjxfye'", TextView.class);
    target.tvScxfye = Utils.findRequiredViewAsType(source, R.id.tv_scxfye, "field 'tvScxfye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tui_e, "method 'onViewClicked'");
    viewBtnTuiE = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cz, "method 'onViewClicked'");
    viewBtnCz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceTTHActivity target = this.target;
    // A null target marks the binding as already cleared, so a second `unbind` call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAmount = null;
    target.tvCzye = null;
    target.tvJlye = null;
    target.tvDkye = null;
    target.tvHdye = null;
    target.tvSjxfye = null;
    target.tvScxfye = null;

    // Removing the listeners releases the anonymous listener objects, which hold a reference to
    // the activity.
    viewBtnTuiE.setOnClickListener(null);
    viewBtnTuiE = null;
    viewBtnCz.setOnClickListener(null);
    viewBtnCz = null;
  }
}
