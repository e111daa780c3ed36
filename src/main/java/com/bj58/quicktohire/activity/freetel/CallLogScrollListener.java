/*
 * Hides FreetelActivity's dial keyboard as soon as the user begins dragging the list this listener
 * is attached to.
 */
package com.bj58.quicktohire.activity.freetel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表滚动监听器，开始拖动时隐藏拨号键盘
 */
class CallLogScrollListener extends RecyclerView.OnScrollListener {
    final FreetelActivity activity;

    CallLogScrollListener(FreetelActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 当RecyclerView滑动状态改变时回调
     * @param recyclerView 滑动的RecyclerView
     * @param newState 改变后的状态
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the start of a drag triggers hiding, and only while the keyboard is visible; idle
        // or settling states and an already hidden keyboard leave it alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && activity.keyboardLayout.getVisibility() == View.VISIBLE) { // 用户开始拖动
            activity.hideKeyboard();
        }
    }
}
