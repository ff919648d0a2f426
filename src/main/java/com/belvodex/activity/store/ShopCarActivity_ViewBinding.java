/*
 * Connects ShopCarActivity's view fields to views found under a given root and routes clicks on
 * the choose-all and checkout buttons to onViewClicked. The one-argument constructor uses the
 * activity's decor view as that root. unbind clears the same fields and listeners and may run only
 * once.
 */
package com.belvodex.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private ShopCarActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View ibtnChooseAllView;
  private View btnJiesuanView;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or wrong type fails here instead of leaving a null
    // field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_choose_all, "field 'ibtnChooseAll' and method 'onViewClicked'");
    target.ibtnChooseAll = Utils.castView(view, R.id.ibtn_choose_all, "field 'ibtnChooseAll'", ImageButton.class);
    ibtnChooseAllView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriveAll = Utils.findRequiredViewAsType(source, R.id.tv_prive_all, "field 'tvPriveAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiesuan, "field 'btnJiesuan' and method 'onViewClicked'");
    target.btnJiesuan = Utils.castView(view, R.id.btn_jiesuan, "field 'btnJiesuan'", Button.class);
    btnJiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listContent = null;
    target.ibtnChooseAll = null;
    target.tvPriveAll = null;
    target.btnJiesuan = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    ibtnChooseAllView.setOnClickListener(null);
    ibtnChooseAllView = null;
    btnJiesuanView.setOnClickListener(null);
    btnJiesuanView = null;
  }
}
