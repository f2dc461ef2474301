/*
 * Clips the image to the largest circle centred in the view, then lets the ImageView draw as
 * usual.
 */
package com.dralera.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for the user avatar: draws its image clipped to a centred circle.
 */
public class AvaterCircleImageView extends ImageView {
    /**
     * Reused on every draw and reset in onDraw, so no Path is allocated while drawing.
     */
    private final Path clipPath = new Path();

    public AvaterCircleImageView(Context context) {
        super(context);
    }

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvaterCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clipPath.reset();
        // The radius is half the shorter side. A 120×80 view gets a circle of radius 40 centred at
        // (60, 40).
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // save and restore limit the clip to this view's own drawing, so later drawing on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
