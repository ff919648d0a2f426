/*
 * Wires XFCZActivity to its layout. The constructor assigns the title bar, the amount input and
 * two buttons by id. It attaches debouncing click listeners to btn_sel_pay_way and btn_submit,
 * both forwarding to onViewClicked. The two clickable views are also kept in fields so unbind can
 * detach their listeners after it has nulled the activity's four fields. unbind may run only once
 * and throws on a second call.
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
import com.smile.titlebar.ZQTitleView;

public class XFCZActivity_ViewBinding implements Unbinder {

	private XFCZActivity target;

	/**
	 * Holds the pay-method button so its listener can be removed in unbind.
	 */
	private View view2131296401;

	/**
	 * Holds the submit button for the same reason.
	 */
	private View view2131296419;

	@UiThread
	public XFCZActivity_ViewBinding(XFCZActivity target) {
		// Searches from the window's decor view, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public XFCZActivity_ViewBinding(final XFCZActivity target, View source) {
		this.target = target;

		View view;
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
		target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_sel_pay_way, "field 'btnSelPayWay' and method 'onViewClicked'");
		target.btnSelPayWay = Utils.castView(view, R.id.btn_sel_pay_way, "field 'btnSelPayWay'", Button.class);
		view2131296401 = view;
		// ButterKnife's debouncing listener drops a click that arrives while an earlier one is
		// still being handled, so a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
		target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
		XFCZActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleView = null;
		target.etMoney = null;
		target.btnSelPayWay = null;
		target.btnSubmit = null;

		// Removing the listeners stops the views from holding the activity through the anonymous
		// handlers once it is unbound.
		view2131296401.setOnClickListener(null);
		view2131296401 = null;
		view2131296419.setOnClickListener(null);
		view2131296419 = null;
	}
}
