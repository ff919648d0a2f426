/*
 * ButterKnife binding for the detail screen: the constructor assigns its seven view fields,
 * including the progress bar, from ids under a root view, and unbind nulls them. A missing view or
 * a type mismatch makes binding fail, so the layout set in onCreate must hold every id used here.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class SJSXFMRFHDetialActivity_ViewBinding implements Unbinder {
  private SJSXFMRFHDetialActivity target;

  @UiThread
  public SJSXFMRFHDetialActivity_ViewBinding(SJSXFMRFHDetialActivity target) {
    // Uses the decor view, so this must run after setContentView, as ButterKnife.bind in onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJSXFMRFHDetialActivity_ViewBinding(SJSXFMRFHDetialActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvYfp = Utils.findRequiredViewAsType(source, R.id.tv_yfp, "field 'tvYfp'", TextView.class);
    target.tvWfp = Utils.findRequiredViewAsType(source, R.id.tv_wfp, "field 'tvWfp'", TextView.class);
    // proJd is assigned here; it is the one view that the list screen's binding does not have.
    target.proJd = Utils.findRequiredViewAsType(source, R.id.pro_jd, "field 'proJd'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJSXFMRFHDetialActivity target = this.target;
    // The first unbind sets target to null, so a repeated call fails here instead of touching the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAmount = null;
    target.listContent = null;
    target.refresh = null;
    target.tvYfp = null;
    target.tvWfp = null;
    target.proJd = null;
  }
}
