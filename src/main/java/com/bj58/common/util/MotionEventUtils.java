package com.bj58.common.util;

import android.view.MotionEvent;

/**
 * Helpers for multi-touch events.
 */
public class MotionEventUtils {

    /** The index of the pointer a pointer-down or pointer-up action refers to. */
    public static int getPointerIndex(int action) {
        // For example, ACTION_POINTER_DOWN for the second pointer is 0x0105, which gives index 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
