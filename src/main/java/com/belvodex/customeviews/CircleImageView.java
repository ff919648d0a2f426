/*
 * Image view that clips its drawing to the largest circle centred in its bounds, so whatever
 * drawable it holds is shown round.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按圆裁剪后再画，任何 Drawable（含 Glide 的渐变过渡）都能显示。
 */
public class CircleImageView extends ImageView {
    private Path clip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        // Radius is half the shorter side; e.g. a 120x80 view gets a circle of radius 40 centred
        // at (60, 40).
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the clip to this view's own drawing, so the canvas state is
        // unchanged for anything drawn afterwards.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
