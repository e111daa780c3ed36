/*
 * Drives a scroll animation one frame per message. Each message advances the FlingScroller's inner
 * scroller, sends the Y change since the last frame to its listener, and re-posts itself until the
 * scroller finishes. It then runs the finishing method chosen by the message's what code.
 */
package com.bj58.quicktohire.component.wheel.view;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动动画的处理器，逐帧驱动滚动
 *
 */
class FlingHandler extends Handler {
    final FlingScroller scroller;
    //构造方法
    FlingHandler(FlingScroller scroller) {
        this.scroller = scroller;
    }

	@Override
    public void handleMessage(Message msg) {
		//计算当前的滚动位置
        scroller.scroller.computeScrollOffset();
        //当前的Y坐标
        int currY = scroller.scroller.getCurrY();
        //得到偏移量
        int delta = scroller.lastY - currY;
        //记录为上一次的y坐标
        scroller.lastY = currY;
        if (delta != 0) {
        //通知监听器滚动的距离
            scroller.listener.onScrollBy(delta);
        }
        // Forces the scroller to finish once it is less than one pixel from the final Y, which
        // ends the re-post loop below.
        if (Math.abs(currY - scroller.scroller.getFinalY()) < 1) {
        //已接近最终y
            scroller.scroller.getFinalY();
            //终止
            scroller.scroller.forceFinished(true);
        }
        //如果没有执行结束，则将msg再一次传给handler
        if (!scroller.scroller.isFinished()) {
            // Re-sends the same what code, so the last frame still knows which finishing method to
            // call.
            scroller.handler.sendEmptyMessage(msg.what);
        }//执行结束后按消息类型收尾
        else if (msg.what == 0) {
            scroller.finishScrollAnimation();
        } else {
            scroller.finishFling();
        }
    }
}
