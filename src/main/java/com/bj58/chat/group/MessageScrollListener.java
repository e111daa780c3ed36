package com.bj58.chat.group;

import android.widget.AbsListView;

/**
 * When the list comes to rest on its first message, older messages are loaded as by a pull.
 */
class MessageScrollListener implements AbsListView.OnScrollListener {
    final GroupChatActivity activity;

    MessageScrollListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops at the top; the loading and refreshing checks keep a
        // second load from starting while one runs.
        if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0
                && activity.hasMoreMessages && !activity.isLoadingMore && !activity.swipeLayout.isRefreshing()) {
            // Shows the pull spinner first, so the load runs exactly as a user pull would.
            activity.swipeLayout.setRefreshing(true);
            new LoadMoreRefreshListener(activity).onRefresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
