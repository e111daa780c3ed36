/*
 * ExpandableListView that registers itself as its own scroll listener and forwards both scroll
 * callbacks to any listener stored by setOnScrollListener. onTouchEvent drives a load state, but
 * only while loadMoreListener is non-null. Moves set state 2 when loading is allowed, the footer's
 * bottom is within 3 pixels of the list's and the finger moves up, and state 1 otherwise. Lifting
 * the finger in state 2 sets state 3, which later moves leave unchanged.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

public class LoadMoreExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private int loadState;
    private ViewGroup footer;
    private LoadMoreListener loadMoreListener;
    private AbsListView.OnScrollListener scrollListener;
    private boolean canLoadMore;
    private float lastY;
    
    public static interface LoadMoreListener {
    }

    public LoadMoreExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overridden setOnScrollListener only stores a listener, so super is the sole way to
        // register with the framework.
        super.setOnScrollListener(this);
    }
    
    /**
     * Repeating the current state does nothing.
     */
    private void setLoadState(int state) {
        if (state != loadState) {
            loadState = state;
            if (loadMoreListener != null) {
                LoadMoreListener listener = loadMoreListener;
            }
        }
    }
    
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Stored instead of registered; onScroll and onScrollStateChanged forward to it.
        this.scrollListener = listener;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (loadMoreListener != null) {
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (loadState != 3) {
                        // footer is read only when canLoadMore is true, because the &&
                        // short-circuits. lastY > y means the finger is moving upward.
                        if (canLoadMore && footer.getBottom() - getBottom() < 3 && lastY > y)
                            setLoadState(2);
                        else
                            setLoadState(1);
                    }
                    lastY = y;
                    break;

                case MotionEvent.ACTION_UP:
                    if (loadState == 2) {
                        setLoadState(3);
                        LoadMoreListener listener = loadMoreListener;
                    }
                    break;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (null != scrollListener)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (null != scrollListener)
            scrollListener.onScrollStateChanged(view,
                    scrollState);
    }
}
