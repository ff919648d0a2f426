/*
 * Connects PingjiaShopFragment to its inflated layout. It finds each view by id, casts it to the
 * field's type and assigns it to the fragment. It also attaches click listeners to the four radio
 * buttons, and each listener passes the clicked view to onViewClicked. The button views are kept
 * in this object so that unbind can detach their listeners after it has nulled the fragment's
 * fields. unbind works once only.
 */
package com.belvodex.activity.near.shopinfo;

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

public class PingjiaShopFragment_ViewBinding implements Unbinder {
  private PingjiaShopFragment target;

  /**
   * Kept separately from the fragment fields, which unbind sets to null first, so the listeners
   * can still be removed afterwards.
   */
  private View rbtn1ViewRef;
  private View rbtn2ViewRef;
  private View rbtn3ViewRef;
  private View rbtn4ViewRef;

  @UiThread
  public PingjiaShopFragment_ViewBinding(final PingjiaShopFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing from the
    // layout or has another type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rbtn1, "field 'rbtn1' and method 'onViewClicked'");
    target.rbtn1 = Utils.castView(view, R.id.rbtn1, "field 'rbtn1'", RadioButton.class);
    rbtn1ViewRef = view;
    // The debouncing listener drops a repeated tap that comes before the previous click has been
    // handled. Every button forwards to the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn2, "field 'rbtn2' and method 'onViewClicked'");
    target.rbtn2 = Utils.castView(view, R.id.rbtn2, "field 'rbtn2'", RadioButton.class);
    rbtn2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn3, "field 'rbtn3' and method 'onViewClicked'");
    target.rbtn3 = Utils.castView(view, R.id.rbtn3, "field 'rbtn3'", RadioButton.class);
    rbtn3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn4, "field 'rbtn4' and method 'onViewClicked'");
    target.rbtn4 = Utils.castView(view, R.id.rbtn4, "field 'rbtn4'", RadioButton.class);
    rbtn4ViewRef = view;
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
    PingjiaShopFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail at once, instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.radioGroup = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rbtn4 = null;

    // Removing the listeners stops the views, which may outlive this binding, from calling back
    // into the fragment.
    rbtn1ViewRef.setOnClickListener(null);
    rbtn1ViewRef = null;
    rbtn2ViewRef.setOnClickListener(null);
    rbtn2ViewRef = null;
    rbtn3ViewRef.setOnClickListener(null);
    rbtn3ViewRef = null;
    rbtn4ViewRef.setOnClickListener(null);
    rbtn4ViewRef = null;
  }
}
