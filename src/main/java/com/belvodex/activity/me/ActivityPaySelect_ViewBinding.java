/*
 * Looks up the title bar and payment list in ActivityPaySelect's layout and assigns them to its
 * fields; unbind nulls them and refuses a second call.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ActivityPaySelect_ViewBinding implements Unbinder {
  private ActivityPaySelect target;

  @UiThread
  public ActivityPaySelect_ViewBinding(ActivityPaySelect target) {
    // Searches from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPaySelect_ViewBinding(ActivityPaySelect target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.lv_pay_list = Utils.findRequiredViewAsType(source, R.id.lv_pay_list, "field 'lv_pay_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPaySelect target = this.target;
    // target is nulled on the next line, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.lv_pay_list = null;
  }
}
