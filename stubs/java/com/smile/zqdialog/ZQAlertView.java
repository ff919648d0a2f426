// Stand-in for com.smile.zqdialog.ZQAlertView (dialog library, not served): a message with Cancel and OK.
package com.smile.zqdialog;

import android.content.Context;

public class ZQAlertView extends MessageDialog {
    public ZQAlertView(Context context) {
        super(context, true);
    }

    public ZQAlertView setText(String text) {
        tvText.setText(text);
        return this;
    }

    public ZQAlertView setOkListener(OnOkListener listener) {
        okListener = listener;
        return this;
    }
}
