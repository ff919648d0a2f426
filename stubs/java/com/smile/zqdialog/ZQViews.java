// Part of the com.smile.zqdialog stand-in (not served): small view helpers shared by its dialogs.
package com.smile.zqdialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

final class ZQViews {
    private ZQViews() {
    }

    static int dp(Context context, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    static TextView text(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(context, 48));
        return tv;
    }
}
