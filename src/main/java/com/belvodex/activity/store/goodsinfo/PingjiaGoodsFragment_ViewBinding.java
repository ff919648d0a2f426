/*
 * Connects PingjiaGoodsFragment to its inflated view. The constructor finds each widget by id,
 * stores it in the fragment's fields and routes the four radio buttons' clicks to onViewClicked.
 * unbind reverses this by clearing the fragment's fields and the listeners, and it may run only
 * once per binding.
 */
package com.belvodex.activity.store.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PingjiaGoodsFragment_ViewBinding implements Unbinder {
  private PingjiaGoodsFragment target;

  /**
   * The four buttons are kept here so unbind can remove their listeners after the fragment's own
   * fields are cleared.
   */
  private View rbtn1View;
  private View rbtn2View;
  private View rbtn3View;
  private View rbtn4View;

  @UiThread
  public PingjiaGoodsFragment_ViewBinding(final PingjiaGoodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    // The group is only stored and gets no listener; filter changes arrive through the buttons'
    // own clicks.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rbtn1, "field 'rbtn1' and method 'onViewClicked'");
    target.rbtn1 = Utils.castView(view, R.id.rbtn1, "field 'rbtn1'", RadioButton.class);
    rbtn1View = view;
    // The debounced listener passes the clicked view on, so onViewClicked can tell the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn2, "field 'rbtn2' and method 'onViewClicked'");
    target.rbtn2 = Utils.castView(view, R.id.rbtn2, "field 'rbtn2'", RadioButton.class);
    rbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn3, "field 'rbtn3' and method 'onViewClicked'");
    target.rbtn3 = Utils.castView(view, R.id.rbtn3, "field 'rbtn3'", RadioButton.class);
    rbtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn4, "field 'rbtn4' and method 'onViewClicked'");
    target.rbtn4 = Utils.castView(view, R.id.rbtn4, "field 'rbtn4'", RadioButton.class);
    rbtn4View = view;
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
    PingjiaGoodsFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared from this point on.
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.radioGroup = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rbtn4 = null;

    // Removing the listeners keeps later clicks from reaching the fragment after its view is gone.
    rbtn1View.setOnClickListener(null);
    rbtn1View = null;
    rbtn2View.setOnClickListener(null);
    rbtn2View = null;
    rbtn3View.setOnClickListener(null);
    rbtn3View = null;
    rbtn4View.setOnClickListener(null);
    rbtn4View = null;
  }
}
