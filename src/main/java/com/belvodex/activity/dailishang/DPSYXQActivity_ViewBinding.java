/*
 * Looks up each of the activity's bound views by id, stores it in the matching field, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view; the two-argument form takes any root view.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DPSYXQActivity_ViewBinding implements Unbinder {
  private DPSYXQActivity target;

  @UiThread
  public DPSYXQActivity_ViewBinding(DPSYXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DPSYXQActivity_ViewBinding(DPSYXQActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and its message names the field.
    target.tvSyAll = Utils.findRequiredViewAsType(source, R.id.tv_sy_all, "field 'tvSyAll'", TextView.class);
    target.tvJrsy = Utils.findRequiredViewAsType(source, R.id.tv_jrsy, "field 'tvJrsy'", TextView.class);
    target.tvBenyueSy = Utils.findRequiredViewAsType(source, R.id.tv_benyue_sy, "field 'tvBenyueSy'", TextView.class);
    target.tvCjNum = Utils.findRequiredViewAsType(source, R.id.tv_cj_num, "field 'tvCjNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DPSYXQActivity target = this.target;
    // A second unbind call fails here, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSyAll = null;
    target.tvJrsy = null;
    target.tvBenyueSy = null;
    target.tvCjNum = null;
    target.tvDate = null;
    target.listContent = null;
    target.refresh = null;
  }
}
