// Stand-in for com.smile.titlebar.OnRightTextBtnClickListener (title bar library, not served).
package com.smile.titlebar;

import android.view.View;

public interface OnRightTextBtnClickListener {
    void onClick(View view);
}
