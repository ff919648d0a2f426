// Stand-in for com.smile.zqdialog.OnOkListener (dialog library, not served).
package com.smile.zqdialog;

public interface OnOkListener {
    void onOk();
}
