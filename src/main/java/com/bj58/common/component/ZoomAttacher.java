/*
 * Keeps three matrices: base fits the drawable centred in the padded view, supp holds the user's
 * zoom and pan, and draw is base followed by supp. draw is rebuilt on each read and is what the
 * view draws with. Touch events go to a ScaleDetector that has this attacher as its
 * MatrixChangeListener, and to a gesture detector whose double-tap handling receives this
 * attacher. Each change to supp passes through checkAndDisplayMatrix, which moves the picture back
 * over the view or centres it before display. update recomputes the fit and clears supp.
 */
package com.bj58.common.component;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bj58.quicktohire.view.photoview.OnViewTapListener;

/**
 * Zoom and pan for an ImageView: the picture is fitted to the view, then pinch, drag and
 * double tap (minimum -> medium -> maximum -> minimum) change a second matrix on top, kept so that
 * the picture never leaves a gap at an edge it could cover.
 */
public class ZoomAttacher implements MatrixChangeListener, View.OnTouchListener {

    /** Tap on the picture, at a fraction (0..1) of its width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    /**
     * This is the fit of the drawable into the view's content area, and only update sets it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds the user's zoom and pan, applied after the base fit; the identity matrix means no
     * zoom.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch space that getDrawMatrix overwrites on each call, so a reference kept by a caller
     * changes under it.
     */
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    /**
     * getDisplayRect reuses this rectangle, so the one it returns is overwritten by the next call.
     */
    private final RectF displayRect = new RectF();
    private final TouchDetector touchDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scales are relative to the base fit: 1.0 shows the whole fitted picture and 3.0 shows it
     * three times as large.
     */
    private float minScale = 1.0f;
    private float midScale = 1.75f;
    private float maxScale = 3.0f;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The MATRIX scale type makes the view draw with whatever setImageMatrix sets. Any touch
        // listener the view had before is replaced.
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        touchDetector = new ScaleDetector(imageView.getContext());
        touchDetector.setListener(this);
        // The plain SimpleOnGestureListener leaves single gestures unhandled, so only the
        // double-tap listener set next acts.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureTapListener(this));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Zoom is the length of supp's first column, so the value stays correct even if a rotation
        // were mixed in: a scale of 2 gives sqrt(4 + 0) = 2.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    /** Sets the zoom about (focalX, focalY); the change is applied at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Out-of-range requests are dropped; with the defaults, 0.5 or 4 leave the view unchanged.
        if (scale < minScale || scale > maxScale) {
            return;
        }
        // Replacing supp discards any pan, and the edge check that follows positions the picture
        // again.
        suppMatrix.setScale(scale, scale, focalX, focalY);
        checkAndDisplayMatrix();
    }

    /** The picture's bounds on screen, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the intrinsic bounds through base then supp. A 100x50 drawable fitted at 2x into a
        // 200x200 view maps to (0, 50, 200, 150).
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Fits a new picture into the view and drops any zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable, a laid-out view size or a positive intrinsic size (a colour drawable
        // reports -1), base stays the identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // A pinch can always move back toward the range but cannot push further past a limit: at
        // scale 3 with a maximum of 3, a factor of 1.1 is ignored and 0.9 is applied. A single
        // step can still cross a limit, for example 2.9 × 1.1 = 3.19.
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public void onTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
    }

    @Override
    public void onRotate(float degrees, float px, float py, float pz) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (v.getParent() != null) {
            // a zoomed picture keeps the drag; at the minimum the pager may take the swipe
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > minScale);
        }
        boolean handled = touchDetector.onTouchEvent(ev);
        // Both detectors see every event, and the gesture detector's result can only turn handled
        // on, never off.
        if (gestureDetector.onTouchEvent(ev)) {
            handled = true;
        }
        // Only the lower bound is restored on release: below the minimum, the zoom returns to it
        // about the picture's centre.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && getScale() < minScale) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                setScale(minScale, rect.centerX(), rect.centerY(), true);
            }
        }
        return handled;
    }

    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            // The correction goes into supp itself, so it carries into later gestures.
            suppMatrix.postTranslate(shift(rect.left, rect.right, viewWidth), shift(rect.top, rect.bottom, viewHeight));
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    /** Offset that centres a picture smaller than the view, or closes a gap at one edge. */
    static float shift(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            // For a picture from 20 to 120 in a 200-wide view, the size 100 fits, so the shift is
            // (200 - 100) / 2 - 20 = 30 and the picture moves to 50..150.
            return (viewSize - size) / 2 - start;
        }
        // For a larger picture with a gap at the start, 10..310 in a 200-wide view gives -10,
        // which puts it flush at 0.
        if (start > 0) {
            return -start;
        }
        // For a gap at the end, -150..150 in a 200-wide view gives 50, so the picture ends at 200.
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
