/*
 * ButterKnife binding for the list screen: the constructor looks up the activity's six view fields
 * by id under a root view, and unbind sets them back to null. Each lookup fails at bind time if
 * the view is missing or has the wrong type, so the layout must contain every id used here.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class SJSXFMRFHActivity_ViewBinding implements Unbinder {
  private SJSXFMRFHActivity target;

  @UiThread
  public SJSXFMRFHActivity_ViewBinding(SJSXFMRFHActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJSXFMRFHActivity_ViewBinding(SJSXFMRFHActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvYfp = Utils.findRequiredViewAsType(source, R.id.tv_yfp, "field 'tvYfp'", TextView.class);
    target.tvWfp = Utils.findRequiredViewAsType(source, R.id.tv_wfp, "field 'tvWfp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJSXFMRFHActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAmount = null;
    target.listContent = null;
    target.refresh = null;
    target.tvYfp = null;
    target.tvWfp = null;
  }
}
