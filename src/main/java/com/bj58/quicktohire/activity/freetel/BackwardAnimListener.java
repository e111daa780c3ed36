/*
 * Ends the backward swing of the waiting-call avatar and starts the forward one, so with
 * ForwardAnimListener the two rotations alternate for as long as the page runs.
 */
package com.bj58.quicktohire.activity.freetel;

import android.view.animation.Animation;

class BackwardAnimListener implements Animation.AnimationListener {

    /**
     * 等待接通页面的父Activity
     */
    final WatingCallActivity activity;

    BackwardAnimListener (WatingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * 第二段动画播放完毕后，立即播放正向动画，头像来回做摇头动画
     * @param animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Rewinds the finished animation so the forward listener can start it again from its
        // beginning.
        activity.backwardAnim.reset();
        activity.photoImage.startAnimation(activity.forwardAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
