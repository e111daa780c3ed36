package com.bj58.quicktohire.component.wheel.view;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 轮子的滚动器: turns drags and flings into onScrollBy steps for its ScrollListener. Message 0 runs
 * a drag fling; when it ends the listener aligns the wheel (onFling), run as message 1; when that
 * ends the scroll is over (onScrollEnd).
 */
public class FlingScroller {
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_ALIGN = 1;
    private static final int ALIGN_DURATION = 400;

    final ScrollListener listener;
    final Scroller scroller;
    final Handler handler;
    int lastY;
    private float lastTouchedY;
    private boolean scrollingPerformed;
    private final GestureDetector gestureDetector;

    public FlingScroller(Context context, ScrollListener listener) {
        this.listener = listener;
        scroller = new Scroller(context, new DecelerateInterpolator());
        handler = new FlingHandler(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // lastY restarts at 0 with every scroller run, matching its start position of 0.
                lastY = 0;
                // Bounds of ±MAX_VALUE/2 leave the fling practically unlimited while differences
                // between two y values still fit in an int.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                sendMessage(MESSAGE_SCROLL);
                return true;
            }
        });
        // Without long press, holding the finger still before moving or flinging does not end
        // fling detection.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchedY = event.getY();
            // A touch stops any fling or alignment in progress so the finger takes over at once.
            scroller.forceFinished(true);
            handler.removeMessages(MESSAGE_SCROLL);
            handler.removeMessages(MESSAGE_ALIGN);
            break;
        case MotionEvent.ACTION_MOVE:
            // Truncated to whole pixels; lastTouchedY moves only when at least one pixel was
            // applied, so slow sub-pixel moves add up until they reach a pixel.
            int distanceY = (int) (event.getY() - lastTouchedY);
            if (distanceY != 0) {
                startScrolling();
                listener.onScrollBy(distanceY);
                lastTouchedY = event.getY();
            }
            break;
        }
        // A plain drag ends here on ACTION_UP; a detected fling ends through its own messages
        // instead.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScrollAnimation();
        }
        // Always consumed so the rest of the gesture keeps arriving.
        return true;
    }

    /**
     * Scrolls by distance pixels against the offset (distance = current offset brings it to 0) in
     * time ms, 0 for the default.
     */
    public void fling(int distance, int time) {
        scroller.forceFinished(true);
        lastY = 0;
        // Example: fling(d, 0) runs d pixels over 400 ms.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : ALIGN_DURATION);
        sendMessage(MESSAGE_ALIGN);
        startScrolling();
    }

    public void stop() {
        scroller.forceFinished(true);
    }

    private void sendMessage(int what) {
        // At most one message is pending: a new scroll or alignment replaces whatever was queued.
        handler.removeMessages(MESSAGE_SCROLL);
        handler.removeMessages(MESSAGE_ALIGN);
        handler.sendEmptyMessage(what);
    }

    private void startScrolling() {
        // onScrollStart fires once until finishFling resets the flag, so a drag, its fling and the
        // alignment count as one scroll.
        if (!scrollingPerformed) {
            scrollingPerformed = true;
            listener.onScrollStart();
        }
    }

    /** A drag or fling has ended: align the wheel on an item. */
    void finishScrollAnimation() {
        listener.onFling();
        // If onFling started an alignment the scroller is running and the end waits for it;
        // otherwise the scroll ends now.
        if (scroller.isFinished()) {
            finishFling();
        }
    }

    /** The wheel stands still again. */
    void finishFling() {
        if (scrollingPerformed) {
            listener.onScrollEnd();
            scrollingPerformed = false;
        }
    }
}
