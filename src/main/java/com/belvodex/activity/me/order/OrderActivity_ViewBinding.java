/*
 * Copies OrderActivity's pager and tab strip from the layout into its fields, and sets both back
 * to null on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails at once if an id is missing or the view has the wrong type.
 */
package com.belvodex.activity.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.PagerSlidingTabStrip;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pstsTab = Utils.findRequiredViewAsType(source, R.id.psts, "field 'pstsTab'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pstsTab = null;
  }
}
