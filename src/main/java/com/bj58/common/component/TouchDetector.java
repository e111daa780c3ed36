/*
 * Contract for touch detectors: set a MatrixChangeListener, report whether a scale gesture is
 * active, and consume motion events.
 */
package com.bj58.common.component;

import android.view.MotionEvent;

public interface TouchDetector {
    void setListener(MatrixChangeListener listener);
    boolean isScaling();
    boolean onTouchEvent(MotionEvent ev);
}
