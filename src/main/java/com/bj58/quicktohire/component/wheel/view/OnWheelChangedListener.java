/*
 * Fired by WheelView.setCurrentItem with the previous and the new item index.
 */
package com.bj58.quicktohire.component.wheel.view;

/**
 * 轮子当前项改变的监听器
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
