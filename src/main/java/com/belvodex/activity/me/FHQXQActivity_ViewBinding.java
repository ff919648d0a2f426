/*
 * Binds each of FHQXQActivity's nine annotated view fields to the view with the matching id, in
 * the form ButterKnife uses for its binding classes. The ids match those of FHQActivity's binding
 * because both activities inflate the same layout. There are no click bindings. unbind nulls the
 * same fields and may run only once.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.DHTextView;
import com.belvodex.customeviews.ProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class FHQXQActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private FHQXQActivity target;

  @UiThread
  public FHQXQActivity_ViewBinding(FHQXQActivity target) {
    // Searches from the window's decor view so all content views are reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FHQXQActivity_ViewBinding(FHQXQActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvFenhong = Utils.findRequiredViewAsType(source, R.id.tv_fenhong, "field 'tvFenhong'", TextView.class);
    target.tvYizhuan = Utils.findRequiredViewAsType(source, R.id.tv_yizhuan, "field 'tvYizhuan'", DHTextView.class);
    target.tvWeizhuan = Utils.findRequiredViewAsType(source, R.id.tv_weizhuan, "field 'tvWeizhuan'", DHTextView.class);
    target.ivProgressView = Utils.findRequiredViewAsType(source, R.id.iv_progress_view, "field 'ivProgressView'", ImageView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.pbv = Utils.findRequiredViewAsType(source, R.id.pbv, "field 'pbv'", ProgressBarView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FHQXQActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvFenhong = null;
    target.tvYizhuan = null;
    target.tvWeizhuan = null;
    target.ivProgressView = null;
    target.tvPercent = null;
    target.pbv = null;
    target.listContent = null;
    target.refresh = null;
  }
}
