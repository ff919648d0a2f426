/*
 * Wires FanKuiActivity's views by filling its two edit-text fields from the layout and routing
 * clicks on the submit button to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class FanKuiActivity_ViewBinding implements Unbinder {
  private FanKuiActivity target;

  /**
   * Holds the submit button so that unbind can detach its click listener.
   */
  private View view2131296419;

  @UiThread
  public FanKuiActivity_ViewBinding(FanKuiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanKuiActivity_ViewBinding(final FanKuiActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296419 = view;
    // A debouncing listener keeps back-to-back taps from calling onViewClicked twice in a row.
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
    FanKuiActivity target = this.target;
    // A second call to unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the view fields are nulled.
    this.target = null;

    target.etPhone = null;
    target.etContent = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
