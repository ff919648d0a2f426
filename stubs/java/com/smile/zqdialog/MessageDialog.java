// Part of the com.smile.zqdialog stand-in (not served): the message dialog behind ZQShowView (OK)
// and ZQAlertView (OK/Cancel). Uses the style R.style.BaseDialog from stubs/res/values.
package com.smile.zqdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;

abstract class MessageDialog extends Dialog {
    final TextView tvText;
    OnOkListener okListener;

    MessageDialog(Context context, boolean withCancel) {
        super(context, R.style.BaseDialog);
        setCanceledOnTouchOutside(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvText = ZQViews.text(context, null, 0xFF333333);
        tvText.setPadding(ZQViews.dp(context, 20), ZQViews.dp(context, 24), ZQViews.dp(context, 20), ZQViews.dp(context, 24));
        root.addView(tvText);
        LinearLayout buttons = new LinearLayout(context);
        if (withCancel) {
            buttons.addView(ZQViews.text(context, "取消", 0xFF666666), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        TextView btnOk = ZQViews.text(context, "确定", 0xFF279BAA);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ZQViews.dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
