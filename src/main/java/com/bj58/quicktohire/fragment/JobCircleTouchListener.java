/*
 * Turns off JobCircleFragment's pull-to-refresh while a finger moves over the watched view, and
 * turns it back on when the gesture ends or is cancelled.
 */
package com.bj58.quicktohire.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动时禁用下拉刷新
 *
 */
class JobCircleTouchListener implements View.OnTouchListener {

    final JobCircleFragment fragment;

    JobCircleTouchListener(JobCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //打开刷新
                fragment.refreshLayout.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //取消刷新
                fragment.refreshLayout.setEnabled(false);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still receives and handles the
        // touch itself.
        return false;
    }
}
