/*
 * Assigns DLSYFJFActivity's six annotated fields from the view tree and nulls them again in
 * unbind. No click listeners are set here, so unbind only has to clear fields. The single-argument
 * constructor searches the window's decor view, so the layout must already be set. A missing id or
 * a view of another class stops binding with an exception.
 */
package com.belvodex.activity.dailishang;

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
import com.smile.titlebar.ZQTitleView;

public class DLSYFJFActivity_ViewBinding implements Unbinder {
  private DLSYFJFActivity target;

  @UiThread
  public DLSYFJFActivity_ViewBinding(DLSYFJFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLSYFJFActivity_ViewBinding(DLSYFJFActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the exception message if that id is
    // absent.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvYfjf = Utils.findRequiredViewAsType(source, R.id.tv_yfjf, "field 'tvYfjf'", TextView.class);
    target.lyTop = Utils.findRequiredViewAsType(source, R.id.ly_top, "field 'lyTop'", LinearLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title_bottom = Utils.findRequiredViewAsType(source, R.id.title_bottom, "field 'title_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes the call one-shot: a repeat call finds null and
    // throws IllegalStateException.
    DLSYFJFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvYfjf = null;
    target.lyTop = null;
    target.listContent = null;
    target.refresh = null;
    target.title_bottom = null;
  }
}
