/*
 * Binds DLSSYActivity's five view fields and forwards clicks on btn_sqtx to the activity's
 * no-argument onViewClicked. The btn_sqtx view is kept in a field so unbind can detach its
 * listener later. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

public class DLSSYActivity_ViewBinding implements Unbinder {
  private DLSSYActivity target;

  private View btnSqtxView;

  @UiThread
  public DLSSYActivity_ViewBinding(DLSSYActivity target) {
    // The decor view is the lookup root, so this must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLSSYActivity_ViewBinding(final DLSSYActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ExpandableListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.dpsy_money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sqtx, "method 'onViewClicked'");
    btnSqtxView = view;
    // The clicked view is not passed on because the activity's handler takes no parameter; being
    // debounced, the listener skips repeat clicks that arrive before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DLSSYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listContent = null;
    target.refresh = null;
    target.tvTitle = null;
    target.moneyTv = null;

    btnSqtxView.setOnClickListener(null);
    btnSqtxView = null;
  }
}
