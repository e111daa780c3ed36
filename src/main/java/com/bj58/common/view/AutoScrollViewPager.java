/*
 * Advances the pager on a timer. startAutoScroll posts scrollTask on a main-looper Handler. Each
 * run moves one page and posts itself again after interval ms, until stopAutoScroll clears the
 * flag and removes the pending post. Detaching from the window removes the pending post but leaves
 * autoScrolling as it was.
 */
package com.bj58.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager that moves to the next page every interval while auto scroll is on, wrapping from
 * the last page to the first.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Delay in milliseconds; a new value takes effect at the next repost, not for a run already
     * waiting.
     */
    private long interval = 1500;
    private boolean autoScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // The flag check ends the chain even if a run was already queued when stopAutoScroll
            // was called.
            if (!autoScrolling) {
                return;
            }
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first keeps repeated start calls from stacking two chains that would double the
        // page rate.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With zero or one page there is nothing to move, but the task still reposts and keeps
        // polling.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // With three pages on page 2, next is 3, so the pager jumps back to page 0 without
        // animation.
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
