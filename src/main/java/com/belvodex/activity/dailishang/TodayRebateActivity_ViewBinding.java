/*
 * Assigns the four view fields of TodayRebateActivity from its layout by id and type, and sets
 * them back to null on unbind. Each lookup needs the view to exist with the given type. unbind
 * works once and throws if the bindings were already cleared.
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

public class TodayRebateActivity_ViewBinding implements Unbinder {
  private TodayRebateActivity target;

  @UiThread
  public TodayRebateActivity_ViewBinding(TodayRebateActivity target) {
    // With no view given, lookups start at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayRebateActivity_ViewBinding(TodayRebateActivity target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.jrsy_money_tv, "field 'moneyTv'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayRebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes a second unbind throw.
    this.target = null;

    target.moneyTv = null;
    target.listContent = null;
    target.refresh = null;
    target.tvTitle = null;
  }
}
