/*
 * Finishes hiding FreetelActivity's dial keyboard: the layout becomes GONE only once its hide
 * animation ends, so the animation stays visible while it plays.
 */
package com.bj58.quicktohire.activity.freetel;

import android.view.View;
import android.view.animation.Animation;

/**
 * 拨号键盘布局的消失动画监听器
 */
class HideViewListener implements Animation.AnimationListener {

    final FreetelActivity activity;

    HideViewListener(FreetelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * 消失动画播放完毕后，将布局设置为不可见
     * @param animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.keyboardLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
