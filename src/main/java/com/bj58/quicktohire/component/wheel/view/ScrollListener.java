package com.bj58.quicktohire.component.wheel.view;

/**
 * 滚动监听器接口
 *
 */
public interface ScrollListener {
    /**
     * 开始滚动
     */
     void onScrollStart();

    /**
     * 滚动偏移值
     * @param delta 偏移量
     */
     void onScrollBy(int delta);

    /**
     * 滚动结束
     */
     void onScrollEnd();

    /**
     * 滚动停止后的调整
     */
     void onFling();
}
