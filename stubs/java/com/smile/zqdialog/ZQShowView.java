// Stand-in for com.smile.zqdialog.ZQShowView (dialog library, not served): a message with an OK button.
package com.smile.zqdialog;

import android.content.Context;

public class ZQShowView extends MessageDialog {
    public ZQShowView(Context context) {
        super(context, false);
    }

    public ZQShowView setText(String text) {
        tvText.setText(text);
        return this;
    }

    public ZQShowView setOkListener(OnOkListener listener) {
        okListener = listener;
        return this;
    }
}
