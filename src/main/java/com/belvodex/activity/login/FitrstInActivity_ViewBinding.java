/*
 * ButterKnife binding for FitrstInActivity. The constructor finds the pager, tab view and button
 * under a root view and writes them into the activity's fields. It routes button clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener and may
 * run only once.
 */
package com.belvodex.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.FirstInViewPagerTabView;

public class FitrstInActivity_ViewBinding implements Unbinder {
  private FitrstInActivity target;

  private View viewBtnLjty;

  @UiThread
  public FitrstInActivity_ViewBinding(FitrstInActivity target) {
    // Uses the window's decor view as the root, so it needs the content view to be set first or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FitrstInActivity_ViewBinding(final FitrstInActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", FirstInViewPagerTabView.class);
    // findRequiredView throws if the id is absent; the description names both the field and the
    // click method in that error.
    view = Utils.findRequiredView(source, R.id.btn_ljty, "field 'btnLjty' and method 'onViewClicked'");
    target.btnLjty = Utils.castView(view, R.id.btn_ljty, "field 'btnLjty'", Button.class);
    // The button is kept here so unbind can detach its listener after the activity's field is
    // cleared.
    viewBtnLjty = view;
    // The debouncing listener drops a rapid repeat click, so one tap does not start MainActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FitrstInActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabView = null;
    target.btnLjty = null;

    // Removing the listener stops later clicks from reaching an unbound activity.
    viewBtnLjty.setOnClickListener(null);
    viewBtnLjty = null;
  }
}
