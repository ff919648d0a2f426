/*
 * Text field that shows a clear icon in the right compound-drawable slot only while it is focused
 * and not empty, and empties the text when that icon is tapped. The icon is captured once in the
 * constructor; focus and text callbacks re-check whether it should be visible, and touch handling
 * hit-tests the right padding area where it sits.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容。
 * 图标取 drawableRight，未设置时用系统的删除图标。
 */
public class ClearEditText extends EditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // Index 2 is the right drawable; it is stored before updateClearIcon may take it off the
        // view.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
            int size = getLineHeight();
            // The fallback icon is sized to one text line so it fits the field's height.
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // setCompoundDrawables draws with the drawable's own bounds, so a drawable with empty
            // bounds gets its intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Guards callbacks that run during the superclass constructor, before clearDrawable is
        // assigned.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] ds = getCompoundDrawables();
        Drawable right = isFocused() && length() > 0 ? clearDrawable : null;
        // Drawables are only reset when the icon's state actually changes, not on every keystroke.
        if (ds[2] != right) {
            setCompoundDrawables(ds[0], ds[1], right, ds[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's hit area is the strip between the total right padding, which includes the
        // drawable, and the plain right padding; e.g. width 300, total padding 40 and padding 8
        // accept x from 260 to 292.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // Consuming the up event keeps it from also acting as a normal tap; setText then
            // triggers onTextChanged, which hides the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
