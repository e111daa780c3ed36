/*
 * Zooms and pans an ImageView's picture by driving its image matrix from touch gestures. The
 * picture is drawn through two matrices: baseMatrix fits the drawable to the view by the chosen
 * scale type, and zoomMatrix, in view coordinates, adds the user's pinch, drag and double-tap
 * changes on top. Every change goes through apply(), which first pulls the zoom back so no gap
 * opens inside the fitted area and then sets base followed by zoom on the view. update() refits
 * and drops the zoom, and runs again whenever the view's size changes; after cleanup() update and
 * apply do nothing.
 */
package com.prinera.android.ui.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Lets the user zoom a PhotoView's picture: pinch to scale (1x to 3x), drag to move a zoomed
 * picture, double tap to toggle 1x / 2x. At 1x the picture fits the view by the scale type.
 */
public class PhotoAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
	/**
	 * Upper bound of the zoom over the fitted picture; the lower bound is 1.
	 */
	private static final float MAX_SCALE = 3f;

	private ImageView imageView;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	private View.OnLongClickListener longClickListener;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public PhotoAttacher(final ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float scale = getScale();
				// Clamps the step so the resulting scale stays in 1..3: at scale 2.5 a pinch
				// factor of 1.5 becomes 3 / 2.5 = 1.2, ending at exactly 3.
				factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
				zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				apply();
				return true;
			}
		});
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// Scroll distances are previous minus current position, so they are negated to
				// make the picture follow the finger.
				zoomMatrix.postTranslate(-dx, -dy);
				apply();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// The 1.01 margin absorbs float drift so a picture back at 1x still counts as
				// unzoomed; at scale 1 the factor is 2, at scale 2.5 it is 0.4, both about the tap
				// point.
				float target = getScale() > 1.01f ? 1f : 2f;
				float factor = target / getScale();
				zoomMatrix.postScale(factor, factor, e.getX(), e.getY());
				apply();
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				if (longClickListener != null && PhotoAttacher.this.imageView != null) {
					longClickListener.onLongClick(PhotoAttacher.this.imageView);
				}
			}
		});
	}

	public ImageView.ScaleType getScaleType() {
		return scaleType;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		// MATRIX is ignored and the earlier scale type stays.
		if (scaleType != ImageView.ScaleType.MATRIX) {
			this.scaleType = scaleType;
			update();
		}
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		longClickListener = listener;
	}

	/** Fits the current picture again and drops any zoom. */
	public void update() {
		if (imageView == null) {
			return;
		}
		Drawable drawable = imageView.getDrawable();
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		baseMatrix.reset();
		zoomMatrix.reset();
		// With no drawable, a view not yet laid out or a picture without intrinsic size,
		// baseMatrix stays identity.
		if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			if (scaleType == ImageView.ScaleType.CENTER_CROP) {
				float scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
				baseMatrix.postScale(scale, scale);
				// Centers the scaled picture: 200x100 in a 100x100 view scales by 1 and shifts
				// left by 50.
				baseMatrix.postTranslate((viewWidth - src.width() * scale) / 2, (viewHeight - src.height() * scale) / 2);
			} else if (scaleType == ImageView.ScaleType.FIT_XY) {
				baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
			} else if (scaleType == ImageView.ScaleType.FIT_START) {
				baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
			} else if (scaleType == ImageView.ScaleType.FIT_END) {
				baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
			} else {
				baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
			}
		}
		apply();
	}

	/** Lets the view go: no more touches or callbacks. */
	public void cleanup() {
		if (imageView != null) {
			imageView.setOnTouchListener(null);
			imageView.removeOnLayoutChangeListener(this);
		}
		longClickListener = null;
		imageView = null;
	}

	/**
	 * Reads only the zoom's x scale, so 1 means the fitted size whatever the base scale; every
	 * zoom step here scales x and y equally.
	 */
	private float getScale() {
		float[] values = new float[9];
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void apply() {
		if (imageView == null) {
			return;
		}
		// Runs before composing so the drawn matrix already keeps the bounds.
		keepInBounds();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	private void keepInBounds() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return;
		}
		RectF fitted = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		baseMatrix.mapRect(fitted);
		RectF shown = new RectF(fitted);
		zoomMatrix.mapRect(shown);
		// Shifts the shown picture so it covers the fitted rectangle: fitted 0..100 and shown
		// 10..210 give dx = 0 + min(0, -10) = -10, moving it to 0..200.
		float dx = Math.max(0, fitted.right - shown.right) + Math.min(0, fitted.left - shown.left);
		float dy = Math.max(0, fitted.bottom - shown.bottom) + Math.min(0, fitted.top - shown.top);
		zoomMatrix.postTranslate(dx, dy);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
			int oldBottom) {
		// Only a size change refits; a mere move keeps the zoom.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			update();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Both detectors see every event, and returning true keeps the view's own touch handling
		// from running.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
