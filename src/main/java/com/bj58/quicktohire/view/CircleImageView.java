/*
 * Draws the image through a circular clip whose radius is half the shorter side, centred in the
 * view, so a non-square view shows a circle and leaves the rest of its area empty.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to the largest circle centred in the view (avatars).
 */
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200x120 view gives radius 60, centred at (100, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before layout a zero width or height leaves no circle to clip to, so the image is drawn
        // unclipped.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The path is reused on every draw, so it must be cleared, or the circles of earlier sizes
        // would stay in it.
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image itself.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
