/*
 * Wires SetMoneyBDBLActivity to its inflated layout. The constructor assigns payNum and btnSelBl
 * by id and attaches debouncing click listeners to btn_sel_bl and btn_submit, both forwarding to
 * onViewClicked. unbind reverses every step by clearing the fields and detaching both listeners.
 * It may run only once.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class SetMoneyBDBLActivity_ViewBinding implements Unbinder {

	private SetMoneyBDBLActivity target;

	/**
	 * Kept only so unbind can detach this view's click listener.
	 */
	private View view2131296397;

	private View view2131296419;

	@UiThread
	public SetMoneyBDBLActivity_ViewBinding(SetMoneyBDBLActivity target) {
		// Searches from the window's decor view, so it only works after the activity has called
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SetMoneyBDBLActivity_ViewBinding(final SetMoneyBDBLActivity target, View source) {
		this.target = target;

		View view;
		target.payNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_sel_bl, "field 'btnSelBl' and method 'onViewClicked'");
		target.btnSelBl = Utils.castView(view, R.id.btn_sel_bl, "field 'btnSelBl'", Button.class);
		view2131296397 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The submit button has no field on the activity, so only this binding holds it, and only
		// to remove the listener later.
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
		view2131296419 = view;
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
		SetMoneyBDBLActivity target = this.target;
		// A second unbind throws, because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.payNum = null;
		target.btnSelBl = null;

		// Detaching the listeners stops these views from still referencing the activity through
		// the anonymous handlers.
		view2131296397.setOnClickListener(null);
		view2131296397 = null;
		view2131296419.setOnClickListener(null);
		view2131296419 = null;
	}
}
