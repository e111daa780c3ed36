/*
 * Ends the forward swing of the waiting-call avatar and starts the backward one; with
 * BackwardAnimListener this keeps the avatar rocking back and forth.
 */
package com.bj58.quicktohire.activity.freetel;

import android.view.animation.Animation;

class ForwardAnimListener implements Animation.AnimationListener {

    /**
     * 等待接通页面的父Activity
     */
    final WatingCallActivity activity;

    ForwardAnimListener(WatingCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * 第一段动画播放完毕后，立即播放反向动画，头像来回做摇头动画
     * @param animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Rewinds the finished animation so the backward listener can start it again from its
        // beginning.
        activity.forwardAnim.reset();
        activity.photoImage.startAnimation(activity.backwardAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
