/*
 * Plain Button subclass adding no behavior; both constructors pass straight to the superclass, so
 * XML inflation works.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 定位/地区选择按钮，行为同 Button。
 */
public class DHButton extends Button {

    public DHButton(Context context) {
        super(context);
    }

    public DHButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
