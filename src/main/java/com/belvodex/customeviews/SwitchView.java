/*
 * Two-state toggle drawn as a rounded track with a white knob; opened picks the track color and
 * the end the knob sits at. Taps flip the state through performClick, while setOpened changes it
 * silently.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。点击时先切换状态再回调 OnClickListener，回调里 isOpened() 已是新状态。
 */
public class SwitchView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private boolean opened = false;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes taps reach performClick even when no click listener is set.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Only redraws; no listener is notified of a change made here.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Defaults to 50x30 dp, while resolveSize honors exact or limiting sizes from the parent.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(opened ? 0xFF4CD964 : 0xFFDDDDDD);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob leaves a margin of one fifteenth of the height; e.g. height 30 gives radius 15
        // - 2 = 13.
        float knob = r - h / 15f;
        // The knob's centre sits r from the left when closed and r from the right when opened.
        canvas.drawCircle(opened ? getWidth() - r : r, r, knob, paint);
    }
}
