/*
 * Rounded bar showing an integer percentage: the background spans the full width, then the clamped
 * progress is drawn from the left over it.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 百分比进度条。进度限制在 0..100：总额为 0 时调用方会传入 Integer.MAX_VALUE 或 0。
 */
public class ProgressBarView extends View {
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    /**
     * Package-private, so a direct write skips the clamp that setProgress applies.
     */
    int progress = 0;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFFE5E5E5);
        progressPaint.setColor(0xFFFF6A00);
    }

    public void setProgress(int progress) {
        // Clamps to 0..100; e.g. Integer.MAX_VALUE becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, bgPaint);
        // At 0 only the background is drawn.
        if (progress > 0) {
            // Float division keeps fractional widths; e.g. 37 on a 300px view gives 111.
            rect.right = getWidth() * progress / 100f;
            canvas.drawRoundRect(rect, r, r, progressPaint);
        }
    }
}
