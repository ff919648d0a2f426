/*
 * Binds the three views a StoreAboutGoodsFragment needs, from a given root view into its fields,
 * and clears them again on unbind. Constructing the object binds them, unbind releases them, and a
 * second unbind throws.
 */
package com.belvodex.activity.near.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreAboutGoodsFragment_ViewBinding implements Unbinder {
  private StoreAboutGoodsFragment target;

  @UiThread
  public StoreAboutGoodsFragment_ViewBinding(StoreAboutGoodsFragment target, View source) {
    // Kept so unbind can reach the same fragment later; unbind sets it to null, and that null
    // marks the binding as released.
    this.target = target;

    // Each lookup is required, so a missing ID or a view of another type fails here at bind time
    // rather than at first use.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAboutGoodsFragment target = this.target;
    // Checked first, so a second call fails at once with a clear IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refresh = null;
    target.tvNoData = null;
  }
}
