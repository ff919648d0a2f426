// Part of the com.smile.zqdialog stand-in (not served): the bottom sheet of option rows plus Cancel
// behind ZQAlertBottomView and ZqBottomView. Uses the style R.style.BottomDialog from stubs/res/values.
package com.smile.zqdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;

import java.util.List;

abstract class BottomSheet extends Dialog {
    private final LinearLayout items;

    BottomSheet(Context context) {
        super(context, R.style.BottomDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFEEEEEE);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);
        TextView cancel = ZQViews.text(context, "取消", 0xFF666666);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ZQViews.dp(context, 8);
        root.addView(cancel, lp);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    void setLabels(List<String> labels) {
        items.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView tv = ZQViews.text(getContext(), labels.get(i), 0xFF333333);
            tv.setBackgroundColor(Color.WHITE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    onItem(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = 1;
            items.addView(tv, lp);
        }
    }

    abstract void onItem(int position);
}
