/*
 * Attaches debouncing click listeners to the evaluate and done buttons, each forwarding to
 * PaySuccessActivity.onViewClicked. The activity has no bound view fields, so unbind only detaches
 * these two listeners and clears the target, throwing if called a second time.
 */
package com.belvodex.activity.near;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131296344;

  private View view2131296382;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because this button has no field bound to it; it
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_pingjia, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finished, "method 'onViewClicked'");
    view2131296344 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    target = null;


    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
