/*
 * Stores TuiHuanActivity's title, order text, list, radio and reason views in its fields. It also
 * sends clicks on the two radio buttons and the submit button to its onViewClicked. The submit
 * button gets a listener but no field. unbind clears the fields and detaches all three listeners,
 * and may run only once.
 */
package com.belvodex.activity.me.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

public class TuiHuanActivity_ViewBinding implements Unbinder {
    private TuiHuanActivity target;

    /**
     * Holds the three views with listeners, one per field, so unbind can detach each.
     */
    private View view2131296722;
    private View view2131296727;
    private View view2131296419;

    @UiThread
    public TuiHuanActivity_ViewBinding(TuiHuanActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuiHuanActivity_ViewBinding(final TuiHuanActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the quoted field if a view is missing or has the
        // wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ZQTitleView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvSfk = Utils.findRequiredViewAsType(source, R.id.tv_sfk, "field 'tvSfk'", TextView.class);
        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", ListView.class);
        view = Utils.findRequiredView(source, R.id.rbtn_hh, "field 'rbtnHh' and method 'onViewClicked'");
        target.rbtnHh = Utils.castView(view, R.id.rbtn_hh, "field 'rbtnHh'", RadioButton.class);
        view2131296722 = view;
        // All three listeners call the same onViewClicked, which must tell them apart by view id.
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // posted after the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_th, "field 'rbtnTh' and method 'onViewClicked'");
        target.rbtnTh = Utils.castView(view, R.id.rbtn_th, "field 'rbtnTh'", RadioButton.class);
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        // Looked up only to attach the listener, but a missing btn_submit still throws here.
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
        TuiHuanActivity target = this.target;
        // A second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvSn = null;
        target.tvSfk = null;
        target.listContent = null;
        target.rbtnHh = null;
        target.rbtnTh = null;
        target.etReason = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        // Detaching listeners drops their captured references to the activity.
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
    }
}
