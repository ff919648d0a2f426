/*
 * Connects MeNewFragment to its inflated layout. The constructor looks up each required view in
 * source, stores ten of them in the fragment's fields, and gives each of the 26 clickable views a
 * listener that forwards to target.onViewClicked. Every clickable view is also kept in a field
 * here, so that unbind can detach its listener and drop the reference. MeNewFragment receives this
 * object from ButterKnife.bind in onCreateView and calls unbind in onDestroyView. The two must
 * alternate, because a second unbind throws.
 */
package com.belvodex.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;

/**
 * Serves as the Unbinder returned to the fragment; its state is the target plus one reference per
 * clickable view.
 */
public class MeNewFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private MeNewFragment target;

    /**
     * Each of these fields holds one clickable view found in the constructor, and each is matched
     * by exactly one setOnClickListener(null) in unbind, so adding a clickable view means adding a
     * field, a lookup and a clear.
     */
    private View view2131296432;
    private View view2131296448;
    private View view2131296427;
    private View view2131296373;
    private View view2131296414;
    private View view2131296425;
    private View view2131296439;
    private View view2131296442;
    private View view2131296341;
    private View view2131296340;
    private View view2131296438;
    private View view2131296338;
    private View view2131296368;
    private View view2131296359;
    private View view2131296437;
    private View view2131296407;
    private View view2131296369;
    private View view2131296370;
    private View view2131296371;
    private View view2131296372;
    private View view2131296446;
    private View view2131296662;
    private View view2131296312;
    private View view2131296744;
    private View view2131296422;
    /**
     * Holds the btn_wodeshoucang view and follows the same find, listen and clear pattern as the
     * fields above.
     */
    private View viewBtnWodeshoucang;
    /**
     * Runs on the main thread because it reads and changes views. target is final so that the
     * anonymous listeners can capture it. Each required lookup fails with an exception naming the
     * field or method when its id is missing from source, so a layout lacking any of these ids
     * cannot be bound.
     */
    @UiThread
    public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
        // Stored so that unbind can reach the fragment's fields later.
        this.target = target;

        // Display-only views are found and cast in one step; a view of another type fails the
        // cast, and the message names the given field.
        target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        // Views that are both fields and click targets are first found as plain View, then cast
        // for the fragment field, so the same object serves both roles.
        view2131296368 = Utils.findRequiredView(source, R.id.btn_open_vip, "field 'btnOpenVip' and method 'onViewClicked'");
        target.btnOpenVip = Utils.castView(view2131296368, R.id.btn_open_vip, "field 'btnOpenVip'", Button.class);
        this.view2131296368 = view2131296368;
        // Forwards the tapped view to onViewClicked, which switches on its id; the debouncing base
        // class filters out a second tap arriving in quick succession.
        view2131296368.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ly_open_vip reaches the same handler and, in onViewClicked, the same case as
        // btn_open_vip, so tapping either area behaves the same.
        view2131296662 = Utils.findRequiredView(source, R.id.ly_open_vip, "field 'lyOpenVip' and method 'onViewClicked'");
        target.lyOpenVip = Utils.castView(view2131296662, R.id.ly_open_vip, "field 'lyOpenVip'", LinearLayout.class);
        this.view2131296662 = view2131296662;
        view2131296662.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order badges get no listener; the fragment only changes their text and visibility.
        target.tvNumOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_num_order1, "field 'tvNumOrder1'", TextView.class);
        target.tvNumOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_num_order2, "field 'tvNumOrder2'", TextView.class);
        target.tvNumOrder3 = Utils.findRequiredViewAsType(source, R.id.tv_num_order3, "field 'tvNumOrder3'", TextView.class);
        target.tvNumOrder4 = Utils.findRequiredViewAsType(source, R.id.tv_num_order4, "field 'tvNumOrder4'", TextView.class);
        // btn_zg is both the balance text the fragment writes and a click target that opens the
        // balance screen.
        view2131296446 = Utils.findRequiredView(source, R.id.btn_zg, "field 'btnZg' and method 'onViewClicked'");
        target.btnZg = Utils.castView(view2131296446, R.id.btn_zg, "field 'btnZg'", Button.class);
        this.view2131296446 = view2131296446;
        view2131296446.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are click targets only; no fragment field receives them, so the
        // error description names just the method.
        view2131296407 = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
        this.view2131296407 = view2131296407;
        view2131296407.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296744 = Utils.findRequiredView(source, R.id.rl_me_info, "method 'onViewClicked'");
        this.view2131296744 = view2131296744;
        view2131296744.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_order_all and the four order buttons below all reach onViewClicked, which turns the
        // id into an OrderActivity page from 0 to 4.
        view2131296373 = Utils.findRequiredView(source, R.id.btn_order_all, "method 'onViewClicked'");
        this.view2131296373 = view2131296373;
        view2131296373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296312 = Utils.findRequiredView(source, R.id.btn_address, "method 'onViewClicked'");
        this.view2131296312 = view2131296312;
        view2131296312.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored in viewBtnWodeshoucang so that unbind can remove this listener as well.
        viewBtnWodeshoucang = Utils.findRequiredView(source, R.id.btn_wodeshoucang, "method 'onViewClicked'");
        viewBtnWodeshoucang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Order status buttons 1 to 4; onViewClicked maps each one to the OrderActivity page with
        // the same number.
        view2131296369 = Utils.findRequiredView(source, R.id.btn_order1, "method 'onViewClicked'");
        this.view2131296369 = view2131296369;
        view2131296369.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296370 = Utils.findRequiredView(source, R.id.btn_order2, "method 'onViewClicked'");
        this.view2131296370 = view2131296370;
        view2131296370.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296371 = Utils.findRequiredView(source, R.id.btn_order3, "method 'onViewClicked'");
        this.view2131296371 = view2131296371;
        view2131296371.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296372 = Utils.findRequiredView(source, R.id.btn_order4, "method 'onViewClicked'");
        this.view2131296372 = view2131296372;
        view2131296372.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_wfjf, btn_yfjf, btn_zhtx and btn_txjl each open one screen directly, with no checks
        // in the handler.
        view2131296427 = Utils.findRequiredView(source, R.id.btn_wfjf, "method 'onViewClicked'");
        this.view2131296427 = view2131296427;
        view2131296427.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296442 = Utils.findRequiredView(source, R.id.btn_yfjf, "method 'onViewClicked'");
        this.view2131296442 = view2131296442;
        view2131296442.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296448 = Utils.findRequiredView(source, R.id.btn_zhtx, "method 'onViewClicked'");
        this.view2131296448 = view2131296448;
        view2131296448.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296425 = Utils.findRequiredView(source, R.id.btn_txjl, "method 'onViewClicked'");
        this.view2131296425 = view2131296425;
        view2131296425.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_dls_center, btn_erweima and btn_sj_center lead to handlers that may show a prompt
        // instead of opening a screen.
        view2131296338 = Utils.findRequiredView(source, R.id.btn_dls_center, "method 'onViewClicked'");
        this.view2131296338 = view2131296338;
        view2131296338.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296340 = Utils.findRequiredView(source, R.id.btn_erweima, "method 'onViewClicked'");
        this.view2131296340 = view2131296340;
        view2131296340.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296422 = Utils.findRequiredView(source, R.id.btn_tuandui, "method 'onViewClicked'");
        this.view2131296422 = view2131296422;
        view2131296422.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_wodeshangjia opens its screen without the membership checks that btn_sj_center goes
        // through.
        view2131296432 = Utils.findRequiredView(source, R.id.btn_wodeshangjia, "method 'onViewClicked'");
        this.view2131296432 = view2131296432;
        view2131296432.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_xiaofeifenhong is routed to a helper that adds an int extra before starting its
        // screen.
        view2131296437 = Utils.findRequiredView(source, R.id.btn_xiaofeifenhong, "method 'onViewClicked'");
        this.view2131296437 = view2131296437;
        view2131296437.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296414 = Utils.findRequiredView(source, R.id.btn_sj_center, "method 'onViewClicked'");
        this.view2131296414 = view2131296414;
        view2131296414.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296438 = Utils.findRequiredView(source, R.id.btn_xiaofeimingxi, "method 'onViewClicked'");
        this.view2131296438 = view2131296438;
        view2131296438.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296341 = Utils.findRequiredView(source, R.id.btn_fankui, "method 'onViewClicked'");
        this.view2131296341 = view2131296341;
        view2131296341.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131296439 = Utils.findRequiredView(source, R.id.btn_xiaoxi, "method 'onViewClicked'");
        this.view2131296439 = view2131296439;
        view2131296439.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last. The order matters only in that a missing id stops the constructor before the
        // remaining views are wired.
        view2131296359 = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        this.view2131296359 = view2131296359;
        view2131296359.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Copies target into a local, checks it and nulls the field before any cleanup, so a second
     * unbind throws IllegalStateException at once instead of touching views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding the destroyed view tree; the
        // fragment must not use them until the next bind.
        target.civPhoto = null;
        target.tvNickname = null;
        target.ivVip = null;
        target.btnOpenVip = null;
        target.lyOpenVip = null;
        target.tvNumOrder1 = null;
        target.tvNumOrder2 = null;
        target.tvNumOrder3 = null;
        target.tvNumOrder4 = null;
        target.btnZg = null;

        // Each listener is removed before its reference is dropped, because the listener captures
        // target and would otherwise keep the fragment reachable from the view.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296744.setOnClickListener(null);
        view2131296744 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
        // Cleared the same way as the numbered fields, so every listener set in the constructor is
        // removed.
        viewBtnWodeshoucang.setOnClickListener(null);
        viewBtnWodeshoucang = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296439.setOnClickListener(null);
        view2131296439 = null;
        // Last pair; after this, no field of this object refers to a view or to the fragment.
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
    }
}
