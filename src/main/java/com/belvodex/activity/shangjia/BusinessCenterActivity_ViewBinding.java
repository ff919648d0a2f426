/*
 * Connects a BusinessCenterActivity's views to its fields and sends their clicks to its handlers,
 * then removes all of that in unbind. The constructor stores six views in the activity's fields
 * and attaches debounced click listeners to ten views. Each clicked view is kept in its own field
 * so unbind can detach its listener later. Every listener except the one on btn_sjsxfmrfh calls
 * onViewClicked with the tapped view, so the activity has to tell them apart by that view;
 * btn_sjsxfmrfh calls the no-argument onClick. unbind works once per instance.
 */
package com.belvodex.activity.shangjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;

public class BusinessCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it already
   * ran.
   */
  private BusinessCenterActivity target;

  private View view7f090049;

  private View view7f09004f;

  private View view7f090134;

  private View view7f090176;

  private View view7f090177;

  private View view7f090182;

  private View view7f09018c;

  private View view7f09018d;

  private View view7f09018f;

  private View view7f090190;

  @UiThread
  public BusinessCenterActivity_ViewBinding(BusinessCenterActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCenterActivity_ViewBinding(final BusinessCenterActivity target, View source) {
    this.target = target;

    View view;
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvDpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tvDpmc'", TextView.class);
    // tv_dpsy is both a field and a click target, so one lookup serves both: the view is cast to
    // TextView for the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_dpsy, "field 'tvDpsy' and method 'onViewClicked'");
    target.tvDpsy = Utils.castView(view, R.id.tv_dpsy, "field 'tvDpsy'", TextView.class);
    view7f090182 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWfjf = Utils.findRequiredViewAsType(source, R.id.tv_wfjf, "field 'tvWfjf'", TextView.class);
    target.tvYfjf = Utils.findRequiredViewAsType(source, R.id.tv_yfjf, "field 'tvYfjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sjsxfmrfh, "field 'btnSjsxfmrfh' and method 'onClick'");
    target.btnSjsxfmrfh = Utils.castView(view, R.id.btn_sjsxfmrfh, "field 'btnSjsxfmrfh'", Button.class);
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // tv_wfjf is already stored in a field above; this second lookup of the same id only attaches
    // the listener and keeps the view for unbind. tv_yfjf below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_wfjf, "method 'onViewClicked'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yfjf, "method 'onViewClicked'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ly_* containers use the same handler as the text views, so onViewClicked receives
    // whichever of them was tapped.
    view = Utils.findRequiredView(source, R.id.ly_wfjf, "method 'onViewClicked'");
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xfmx, "method 'onViewClicked'");
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_yfjf, "method 'onViewClicked'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baodan, "method 'onViewClicked'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fhq, "method 'onViewClicked'");
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shxx, "method 'onViewClicked'");
    view7f090190 = view;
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
    BusinessCenterActivity target = this.target;
    // Clearing target just below makes any later call fail at this check instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.civPhoto = null;
    target.tvDpmc = null;
    target.tvDpsy = null;
    target.tvWfjf = null;
    target.tvYfjf = null;
    target.btnSjsxfmrfh = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // cleared.
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
