/*
 * Touch listener that claims every touch event it receives.
 */
package com.bj58.common.component;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费全部触屏事件的监听器
 * <p/>
 * Class ConsumeTouchListener
 */
class ConsumeTouchListener implements View.OnTouchListener {

    final JobCompanyLocalImagePager	pager;

    ConsumeTouchListener(JobCompanyLocalImagePager pager) {
        this.pager = pager;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so the view's own touch handling and the
        // views behind it never see it.
        return true;
    }
}
