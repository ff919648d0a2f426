/*
 * Binds the four bottom buttons of MainActivity to its fields and routes each button's clicks to
 * the matching show method on the activity. The constructor looks up each view in the given root
 * and stores it in both the activity field and a private field of its own. It then attaches a
 * debouncing click listener, and unbind later uses the private fields to detach those listeners.
 * Construction must come after the activity's content view is set, because every lookup is
 * required and fails when the view is absent.
 */
package com.belvodex.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept apart from target.rbtnHome so the listener can still be detached after the activity's
   * fields are nulled; the other three view fields serve the same purpose for their buttons.
   */
  private View view2131296723;

  private View view2131296725;

  private View view2131296726;

  private View view2131296724;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the buttons can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws rather than returning null when the id is missing; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.rbtn_home, "field 'rbtnHome' and method 'showHome'");
    target.rbtnHome = Utils.castView(view, R.id.rbtn_home, "field 'rbtnHome'", Button.class);
    view2131296723 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
    // showHome twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_near, "field 'rbtnNear' and method 'showNear'");
    target.rbtnNear = Utils.castView(view, R.id.rbtn_near, "field 'rbtnNear'", Button.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_store, "field 'rbtnStore' and method 'showMyStore'");
    target.rbtnStore = Utils.castView(view, R.id.rbtn_store, "field 'rbtnStore'", Button.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_me, "field 'rbtnMe' and method 'showMe'");
    target.rbtnMe = Utils.castView(view, R.id.rbtn_me, "field 'rbtnMe'", Button.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMe(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnHome = null;
    target.rbtnNear = null;
    target.rbtnStore = null;
    target.rbtnMe = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
