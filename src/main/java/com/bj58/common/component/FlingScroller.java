/*
 * Implements ScrollerBase on top of an OverScroller, passing fling, forceFinished, isFinished and
 * the current position straight to it. Callers start a fling, then poll isScrolling, which
 * advances the animation to the current time, and read getCurrX and getCurrY after each poll.
 */
package com.bj58.common.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class FlingScroller extends ScrollerBase {

	/**
	 * Protected so ModernScroller can drive the same instance.
	 */
	protected final OverScroller scroller;
	private boolean finishPending = false;
	
	public FlingScroller(Context context){
		scroller = new OverScroller(context);
	}

	// Runs one extra computeScrollOffset() while a finish is pending.
	@Override
	public boolean isScrolling(){
		if(finishPending){
			scroller.computeScrollOffset();
			finishPending = false;
		}
		// computeScrollOffset updates the current position and returns true while the animation
		// has not finished.
		return scroller.computeScrollOffset();
	}
	
	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}
	
	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}

	@Override
	public int getCurrX() {
		return scroller.getCurrX();
	}

	@Override
	public int getCurrY() {
		return scroller.getCurrY();
	}

}
