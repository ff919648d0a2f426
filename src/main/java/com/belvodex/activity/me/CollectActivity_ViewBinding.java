/*
 * Binds the tab strip, view pager and title bar of CollectActivity from its layout, and nulls
 * those three fields again on unbind.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.PagerSlidingTabStrip;
import com.smile.titlebar.ZQTitleView;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // The field pstsTab is bound from the id psts; the description string carries the Java field
    // name, so a missing view is reported under that name.
    target.pstsTab = Utils.findRequiredViewAsType(source, R.id.psts, "field 'pstsTab'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // Unbinding twice throws because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pstsTab = null;
    target.viewPager = null;
    target.titleView = null;
  }
}
