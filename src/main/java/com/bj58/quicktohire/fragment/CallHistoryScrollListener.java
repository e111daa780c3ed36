/*
 * Tells the owning CallHistoryFragment's listener "hide" as soon as the user starts dragging the
 * RecyclerView; every other scroll state sends nothing.
 */
package com.bj58.quicktohire.fragment;

import android.support.v7.widget.RecyclerView;

/**
 * 滚动监听
 */
class CallHistoryScrollListener extends RecyclerView.OnScrollListener {

    final CallHistoryFragment fragment;

    CallHistoryScrollListener(CallHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The value 1 tested below is RecyclerView.SCROLL_STATE_DRAGGING; the idle and settling
        // states are ignored.
        super.onScrollStateChanged(recyclerView, newState);
        // 开始拖动时隐藏
        if (newState == 1) {
            fragment.listener.onVisibilityChanged("hide");
        }
    }
}
