package com.prinera.android.ui.view.pullrefresh;

import android.widget.AbsListView;

/**
 * Turns list scrolling into two facts for an OnScrollStateListener: whether the list rests (not
 * scrolling) and whether it is at its top. Reaching the last item at rest asks the list for more.
 */
public class NotifyingScrollListener implements AbsListView.OnScrollListener {

	public interface OnScrollStateListener {
		void onScrollStateChanged(boolean visible, boolean isTop);
	}

	private final PullToRefreshBase<?> refreshView;
	private OnScrollStateListener listener;

	public NotifyingScrollListener(PullToRefreshBase<?> refreshView) {
		this.refreshView = refreshView;
	}

	public void setOnScrollStateListener(OnScrollStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This resting flag is what the listener receives as "visible".
		boolean resting = scrollState == SCROLL_STATE_IDLE;
		// An empty list counts as at its top. Otherwise the first row's top must be at or below 0,
		// with padding not counted, unlike isReadyForPullStart.
		boolean isTop = view.getChildCount() == 0
				|| (view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= 0);
		if (listener != null) {
			listener.onScrollStateChanged(resting, isTop);
		}
		// Fires only when scrolling stops at the end, so a fling past the end asks once. The count
		// includes header and footer rows.
		if (resting && view.getCount() > 0 && view.getLastVisiblePosition() >= view.getCount() - 1) {
			refreshView.onReachEnd();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
