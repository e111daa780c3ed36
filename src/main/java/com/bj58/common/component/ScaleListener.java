/*
 * Passes pinch steps from a ScaleGestureDetector to the owning ScaleDetector's listener as a scale
 * factor plus focus point. Invalid factors are not passed on.
 */
package com.bj58.common.component;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	final ScaleDetector owner;

	ScaleListener(ScaleDetector owner){
		this.owner = owner;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		boolean handled = true;
		float scaleFactor = detector.getScaleFactor();

        // NaN or infinite factors are reported as unhandled, so the detector keeps measuring from
        // the last handled event instead of starting over.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
        	handled = false;
        } else {
        	owner.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        }
        return handled;
	} 

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true accepts every pinch, so onScale calls follow.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
