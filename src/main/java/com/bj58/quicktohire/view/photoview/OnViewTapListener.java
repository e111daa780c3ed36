package com.bj58.quicktohire.view.photoview;

import android.view.View;

/**
 * Tap anywhere on a PhotoView, at view coordinates.
 */
public interface OnViewTapListener {
    /**
     * x and y are pixels from the view's top-left corner.
     */
    void onViewTap(View view, float x, float y);
}
