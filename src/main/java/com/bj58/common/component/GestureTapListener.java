/*
 * Turns taps into photo or view tap callbacks and double taps into zoom steps, reading all state
 * from the ZoomAttacher. A single tap inside the displayed image rectangle reports a relative
 * position; any other tap goes to the view tap listener.
 */
package com.bj58.common.component;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class GestureTapListener implements GestureDetector.OnDoubleTapListener{

	private ZoomAttacher attacher;
	
	public GestureTapListener(ZoomAttacher attacher){
		// The attacher may be null; both tap handlers then do nothing and return false.
		this.setAttacher(attacher);
	}
	
	public void setAttacher(ZoomAttacher attacher){
		this.attacher = attacher;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent ev) {
		boolean isClick = false;
        if (attacher != null) {
            ImageView imageView = attacher.getImageView();
            if (null != attacher.getOnPhotoTapListener()) {
				RectF r = attacher.getDisplayRect();
				if(null != r) {
					final float x = ev.getX(), y = ev.getY();
					// Check to see if the user tapped on the photo
					if (r.contains(x, y)) {
						// Coordinates become fractions of the image: with left 100, width 400 and
						// a tap at x 300, xResult is (300 - 100) / 400 = 0.5.
						final float xResult = (x - r.left) / r.width();
						final float yResult = (y - r.top) / r.height();
	
						attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
						// A hit on the photo returns here, so the view tap listener hears only
						// taps outside the rectangle or taps when no photo listener is set.
						return true;
					}
				}
			}
            if (null != attacher.getOnViewTapListener()) {
            	attacher.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
            }
        }
        // Paths that do not return early report the tap as not consumed.
        return isClick;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		boolean handled = true;
        if (attacher == null) return false;
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Double taps cycle the zoom: below medium goes to medium, medium up to maximum goes
            // to maximum, and maximum or above goes back to minimum, each zooming around the tap
            // point with animation.
            if (scale < attacher.getMediumScale()) {
            	attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
            	attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
            	attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return handled;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return false;
	}

}
