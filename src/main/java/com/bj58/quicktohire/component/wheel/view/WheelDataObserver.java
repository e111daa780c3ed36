/*
 * Passes adapter data-set notifications on to the wheel view: a change refreshes items with false
 * and an invalidation refreshes them with true.
 */
package com.bj58.quicktohire.component.wheel.view;

import android.database.DataSetObserver;

/**
 *    轮子的数据观察者
 */
class WheelDataObserver extends DataSetObserver {
    final WheelView wheel;

    //构造方法
    WheelDataObserver(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged() {
        wheel.updateItems(false);
    }

    @Override
    public void onInvalidated() {
        wheel.updateItems(true);
    }
}
