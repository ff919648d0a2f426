/*
 * Connects a HomeNewFragment to its inflated layout: the constructor assigns five typed view
 * fields and attaches debounced click listeners to five buttons that all call onViewClicked, and
 * unbind clears both. No view is both a field and a click target, so the buttons are held only in
 * this object's own fields, which unbind needs to detach their listeners. A binding may be unbound
 * only once.
 */
package com.belvodex.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.ScrollTextView;
import com.youth.banner.Banner;

public class HomeNewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private HomeNewFragment target;

    private View btnSaomaView;
    private View btnShoukuanView;
    private View btnFujinView;
    private View btnStoreView;
    private View btnMoreKuaibaoView;

    @UiThread
    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class, e.g. a layout whose banner id is not a Banner fails here at bind
        // time.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvKuaibao = Utils.findRequiredViewAsType(source, R.id.tv_kuaibao, "field 'tvKuaibao'", ScrollTextView.class);
        target.tvSjMoney = Utils.findRequiredViewAsType(source, R.id.tv_sj_money, "field 'tvSjMoney'", TextView.class);
        target.tvHiyuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_hiyuan_money, "field 'tvHiyuanMoney'", TextView.class);
        target.listPaihang = Utils.findRequiredViewAsType(source, R.id.list_paihang, "field 'listPaihang'", NoScrollListView.class);
        // Looked up without a cast since only the click listener is needed.
        view = Utils.findRequiredView(source, R.id.btn_saoma, "method 'onViewClicked'");
        btnSaomaView = view;
        // The debounced listener ignores a click arriving before the previous click's re-enable
        // runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shoukuan, "method 'onViewClicked'");
        btnShoukuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fujin, "method 'onViewClicked'");
        btnFujinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_store, "method 'onViewClicked'");
        btnStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_kuaibao, "method 'onViewClicked'");
        btnMoreKuaibaoView = view;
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
        HomeNewFragment target = this.target;
        // The target is cleared before the fields so a repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvKuaibao = null;
        target.tvSjMoney = null;
        target.tvHiyuanMoney = null;
        target.listPaihang = null;

        // Detaching each listener means the view no longer reaches the fragment through it, then
        // the held view reference is cleared.
        btnSaomaView.setOnClickListener(null);
        btnSaomaView = null;
        btnShoukuanView.setOnClickListener(null);
        btnShoukuanView = null;
        btnFujinView.setOnClickListener(null);
        btnFujinView = null;
        btnStoreView.setOnClickListener(null);
        btnStoreView = null;
        btnMoreKuaibaoView.setOnClickListener(null);
        btnMoreKuaibaoView = null;
    }
}
