/*
 * Assigns BankcardsActivity's title bar and list view from its layout, and clears them on unbind,
 * which throws if called a second time.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class BankcardsActivity_ViewBinding implements Unbinder {
  private BankcardsActivity target;

  @UiThread
  public BankcardsActivity_ViewBinding(BankcardsActivity target) {
    // The search root is the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankcardsActivity_ViewBinding(BankcardsActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankcardsActivity target = this.target;
    // This guard relies on target being nulled on the line after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listContent = null;
  }
}
