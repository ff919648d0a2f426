/*
 * Subclass of ProgressBarView that adds nothing; its constructors only delegate, so clamping and
 * drawing are inherited unchanged.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 列表条目里的百分比进度条，规则同 ProgressBarView。
 */
public class ProgressBarView2 extends ProgressBarView {

    public ProgressBarView2(Context context) {
        super(context);
    }

    public ProgressBarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
