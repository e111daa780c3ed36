/*
 * Fired by WheelView's startScrolling and stopScrolling around a drag or fling.
 */
package com.bj58.quicktohire.component.wheel.view;

/**
 * 轮子开始、结束滚动的监听器
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
