/*
 * Connects SJWFJFActivity's five annotated view fields to layout views by id, and clears them
 * again on unbind. There are no click bindings.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SJWFJFActivity_ViewBinding implements Unbinder {
  private SJWFJFActivity target;

  @UiThread
  public SJWFJFActivity_ViewBinding(SJWFJFActivity target) {
    // Looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJWFJFActivity_ViewBinding(SJWFJFActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails at bind time instead of leaving a null field.
    target.tvYfjf = Utils.findRequiredViewAsType(source, R.id.tv_yfjf, "field 'tvYfjf'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title_bottom = Utils.findRequiredViewAsType(source, R.id.title_bottom, "field 'title_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJWFJFActivity target = this.target;
    // A second unbind call throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYfjf = null;
    target.lyTop = null;
    target.listContent = null;
    target.refresh = null;
    target.title_bottom = null;
  }
}
