// Stand-in for com.smile.titlebar.OnIconRightBtnClickListener (title bar library, not served).
package com.smile.titlebar;

import android.view.View;

public interface OnIconRightBtnClickListener {
    void onClick(View view);
}
