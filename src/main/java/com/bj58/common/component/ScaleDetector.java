/*
 * Adds pinch detection to pointer tracking: every event goes first to a ScaleGestureDetector,
 * whose ScaleListener reports scale steps, and then to the pointer tracking logic. isScaling
 * reports whether that detector is in the middle of a gesture.
 */
package com.bj58.common.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public class ScaleDetector extends PointerTrackingDetector {
	
	/**
	 * Created in the constructor with a ScaleListener that points back to this detector.
	 */
	protected final ScaleGestureDetector scaleDetector;

	public ScaleDetector(Context context) {
		super(context);
		ScaleListener sl = new ScaleListener(this);
		scaleDetector = new ScaleGestureDetector(context, sl);
	}

	@Override
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}

}
