package com.bj58.quicktohire.activity.freetel;

import android.view.View;
import android.view.animation.Animation;

/**
 * The dial pad is made visible before its show animation starts; at the end it is kept visible.
 */
class ShowViewListener implements Animation.AnimationListener {

    final FreetelActivity activity;

    ShowViewListener(FreetelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end of the animation acts; start and repeat leave the pad as the caller set it.
        activity.keyboardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
