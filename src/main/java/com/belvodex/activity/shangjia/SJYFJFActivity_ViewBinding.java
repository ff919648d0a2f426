/*
 * Binds the five view fields of SJYFJFActivity to views found by id under a given root, and clears
 * them again. The one-argument constructor uses the window's decor view as that root. Every lookup
 * is required, so a missing id or a view of the wrong type fails at bind time with the quoted
 * field name in the message. unbind works once: it drops the target and then nulls each field.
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

public class SJYFJFActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared.
   */
  private SJYFJFActivity target;

  @UiThread
  public SJYFJFActivity_ViewBinding(SJYFJFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SJYFJFActivity_ViewBinding(SJYFJFActivity target, View source) {
    this.target = target;

    target.tvYfjf = Utils.findRequiredViewAsType(source, R.id.tv_yfjf, "field 'tvYfjf'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title_bottom = Utils.findRequiredViewAsType(source, R.id.title_bottom, "field 'title_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SJYFJFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // running twice.
    this.target = null;

    target.tvYfjf = null;
    target.lyTop = null;
    target.listContent = null;
    target.refresh = null;
    target.title_bottom = null;
  }
}
