/*
 * Draws a horizontal rounded bar split between two amounts: the whole width is first painted in
 * the second share's color, then the first share's segment is painted over it from the left edge.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 余额占比条：左段为第一份额，右段为第二份额，长度按两者之比分配。
 */
public class BalancePercentView extends View {
    private Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private double first = 0;
    /**
     * Defaults of 0 and 1 make the bar show only the background until setPercent is called.
     */
    private double second = 1;

    public BalancePercentView(Context context) {
        this(context, null);
    }

    public BalancePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstPaint.setColor(0xFFFF6A00);
        secondPaint.setColor(0xFFE5E5E5);
    }

    public void setPercent(double first, double second) {
        this.first = first;
        this.second = second;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, secondPaint);
        double sum = first + second;
        // Skips the first segment when the sum or the first share is not positive, which also
        // avoids dividing by zero; e.g. first 3 and second 1 on a 200px view give right = 200 * 3
        // / 4 = 150.
        if (sum > 0 && first > 0) {
            rect.right = (float) (getWidth() * first / sum);
            canvas.drawRoundRect(rect, r, r, firstPaint);
        }
    }
}
