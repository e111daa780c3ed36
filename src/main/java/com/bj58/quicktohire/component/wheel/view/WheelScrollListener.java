/*
 * Adapts scroll-engine callbacks to the wheel view. On start it flags scrolling. It applies each
 * delta and clamps the built-up offset to plus or minus the view height, stopping the fling when
 * clamped. On end it resets the offset and redraws, and after a fling it springs any leftover
 * offset over one pixel back to zero.
 */
package com.bj58.quicktohire.component.wheel.view;

/**
 * 当滚轮有动作时的处理器
 *
 */
class WheelScrollListener implements ScrollListener {
    final WheelView wheel;

    WheelScrollListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onScrollStart() {
        wheel.isScrolling = true;
        wheel.startScrolling();
    }

    @Override
    public void onScrollBy(int delta) {
        wheel.doScroll(delta);//按偏移量滚动
        int height = wheel.getHeight();//获取高度
        // Example: height 300 and offset 320 leave offset at 300 and stop the fling.
        if (wheel.scrollOffset > height) {//滚动距离大于高度
            wheel.scrollOffset = height;
            wheel.flingScroller.stop();
        } else if (wheel.scrollOffset < -height) {//滚动距离小于负高度
            wheel.scrollOffset = -height;
            wheel.flingScroller.stop();
        }
    }

    @Override
    public void onScrollEnd() {
        if (wheel.isScrolling) {//如果当前在滚动
            wheel.stopScrolling();//告知，停
            wheel.isScrolling = false;
        }
        wheel.scrollOffset = 0;//重置
        wheel.invalidate();//重绘
    }

    @Override
    public void onFling() {
        if (Math.abs(wheel.scrollOffset) > 1) {//偏移超过1时滚回对齐
            wheel.flingScroller.fling(wheel.scrollOffset, 0);
        }
    }
}
