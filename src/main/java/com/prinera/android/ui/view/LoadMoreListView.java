/*
 * Tracks whether the list is scrolled to its last item and, while a load-more listener is set,
 * turns touch moves and releases into a small state value: 1 for an ordinary drag, 2 for a drag at
 * the bottom while more data is flagged, and 3 after a release from 2. The view registers itself
 * as its own scroll listener and passes both scroll callbacks on to any listener the caller
 * supplies through setOnScrollListener.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener
{
	private LoadMoreListener loadMoreListener;
	private AbsListView.OnScrollListener scrollListener;
	private boolean hasMore;
	private boolean atBottom;
	private int scrollState;

	public LoadMoreListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Calls the superclass setter directly because the override below only stores the caller's
		// listener; this registration is what makes onScroll and onScrollStateChanged run at all.
		super.setOnScrollListener(this);
	}

	/**
	 * Assigns only when the value actually changes, so repeated moves in the same state leave it
	 * untouched.
	 */
	private void setScrollState(int state)
	{
		if (state != this.scrollState)
		{
			this.scrollState = state;
			if (loadMoreListener != null)
			{
				LoadMoreListener localLoadMoreListener1 = this.loadMoreListener;
			}
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		this.atBottom = false;
		if (getChildCount() > 0)
		{
			View lastChild = getChildAt(-1 + getChildCount());
			// The list counts as at the bottom only when the final adapter item is visible and the
			// last child's bottom is at most 10 pixels past getBottom; for example 805 against 800
			// passes, 815 does not.
			if ((view.getLastVisiblePosition() == -1 + totalItemCount) && (lastChild.getBottom() - getBottom() <= 10))
				this.atBottom = true;
		}
		if (this.scrollListener == null)
			return;
		this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int newState)
	{
		if (this.scrollListener == null)
			return;
		this.scrollListener.onScrollStateChanged(view, newState);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener)
	{
		this.scrollListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		if (this.loadMoreListener != null)
		{
			event.getY();
			switch (event.getAction())
			{
				// Releasing while in state 2 moves to state 3.
				case MotionEvent.ACTION_UP:
					if (this.scrollState == 2)
					{
						setScrollState(3);
						LoadMoreListener localLoadMoreListener = this.loadMoreListener;
					}
					break;
				// Once state 3 is reached, further moves never change the
				// state.
				case MotionEvent.ACTION_MOVE:
					if (this.scrollState != 3)
					{
						if (this.hasMore && this.atBottom)
						{
							setScrollState(2);
							break;
						}
						setScrollState(1);
					}
					break;
				default:
					break;
			}
		}
		return super.onTouchEvent(event);
	}

	public static abstract interface LoadMoreListener
	{
	}
}
