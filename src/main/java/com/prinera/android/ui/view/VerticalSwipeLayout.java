/*
 * Wraps one content view between inflated top and bottom views, plus a center view drawn above
 * them, to support pull-to-refresh in both directions. After inflation the child list is rebuilt
 * as top, content, bottom, center, with the top view placed above the visible area and the bottom
 * view below it. A vertical move beyond touch slop that no child under the finger can scroll in
 * that direction starts a drag, and content, top and bottom move together by the finger distance
 * divided by dragResistance. On release or cancel, a pull past the top or bottom view's height,
 * when the SwipeListener allows it, animates the content out past the layout's edge and ends in
 * the refreshing state; otherwise it animates back to 0. computeScroll plays the Scroller
 * animation and applies the pending state when it finishes, and moves are ignored while refreshing
 * or settling.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.ResourceIds;
import com.prinera.android.common.util.CommonUtils;

public class VerticalSwipeLayout extends RelativeLayout {

    public static interface SwipeListener {
        boolean canPullDown();

        boolean canPullUp();
    }

    public static interface StateListener {
    }

    /**
     * States start at 1, so -1 in pendingState never matches one of them.
     */
    private final static int STATE_INIT = 1; // 初始状态
    private final static int STATE_DRAGGING = 2; // 拖拽中
    private final static int STATE_SETTLING = 3; // 释放中
    private final static int STATE_REFRESHING = 4;

    private int state = STATE_INIT;

    /**
     * Layout resource ids read from the styled attributes at indices 0, 1 and 2; a missing one
     * yields -1 and makes the constructor throw.
     */
    private int topLayoutId;
    private int centerLayoutId;
    private int bottomLayoutId;

    private View topView;
    private View bottomView;

    private View centerView;
    private ViewGroup contentView;

    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * Kept for the LayoutInflater used in onFinishInflate.
     */
    private Context context;

    private SwipeListener swipeListener;
    private StateListener stateListener;

    /**
     * 跟踪正在拖拽的那个点
     */
    private int activePointerId;

    /**
     * 上一次偏移前内容的顶部位置
     */
    private int lastContentTop;

    /**
     * 上一次触摸事件的Y坐标
     */
    private int lastY;

    /**
     * 开始拖拽时的Y坐标，用于计算偏移量
     */
    private int dragStartY;

    private int touchSlop;
    private float minVelocity;
    private float maxVelocity;

    /**
     * 拖动阻尼系数，越大拖起来越难
     */
    private float dragResistance = 2.0f;

    /**
     * 刷新状态
     */
    private boolean refreshing;

    /**
     * 禁用拖拽刷新
     */
    private boolean disableSwipe;

    /**
     * The state applied when the settle animation finishes; it stays -1 until the first release
     * that starts a settle.
     */
    private int pendingState = -1;

    public VerticalSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);

        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.StyleableIds.loadingLayoutAttrs);

        topLayoutId = a.getResourceId(0, -1);
        centerLayoutId = a.getResourceId(1, -1);
        bottomLayoutId = a.getResourceId(2, -1);

        if (topLayoutId == -1 || centerLayoutId == -1 || bottomLayoutId == -1) {
            throw new IllegalArgumentException(
                    "missing topLoadingLayout, centerLoadingLayout or bottomLoadingLayout attribute");
        }

        scroller = new Scroller(context, new SwipeInterpolator(this));
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        final float density = getResources().getDisplayMetrics().density;
        // Fling threshold in pixels per second scaled by density: 400 becomes 1200 at density 3.
        minVelocity = MIN_VELOCITY * density;
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The single declared child must be a ViewGroup; any other type fails the cast below.
        if (getChildCount() != 1) {
            throw new IllegalStateException(
                    "PullToRefreshLayout must and only host one children");
        }

        contentView = (ViewGroup) getChildAt(0);
        // All children are removed and added back in a fixed order; the center view goes last, so
        // it draws on top and is the first child that canChildScroll hit-tests.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        topView = inflater.inflate(topLayoutId, this, false);
        centerView = inflater.inflate(centerLayoutId, this, false);
        bottomView = inflater.inflate(bottomLayoutId, this, false);

        addView(topView);
        addView(contentView);
        addView(bottomView);
        addView(centerView);

        post(new InflateFinishedRunnable(this));
    }

    /**
     * Set by the first touch that reaches onInterceptTouchEvent; from then on onMeasure no longer
     * repositions the top and bottom views.
     */
    private boolean touchIntercepted;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!touchIntercepted) {
            // Puts the top view just above the visible area (a 120 px top view gets top -120) and
            // the bottom view starting at the layout's bottom edge.
            topView.offsetTopAndBottom(0 - topView.getMeasuredHeight()
                    - topView.getTop());
            bottomView
                    .offsetTopAndBottom(getMeasuredHeight() - bottomView.getTop());
        }
    }

    /**
     * When set, the next onLayout lifts the content by the top view's height once and then clears
     * the flag.
     */
    private boolean pendingOffset;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout resets positions set with offsetTopAndBottom, so the three tops are saved here
        // and restored afterwards to keep the drag offset.
        int topOld = topView.getTop();
        int bottomOld = bottomView.getTop();
        int contentTopOld = contentView.getTop();

        super.onLayout(changed, l, t, r, b);

        int dispTop = topView.getTop();
        if (dispTop != topOld) {
            topView.offsetTopAndBottom(topOld - dispTop);
        }
        dispTop = bottomView.getTop();
        if (dispTop != bottomOld) {
            bottomView.offsetTopAndBottom(bottomOld - dispTop);
        }
        dispTop = contentView.getTop();
        if (dispTop != contentTopOld) {
            contentView.offsetTopAndBottom(contentTopOld - dispTop);
        }
        if (pendingOffset) {
            pendingOffset = false;
            contentView.offsetTopAndBottom(-topView.getHeight());
        }
    }

    /**
     * Busy means refreshing or settling; both touch handlers skip drag handling while it is true.
     */
    private boolean isBusy() {
        return refreshing || state == STATE_REFRESHING
                || state == STATE_SETTLING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        touchIntercepted = true;
        // With swipe disabled nothing is intercepted and the down position is not recorded.
        if (disableSwipe) {
            LogUtils.d("common", "onInterceptTouchEvent, mDisableSwipe quit");
            return intercepted;
        }

        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            activePointerId = MotionEventCompat.getPointerId(ev, 0);
            lastY = (int) MotionEventCompat.getY(ev, 0);
            resetVelocityTracker();
            velocityTracker.addMovement(ev);
            break;
        case MotionEvent.ACTION_MOVE: {
            final int pointerIndex = MotionEventCompat.findPointerIndex(ev,
                    activePointerId);
            final int x = (int) MotionEventCompat.getX(ev, pointerIndex);
            final int y = (int) MotionEventCompat.getY(ev, pointerIndex);

            final int dy = y - lastY;
            // A move is intercepted only if it passes the slop and no child under the finger can
            // scroll that way; checkV is false for this view, so only its descendants count.
            intercepted = shouldStartSwipe(ev);
            if (intercepted) {
                if (!canChildScroll(this, false, dy, x, y)) {
                	intercepted = true;
                } else {
                    intercepted = false;
                }
            }
            if (intercepted) {
                ensureVelocityTracker();
                velocityTracker.addMovement(ev);
            }
            break;
        }
        case MotionEvent.ACTION_POINTER_UP:
            onSecondaryPointerUp(ev);
            break;
        }
        LogUtils.d("common", "onInterceptTouchEvent, motion "
                + CommonUtils.describeMotion(ev, activePointerId));
        return intercepted;
    }

    /**
     * Only vertical distance is tested, so a horizontal move never starts a swipe.
     */
    private boolean shouldStartSwipe(MotionEvent ev) {
        final int y = (int) MotionEventCompat.getY(ev, MotionEventCompat
                .findPointerIndex(ev, activePointerId));
        return Math.abs(y - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (MotionEventCompat.getActionMasked(ev)) {
        case MotionEvent.ACTION_DOWN:
            activePointerId = MotionEventCompat.getPointerId(ev, 0);
            lastY = (int) MotionEventCompat.getY(ev, 0);
            resetVelocityTracker();
            velocityTracker.addMovement(ev);

            LogUtils.d("common", "switch down");
            break;
        case MotionEvent.ACTION_MOVE:
            if (!isBusy()) {
                final int pointerIndex = MotionEventCompat.findPointerIndex(ev,
                        activePointerId);
                final int x = (int) MotionEventCompat.getX(ev, pointerIndex);
                final int y = (int) MotionEventCompat.getY(ev, pointerIndex);

                final int dy = y - lastY;

                // While dragging, the content top follows (y - dragStartY) / dragResistance: a
                // finger 100 px below dragStartY with resistance 2 gives top 50.
                if (state == STATE_DRAGGING) {
                    dragBy(y - lastY);
                    setState(STATE_DRAGGING);
                    lastY = y;
                } else if (shouldStartSwipe(ev)) {
                    if (!canChildScroll(this, false, dy, x, y)) {
                        dragStartY = lastY = y;
                        // The first offset removes the slop: dy 20 with slop 8 and resistance 2
                        // moves the content 6 px.
                        int dragBy = dy > 0 ? dy - touchSlop : dy + touchSlop;
                        dragBy(dragBy);
                        setState(STATE_DRAGGING);
                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Keeps ancestors from taking over the gesture once the drag has
                            // started.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
            // Samples are added even while busy, so the tracker exists for the next release.
            ensureVelocityTracker();
            velocityTracker.addMovement(ev);
            LogUtils.d("common", "switch move");
            break;
        case MotionEvent.ACTION_POINTER_UP:
            onSecondaryPointerUp(ev);
            LogUtils.d("common", "switch pointer up");
            break;
        case MotionEvent.ACTION_CANCEL:
        // Cancel is handled like a release so the content always settles.
        case MotionEvent.ACTION_UP:
            if (!isBusy() && state == STATE_DRAGGING) {
                int initialVelocity;
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                initialVelocity = (int) VelocityTrackerCompat
                        .getYVelocity(velocityTracker, activePointerId);

                int delta;
                final boolean refreshing;

                final int top = contentView.getTop();
                // Pulled down: refreshing needs listener permission, or no listener, and a top at
                // least the top view's height; with resistance 2 and a 120 px top view, the finger
                // must move about 240 px.
                if (top > 0) {
                    delta = 0;
                    refreshing = (swipeListener == null
                            || swipeListener.canPullDown())
                            && top >= topView.getHeight();
                    if (refreshing) {
                        delta = this.getHeight() + topView.getHeight();
                    }
                } else {
                    delta = 0;
                    refreshing = (swipeListener == null
                            || swipeListener.canPullUp())
                            && top <= -bottomView.getHeight();
                    if (refreshing) {
                        delta = -this.getHeight() - bottomView.getHeight();
                    }
                }

                // Local value that shadows the field; it is copied to the field before settling
                // starts.
                int pendingState = refreshing ? STATE_REFRESHING : STATE_INIT;

                final int startTop = contentView.getTop();
                final int dy = delta - startTop;

                // Used as the page length in the no-fling duration: the top view's height when
                // pulled down, otherwise the bottom view's.
                int initialVelocityMax = startTop > 0 ? topView.getHeight()
                        : bottomView.getHeight();
                int mMinimum = (int) minVelocity;
                int mMaximum = (int) maxVelocity;
                int absVelocity = Math.abs(initialVelocity);
                if (absVelocity < mMinimum) {
                    initialVelocity = 0;
                } else if (absVelocity > mMaximum) {
                    initialVelocity = initialVelocity > 0 ? mMaximum
                            : -mMaximum;
                }
                int duration = 0;

                if (dy == 0) {
                    duration = 0;
                } else {
                    final int height = getHeight();

                    final int halfHeight = height / 2;
                    final float distanceRatio = Math
                            .min(1f, (float) Math.abs(dy) / height);
                    final float distanceInfluenceForSnapDuration = (float) Math
                            .sin((float) ((distanceRatio - 0.5f) * 0.4712389167638204));
                    final float distance = halfHeight + halfHeight
                            * distanceInfluenceForSnapDuration;

                    initialVelocity = Math.abs(initialVelocity);
                    if (initialVelocity > 0) {
                        duration = 4 * Math.round(1000
                                * Math.abs(distance / initialVelocity));
                    } else {
                        // No-fling example: dy 150 with a 120 px page gives (1.25 + 1) * 256 = 576
                        // ms, under the 600 ms cap.
                        final float pageDelta = (float) Math.abs(dy)
                                / initialVelocityMax;
                        duration = (int) ((pageDelta + 1) * DRAG_DURATION);
                    }
                    duration = Math.min(duration, DUR_MAX);
                }

                scroller.startScroll(0, startTop, 0, dy, duration);
                invalidate();
                this.pendingState = pendingState;
                setState(STATE_SETTLING);

                LogUtils.d("common", "switch up");
            }
            // The tracker is released on every release or cancel, whether or not a settle began;
            // the next down obtains a new one.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
        }
        LogUtils.d("common", "onTouchEvent, motion "
                + CommonUtils.describeMotion(ev, activePointerId));
        // Every event is consumed, including ACTION_DOWN, so this view keeps receiving the rest of
        // the gesture.
        return true;
    }

    /**
     * When the tracked finger lifts, dragStartY shifts by the same jump as lastY, so their
     * difference and the content position stay put: lastY 300 and dragStartY 100 with the new
     * finger at 500 become 500 and 300.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            final int y = (int) MotionEventCompat.getY(ev, newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);

            dragStartY = dragStartY + (y - lastY);
            lastY = y;
        }
    }

    /**
     * Computes the target top from the finger distance since dragStartY, divided by dragResistance
     * and truncated by the int cast, then moves by the difference from the current top.
     */
    private void dragBy(int deltaY) {
        offsetContent((int) ((lastY + deltaY - dragStartY) / dragResistance)
                - contentView.getTop());
        invalidate();
    }

    /**
     * All three views move together, so the top and bottom views stay attached to the content
     * edges.
     */
    private void offsetContent(int delta) {
        lastContentTop = contentView.getTop();
        topView.offsetTopAndBottom(delta);
        contentView.offsetTopAndBottom(delta);
        bottomView.offsetTopAndBottom(delta);
    }

    @Override
    public void computeScroll() {
        // Each frame moves the content to the scroller's Y, stops early once the final Y is
        // reached, and applies pendingState after the scroller reports it has finished.
        if (state == STATE_SETTLING) {
            boolean keepGoing = scroller.computeScrollOffset();
            final int y = scroller.getCurrY();
            final int delta = y - contentView.getTop();
            if (delta != 0) {
                offsetContent(delta);
            }
            if (keepGoing && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }

            if (!keepGoing && !scroller.computeScrollOffset()) {
                setState(pendingState);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            super.computeScroll();
        }
    }

    /**
     * Stores the state that isBusy and the touch handlers read.
     */
    final void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            contentView.getTop();
        }

        switch (newState) {
        case STATE_REFRESHING:
            if (swipeListener != null) {
                if (contentView.getTop() > 0) {
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Recursive hit test: maps the point into each child's coordinates, adding the parent's
     * scroll, and reports whether any view under the point can scroll vertically toward -dx; a
     * positive (downward) move asks whether it can still scroll toward its start.
     */
    private boolean canChildScroll(View view, boolean checkV, int dx, int x,
            int y) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            final int count = group.getChildCount();
            // Count backwards - let topmost views consume scroll distance
            // first.
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft()
                        && x + scrollX < child.getRight() && y + scrollY >= child.getTop()
                        && y + scrollY < child.getBottom()
                        && canChildScroll(child, true, dx,
                                x + scrollX - child.getLeft(), y + scrollY
                                        - child.getTop())) {
                    return true;
                }
            }
        }

        // Only nested calls pass checkV true, so the root's own scrollability is never tested.
        return checkV && ViewCompat.canScrollVertically(view, -dx);
    }

    /**
     * Creates a tracker only if none exists and keeps samples from earlier moves.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Starts each gesture with an empty tracker, reusing an existing one.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Upper bound in milliseconds on a settle animation.
     */
    private static final int DUR_MAX = 600;
    /**
     * Base duration in milliseconds for a settle without a fling, scaled by 1 plus the distance in
     * pages.
     */
    private static final int DRAG_DURATION = 256;
    private static final float MIN_VELOCITY = 400f;
}
