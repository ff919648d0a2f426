/*
 * Plain TextView subclass adding no behavior; both constructors pass straight to the superclass
 * for code or XML creation.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数值文本，行为同 TextView。
 */
public class DHTextView extends TextView {

    public DHTextView(Context context) {
        super(context);
    }

    public DHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
