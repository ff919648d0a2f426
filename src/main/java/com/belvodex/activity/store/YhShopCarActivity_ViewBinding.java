/*
 * Binds YhShopCarActivity's title bar, list, total label and two buttons from its layout. The
 * select-all and checkout clicks are routed to onViewClicked through debouncing listeners. unbind
 * clears those fields and detaches the listeners, and it throws if the bindings were already
 * cleared.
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

public class YhShopCarActivity_ViewBinding implements Unbinder {
  private YhShopCarActivity target;

  /**
   * Held so unbind can remove the select-all listener; the next field does the same for the
   * checkout button.
   */
  private View view2131296563;

  private View view2131296353;

  @UiThread
  public YhShopCarActivity_ViewBinding(YhShopCarActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhShopCarActivity_ViewBinding(final YhShopCarActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_choose_all, "field 'ibtnChooseAll' and method 'onViewClicked'");
    target.ibtnChooseAll = Utils.castView(view, R.id.ibtn_choose_all, "field 'ibtnChooseAll'", ImageButton.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriveAll = Utils.findRequiredViewAsType(source, R.id.tv_prive_all, "field 'tvPriveAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jiesuan, "field 'btnJiesuan' and method 'onViewClicked'");
    target.btnJiesuan = Utils.castView(view, R.id.btn_jiesuan, "field 'btnJiesuan'", Button.class);
    view2131296353 = view;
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
    YhShopCarActivity target = this.target;
    // target is set to null first, so a second unbind reaches this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listContent = null;
    target.ibtnChooseAll = null;
    target.tvPriveAll = null;
    target.btnJiesuan = null;

    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
