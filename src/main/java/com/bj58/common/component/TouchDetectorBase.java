/*
 * Tracks the last position of the active pointer. Once a move has gone at least the system touch
 * slop from the down point, it reports each further step to the listener as a translation and
 * moves the reference point along. getActiveX/Y and isScaling are the hooks a subclass overrides.
 * While isScaling returns true, drag steps still advance the reference point but are not reported.
 */
package com.bj58.common.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns one-finger moves into translations for its MatrixChangeListener once they pass the touch
 * slop; subclasses pick the tracked pointer and add scaling.
 */
public abstract class TouchDetectorBase implements TouchDetector {
    MatrixChangeListener listener;
    float lastX;
    float lastY;
    private final float touchSlop;
    private boolean dragging;

    public TouchDetectorBase(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setListener(MatrixChangeListener listener) {
        this.listener = listener;
    }

    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            lastX = getActiveX(ev);
            lastY = getActiveY(ev);
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float x = getActiveX(ev);
            float y = getActiveY(ev);
            float dx = x - lastX;
            float dy = y - lastY;
            if (!dragging) {
                // Slop is the straight-line distance from the down point, since lastX and lastY
                // only move once dragging starts: dx 3 and dy 4 give 5. After that, dragging stays
                // true until up or cancel.
                dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
            }
            if (dragging) {
                if (listener != null && !isScaling()) {
                    listener.onTranslate(dx, dy);
                }
                lastX = x;
                lastY = y;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            break;
        }
        return true;
    }
}
