/*
 * Connects a HomeFragment to its inflated layout: the constructor finds each required view by id,
 * stores the typed views in the fragment's fields and routes clicks on five views to
 * onViewClicked, and unbind reverses all of it. The clickable views are also kept in this object's
 * own fields so unbind can detach their listeners, including the two buttons that have no field in
 * the fragment. One instance serves one view tree and may be unbound only once.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; a null value marks this binding as already released.
     */
    private HomeFragment target;

    private View ivBlanceView;
    private View lyLeijiJiangliView;
    private View lyLeijiFanliView;
    private View btnPayByCardView;
    private View btnScanCodeView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field or method when the
        // id is absent from the layout, and castView throws if the view found is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_blance, "field 'ivBlance' and method 'onViewClicked'");
        target.ivBlance = Utils.castView(view, R.id.iv_blance, "field 'ivBlance'", ImageView.class);
        ivBlanceView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two text views only receive a field; no click listener is attached.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvLjjl = Utils.findRequiredViewAsType(source, R.id.tv_ljjl, "field 'tvLjjl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_leiji_jiangli, "field 'lyLeijiJiangli' and method 'onViewClicked'");
        target.lyLeijiJiangli = Utils.castView(view, R.id.ly_leiji_jiangli, "field 'lyLeijiJiangli'", LinearLayout.class);
        lyLeijiJiangliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLjfl = Utils.findRequiredViewAsType(source, R.id.tv_ljfl, "field 'tvLjfl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_leiji_fanli, "field 'lyLeijiFanli' and method 'onViewClicked'");
        target.lyLeijiFanli = Utils.castView(view, R.id.ly_leiji_fanli, "field 'lyLeijiFanli'", LinearLayout.class);
        lyLeijiFanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This button and btn_scan_code are looked up only to receive the click listener; no
        // fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_pay_by_card, "method 'onViewClicked'");
        btnPayByCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan_code, "method 'onViewClicked'");
        btnScanCodeView = view;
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
        HomeFragment target = this.target;
        // A second unbind fails here with a clear message instead of a null pointer on the
        // already-cleared listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBlance = null;
        target.tvTotalAmount = null;
        target.tvLjjl = null;
        target.lyLeijiJiangli = null;
        target.tvLjfl = null;
        target.lyLeijiFanli = null;

        // Removing each listener drops the anonymous listener's captured reference to the fragment
        // before the view reference itself is cleared.
        ivBlanceView.setOnClickListener(null);
        ivBlanceView = null;
        lyLeijiJiangliView.setOnClickListener(null);
        lyLeijiJiangliView = null;
        lyLeijiFanliView.setOnClickListener(null);
        lyLeijiFanliView = null;
        btnPayByCardView.setOnClickListener(null);
        btnPayByCardView = null;
        btnScanCodeView.setOnClickListener(null);
        btnScanCodeView = null;
    }
}
