/*
 * Sets the SJBDActivity's view fields from its layout by id and type, and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup needs the
 * view to exist with the given type. unbind works once: a second call finds the stored target
 * already null and throws.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SJBDActivity_ViewBinding implements Unbinder {
  private SJBDActivity target;

  @UiThread
  public SJBDActivity_ViewBinding(SJBDActivity target) {
    // Lookups start at the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJBDActivity_ViewBinding(SJBDActivity target, View source) {
    this.target = target;

    target.tvYfjf = Utils.findRequiredViewAsType(source, R.id.tv_yfjf, "field 'tvYfjf'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ExpandableListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJBDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes a repeat call fail at the check
    // above.
    this.target = null;

    target.tvYfjf = null;
    target.title = null;
    target.lyTop = null;
    target.listContent = null;
    target.refresh = null;
  }
}
