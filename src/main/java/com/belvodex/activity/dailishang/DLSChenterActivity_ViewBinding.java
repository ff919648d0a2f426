/*
 * Wires DLSChenterActivity's five annotated view fields and routes clicks on five more views to
 * onViewClicked. Each clickable view is also kept in its own field, because unbind needs those
 * references to remove the listeners set here. Every listener passes the clicked view on, so the
 * activity's switch on view id picks the target screen. The constructors are marked for the UI
 * thread and must run after the layout is set.
 */
package com.belvodex.activity.dailishang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class DLSChenterActivity_ViewBinding implements Unbinder {
  private DLSChenterActivity target;

  private View rlYfjfView;
  private View btnQxsjView;
  private View btnJrflView;
  private View btnBdsjView;
  private View rlDlsSyView;

  @UiThread
  public DLSChenterActivity_ViewBinding(DLSChenterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLSChenterActivity_ViewBinding(final DLSChenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
    target.tvDlsSy = Utils.findRequiredViewAsType(source, R.id.tv_dls_sy, "field 'tvDlsSy'", TextView.class);
    target.tvJrsy = Utils.findRequiredViewAsType(source, R.id.tv_jrsy, "field 'tvJrsy'", TextView.class);
    target.tvBenyueSy = Utils.findRequiredViewAsType(source, R.id.tv_benyue_sy, "field 'tvBenyueSy'", TextView.class);
    target.tvYfjf = Utils.findRequiredViewAsType(source, R.id.tv_yfjf, "field 'tvYfjf'", TextView.class);
    // findRequiredView only checks that the id exists; the method name in the message is what the
    // exception reports if it does not.
    view = Utils.findRequiredView(source, R.id.rl_yfjf, "method 'onViewClicked'");
    rlYfjfView = view;
    // A debounced listener ignores any further debounced click until the main thread runs the
    // re-enable step queued after the first one, so a fast double tap normally triggers one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qxsj, "method 'onViewClicked'");
    btnQxsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jrfl, "method 'onViewClicked'");
    btnJrflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bdsj, "method 'onViewClicked'");
    btnBdsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dls_sy, "method 'onViewClicked'");
    rlDlsSyView = view;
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
    // target is read and cleared before the fields, so a second unbind call throws
    // IllegalStateException instead of touching views that are already null.
    DLSChenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvDlsSy = null;
    target.tvJrsy = null;
    target.tvBenyueSy = null;
    target.tvYfjf = null;

    // Removing each listener drops the views' references back to the activity before the stored
    // view fields are cleared.
    rlYfjfView.setOnClickListener(null);
    rlYfjfView = null;
    btnQxsjView.setOnClickListener(null);
    btnQxsjView = null;
    btnJrflView.setOnClickListener(null);
    btnJrflView = null;
    btnBdsjView.setOnClickListener(null);
    btnBdsjView = null;
    rlDlsSyView.setOnClickListener(null);
    rlDlsSyView = null;
  }
}
