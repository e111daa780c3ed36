/*
 * Keeps one active pointer during multi-touch so that coordinates read through getActiveX and
 * getActiveY follow a single finger. onTouchEvent updates the active pointer id from the action,
 * converts it to an index for the current event and then passes the event to TouchDetectorBase,
 * which reads coordinates through those two methods.
 */
package com.bj58.common.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.bj58.common.util.MotionEventUtils;

@TargetApi(5)
public class PointerTrackingDetector extends TouchDetectorBase {

    /**
     * Minus one means no gesture is in progress.
     */
    private int pointerId = -1;
    /**
     * Recomputed on every event, because the same pointer id can sit at a different index in
     * different events.
     */
    private int pointerIndex = 0;
    
	public PointerTrackingDetector(Context context) {
		super(context);
	}

	@Override
	float getActiveX(MotionEvent ev) {
		try {
            // When the stored index is invalid, for example -1 after findPointerIndex finds no
            // match, the exception falls back to the event's first pointer.
            return ev.getX(pointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
	}

	@Override
	float getActiveY(MotionEvent ev) {
		try {
            return ev.getY(pointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // The first finger down becomes the active pointer.
            pointerId = ev.getPointerId(0);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            pointerId = -1;
            break;
        case MotionEvent.ACTION_POINTER_UP:
            final int pointerIndex = MotionEventUtils.getPointerIndex(ev.getAction());
            // These locals shadow the fields; this.pointerId below refers to the stored active
            // pointer.
            final int pointerId = ev.getPointerId(pointerIndex);
            if (pointerId == this.pointerId) {
            	// The active pointer went up; switch to the other pointer.
            	final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
            	this.pointerId = ev.getPointerId(newPointerIndex);
            	// The inherited last position is reset to the remaining pointer, so it matches the
            	// pointer now tracked.
            	lastX = ev.getX(newPointerIndex);
            	lastY = ev.getY(newPointerIndex);
            }
            break;
		}
		// Without an active pointer, pointer id 0 is looked up instead.
		pointerIndex = ev.findPointerIndex(pointerId != -1 ? pointerId : 0);
		return super.onTouchEvent(ev);
	}

}
