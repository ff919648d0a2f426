/*
 * Builds a loading dialog in code: a dark rounded panel with a spinner and a message over a
 * transparent window, which outside taps do not close. show and dismiss are guarded, so a reused
 * instance can be called late in a page's lifecycle without touching a finishing activity or a
 * removed window.
 */
package com.belvodex.customeviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框。同一实例会被反复 show/dismiss，请求结束时页面可能已在关闭或已销毁。
 */
public class LoadingDialog extends Dialog {
    /**
     * Kept so show can check whether the host activity is finishing.
     */
    private Context context;

    public LoadingDialog(Context context) {
        this(context, "加载中...");
    }

    public LoadingDialog(Context context, String msg) {
        super(context);
        this.context = context;
        float d = context.getResources().getDisplayMetrics().density;
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted with the screen density; e.g. 20dp at density 3
        // gives 60px of padding.
        int pad = (int) (20 * d);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * d);
        layout.setBackgroundDrawable(bg);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setPadding(0, (int) (10 * d), 0, 0);
        layout.addView(tvMsg);
        setContentView(layout);
        // Transparent window background so that only the rounded panel is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Showing a dialog for a finishing activity would attach to a window that is going away,
        // so the call is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // 页面销毁时窗口已被移除（decorView 不再有 parent），此时再 dismiss 会抛异常
        if (isShowing() && getWindow().getDecorView().getParent() != null) {
            // The isShowing check also makes dismissing a dialog that was never shown a no-op.
            super.dismiss();
        }
    }
}
