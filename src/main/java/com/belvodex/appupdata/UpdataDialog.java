/*
 * Builds a version update dialog in code: a title line, a size line and a message above a close
 * button and an update button, all on a white rounded panel. Callers configure it by chaining the
 * setters, each of which returns the dialog. Listeners are read only when a button is pressed or
 * the dialog is cancelled, so they may be set before or after showing. setForse(true) hides the
 * close button and makes the dialog non-cancelable, leaving update as the only button.
 */
package com.belvodex.appupdata;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 版本更新对话框：显示版本号、大小和更新说明。强制更新时没有关闭按钮，返回键也不能关闭。
 * 非强制时取消对话框（返回键、点外部）等同点关闭。
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
    private TextView tvVersion;
    private TextView tvSize;
    private TextView tvMsg;
    private Button btnClose;
    private Button btnUpdate;
    private OnCloseClickListener closeClickListener = null;
    private OnUpdateClickListener updateClickListener = null;

    public interface OnCloseClickListener {
        void click();
    }

    public interface OnUpdateClickListener {
        void click();
    }

    public UpdataDialog(Context context) {
        super(context);
        // Sizes are given in dp and scaled by the screen density; for example, at density 2.0 the
        // padding is 32 px and the corner radius 16 px.
        float d = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * d);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * d);
        layout.setBackgroundDrawable(bg);
        tvVersion = new TextView(context);
        tvVersion.setTextSize(18);
        tvVersion.setTextColor(0xFF333333);
        tvSize = new TextView(context);
        tvMsg = new TextView(context);
        tvMsg.setPadding(0, pad / 2, 0, pad);
        layout.addView(tvVersion);
        layout.addView(tvSize);
        layout.addView(tvMsg);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        btnClose = new Button(context);
        btnClose.setText("以后再说");
        btnClose.setOnClickListener(this);
        btnUpdate = new Button(context);
        btnUpdate.setText("立即更新");
        btnUpdate.setOnClickListener(this);
        buttons.addView(btnClose);
        buttons.addView(btnUpdate);
        layout.addView(buttons);
        setContentView(layout);
        // A transparent window background lets the panel's rounded corners show, while the panel
        // itself supplies the white fill.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back key or outside tap counts as pressing close, so one listener covers both ways of
        // leaving. When force is on this cannot fire, because the dialog is not cancelable.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (closeClickListener != null) {
                    closeClickListener.click();
                }
            }
        });
    }

    public UpdataDialog setForse(boolean force) {
        // GONE rather than INVISIBLE, so no empty gap is left where the close button was in the
        // end-aligned row.
        btnClose.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
        return this;
    }

    public UpdataDialog setAppSizq(String size) {
        tvSize.setText("新版本大小：" + size);
        return this;
    }

    public UpdataDialog setUpdateMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public UpdataDialog setVersionName(String versionName) {
        tvVersion.setText("发现新版本 " + versionName);
        return this;
    }

    public UpdataDialog setCloseClickListener(OnCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        return this;
    }

    public UpdataDialog setUpdateClickListener(OnUpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismiss, unlike cancel, does not call the cancel listener, so a close click is reported
        // only once.
        dismiss();
        if (v == btnClose) {
            if (closeClickListener != null) {
                closeClickListener.click();
            }
        } else if (updateClickListener != null) {
            updateClickListener.click();
        }
    }
}
