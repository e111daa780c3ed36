/*
 * Hosts a background and a foreground view inside an inner RelativeLayout and lets the user pull
 * the foreground down to reveal the background, while the ScrollView still scrolls normally when
 * no drawer drag is under way. A drag can begin only while the scroll view sits at scrollY 0. The
 * foreground then follows the finger as an open fraction from 0 to 1 of the background's height,
 * and setOpenFraction also shifts the background for parallax and sets the shade strength. On
 * release a Scroller animation, played frame by frame in computeScroll, carries the foreground
 * fully open or closed, and the state ends as expanded or init. Once expanded, a further downward
 * pull stretches both children with top padding at a third of the finger distance.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

public class VerticalDrawerLayout extends ScrollView {

    /**
     * Drag lifecycle: INIT is closed, DRAGGING follows the finger, SETTLING plays the scroller,
     * and EXPANDED means the settle ended with the foreground at least 10 px from the top.
     */
    private final static int STATE_INIT = 0;
    private final static int STATE_DRAGGING = 1;
    private final static int STATE_SETTLING = 2;
    private final static int STATE_EXPANDED = 3;

    private int state = STATE_INIT;

    public static interface StateListener {
    }

    public static interface DragListener {
    }

    private StateListener stateListener;
    private DragListener dragListener;

    private boolean pendingScroll;

    /**
     * The ScrollView's only direct child; the addView overrides route every other view into it.
     */
    private RelativeLayout contentWrapper;
    private ImageView shadowView;
    private Scroller scroller;
    private VelocityTracker velocityTracker;

    private View backgroundView, foregroundView;

    /**
     * 是否启用视差效果
     */
    private boolean parallaxEnabled = true;
    /**
     * 是否启用渐变效果
     */
    private boolean shadeEnabled = true;
    /**
     * 渐变的透明度
     */
    private int shadeAlpha;
    /**
     * 渐变画笔
     */
    private final Paint shadePaint = new Paint();
    /**
     * 背景View的视差偏移量
     */
    private int backgroundOffset = 0;

    /**
     * 阴影开始渐变的距离
     */
    private int shadowThreshold;

    /**
     * 上一次触摸事件的Y坐标
     */
    private int lastMotionY;

    /**
     * 手指按下时的Y坐标
     */
    private int initialY = 0;

    /**
     * Compared with a third of the expanded pull distance; at its value of 0, any downward pull
     * reaches stage 1.
     */
    private int dragThreshold = 0;

    private int touchSlop;
    private float minVelocity;
    private float maxVelocity;

    /**
     * 展开后的下拉状态<br/>
     * 0 表示正在下拉，未超过阈值<br/>
     * 1 表示下拉超过阈值<br/>
     * 2 表示超过阈值后松手<br/>
     * 3 表示未超过阈值或已收回
     */
    private int dragState;

    /**
     * 跟踪正在拖拽的那个点
     */
    private int activePointerId;

    /**
     * 拖拽距离
     */
    private int dragDelta;

    /**
     * Latched true once the scroll view scrolls during a gesture, so no drawer drag can start
     * until the next ACTION_DOWN clears it.
     */
    private boolean scrolledSinceDown;

    public VerticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets the wrapper, declared with height 0, stretch to the full viewport
        // height.
        setFillViewport(true);
        setFadingEdgeLength(0);

        scroller = new Scroller(context, new DrawerInterpolator(this));
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        final float density = getResources().getDisplayMetrics().density;
        // Fling threshold in pixels per second, scaled by density: at density 2 this is 800 px/s.
        minVelocity = MIN_VELOCITY * density;
        maxVelocity = configuration.getScaledMaximumFlingVelocity();

        contentWrapper = new RelativeLayout(context);
        FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentWrapper.setLayoutParams(params);

        // Goes through the addView override, which passes the wrapper itself to ScrollView; views
        // added later, such as inflated XML children, land inside the wrapper.
        addView(contentWrapper);
    }

    /**
     * Each addView overload sends every child except the wrapper into the wrapper, so the
     * ScrollView keeps exactly one direct child.
     */
    @Override
    public void addView(View child) {
        if (child != contentWrapper) {
            contentWrapper.addView(child);
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (child != contentWrapper) {
            contentWrapper.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child != contentWrapper) {
            contentWrapper.addView(child, params);
        } else {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child != contentWrapper) {
            contentWrapper.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly two children are required: index 0 is the background and index 1 the foreground.
        if (contentWrapper.getChildCount() != 2) {
            throw new IllegalStateException(
                    "VerticalDrawerLayout must and only host two children, the first one use for the background, "
                            + "and the second for the foreground");
        }

        backgroundView = contentWrapper.getChildAt(0);
        foregroundView = contentWrapper.getChildAt(1);

        // The parallax offset is 20% of the background's unconstrained height: a 500 px background
        // gets an offset of 100 and starts with its top at -100.
        if (parallaxEnabled) {
            backgroundView.measure(MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED);
            backgroundOffset = (int) (backgroundView.getMeasuredHeight() * 0.2f);
            backgroundView.offsetTopAndBottom(-backgroundOffset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A layout pass resets positions set with offsetTopAndBottom, so the tops are saved here
        // and restored afterwards to keep the current drag position.
        int background = backgroundView.getTop();
        int foreground = foregroundView.getTop();

        super.onLayout(changed, l, t, r, b);

        int dispTop = backgroundView.getTop();
        if (dispTop != background) {
            backgroundView.offsetTopAndBottom(background - dispTop);
        }
        dispTop = foregroundView.getTop();
        if (dispTop != foreground) {
            foregroundView.offsetTopAndBottom(foreground - dispTop);
        }
        // An expanded drawer whose background has no height snaps the foreground back to top 0.
        if (state == STATE_EXPANDED && backgroundView.getHeight() == 0) {
            foregroundView.offsetTopAndBottom(0 - foregroundView.getTop());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Paints black over the exposed strip above the foreground; shadeAlpha 100 at closed gives
        // alpha 155, and 255 when fully open gives alpha 0.
        if (shadeEnabled) {
            shadePaint.setColor(Color.argb(255 - shadeAlpha, 0, 0, 0));
            canvas.drawRect(0, 0, foregroundView.getWidth(),
                    foregroundView.getTop(), shadePaint);
        }

        // The shadow view fades only while the foreground is within shadowThreshold pixels of
        // fully open and the drawer is not yet expanded.
        if (shadowView != null
                && backgroundView.getHeight() - foregroundView.getTop() <= shadowThreshold
                && state != STATE_EXPANDED) {
            shadowView.setAlpha(255 - (int) (255.0f * ((float) backgroundView.getHeight() - foregroundView
                    .getTop())) / shadowThreshold);
        }
    }

    /**
     * Clamps the new foreground top to the range 0 to the background's height, then converts it to
     * a fraction: with height 400, top 380 and delta +50, 430 is clamped to 400, giving 1.0.
     */
    private void dragBy(int deltaY) {
        int nextTop = foregroundView.getTop() + deltaY;

        if (nextTop < 0) {
            nextTop = 0;
        } else if (nextTop > backgroundView.getHeight()) {
            nextTop = backgroundView.getHeight();
        }

        final float openFraction = (float) nextTop
                / (float) backgroundView.getHeight();
        setOpenFraction(openFraction);
    }

    /**
     * Moves the foreground by the difference between its current top and height times interp, so
     * repeated calls are absolute rather than cumulative.
     */
    private void setOpenFraction(float interp) {
        final int top = foregroundView.getTop();
        final int nextTop = (int) (backgroundView.getHeight() * interp);

        foregroundView.offsetTopAndBottom(nextTop - top);

        if (top > 0) {
            if (dragListener != null) {
            }
        }

        // Puts the background top at backgroundOffset * interp - backgroundOffset: with offset 100
        // it moves from -100 when closed through -50 at half open to 0 when fully open.
        if (parallaxEnabled) {
            final int bg = backgroundView.getTop();
            final int dispTop = (int) (backgroundOffset * interp);
            backgroundView.offsetTopAndBottom((dispTop - bg) - backgroundOffset);
        }

        // Ranges from 100 closed to 255 fully open, feeding the shade alpha in dispatchDraw.
        shadeAlpha = (int) (100 + 155 * interp);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getActionMasked()) {
        // initialY anchors the expanded pull-down, and resetting dragState to 3 makes each gesture
        // start that pull from scratch.
        case MotionEvent.ACTION_DOWN:
            activePointerId = MotionEventCompat.getPointerId(ev, 0);
            lastMotionY = (int) MotionEventCompat.getY(ev, 0);
            scrolledSinceDown = false;
            resetVelocityTracker();
            velocityTracker.addMovement(ev);
            initialY = (int) ev.getY();
            dragState = 3;
            break;
        // Intercepts a move only when shouldStartDrag agrees; otherwise ScrollView's own
        // interception decides, so ordinary scrolling still works.
        case MotionEvent.ACTION_MOVE:
            intercepted = shouldStartDrag(ev);
            if (intercepted) {
                ensureVelocityTracker();
                velocityTracker.addMovement(ev);
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            onSecondaryPointerUp(ev);
            break;
        }
        return intercepted ? intercepted : super.onInterceptTouchEvent(ev);
    }

    /**
     * Needs the view at scrollY 0 with no scroll since the down event and movement beyond touch
     * slop; when expanded either direction qualifies, when closed only a downward move, and while
     * dragging or settling none.
     */
    private boolean shouldStartDrag(MotionEvent ev) {
        if (scrolledSinceDown || getScrollY() != 0) {
            return false;
        }

        final int y = (int) MotionEventCompat.getY(ev, MotionEventCompat
                .findPointerIndex(ev, activePointerId));
        if (Math.abs(y - lastMotionY) <= touchSlop) {
            return false;
        }
        if (state == STATE_EXPANDED) {
            return true;
        } else if (state == STATE_INIT) {
            if (y > lastMotionY) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
        case MotionEvent.ACTION_DOWN:
            activePointerId = MotionEventCompat.getPointerId(ev, 0);
            lastMotionY = (int) MotionEventCompat.getY(ev, 0);
            scrolledSinceDown = false;
            resetVelocityTracker();
            velocityTracker.addMovement(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            final int y = (int) MotionEventCompat.getY(ev, MotionEventCompat
                    .findPointerIndex(ev, activePointerId));

            // Expanded pull-down with a divide-by-three resistance; dragState 2 freezes it after
            // release until the next ACTION_DOWN resets it.
            if (dragState != 2) {
                int currentY = (int) ev.getY();
                // An upward move while expanded falls to the else branch, where shouldStartDrag
                // accepts either direction and begins closing the drawer.
                if (state == STATE_EXPANDED && currentY - initialY > 0) {
                    currentY = (int) ev.getY();
                    if (dragState == 1) {
                        if ((currentY - initialY) / 3 < dragThreshold && currentY - initialY > 0) {
                            dragState = 0;
                            if (dragListener != null) {
                            }
                        }
                    }
                    if (dragState == 0) {
                        pendingScroll = true;
                        if ((currentY - initialY) / 3 >= dragThreshold) {
                            dragState = 1;
                            if (dragListener != null) {
                            }
                        } else if (currentY - initialY <= 0) {
                            dragState = 3;
                            if (dragListener != null) {
                            }
                        }
                    }
                    if (dragState == 3 && currentY - initialY > 0) {
                        pendingScroll = false;
                        dragState = 0;
                        if (dragListener != null) {
                        }
                    }

                    if (dragState == 1 || dragState == 0) {
                        // Stretch example with dragThreshold 30: a finger 120 px below initialY
                        // gives 40, which reaches stage 1 and sets background padding 10 and
                        // foreground padding 40.
                        backgroundView.setPadding(0, (currentY - initialY) / 3 - dragThreshold, 0, 0);
                        foregroundView.setPadding(0, (currentY - initialY) / 3, 0, 0);
                    }
                } else {
                    if (state == STATE_DRAGGING) {
                        dragBy(y - lastMotionY);
                        lastMotionY = y;
                    } else if (shouldStartDrag(ev)) {
                        // A downward move subtracts the slop so the foreground does not jump: a 30
                        // px move with slop 8 opens it by 22 px.
                        int deltaY = y - lastMotionY;
                        if (deltaY > 0) {
                            deltaY -= touchSlop;
                        } else {
                            deltaY = -deltaY + touchSlop;
                        }
                        dragBy(deltaY);
                        lastMotionY = y;
                        setState(STATE_DRAGGING);
                    }
                    // Velocity samples are collected during the drag so ACTION_UP can pick the
                    // fling direction.
                    ensureVelocityTracker();
                    velocityTracker.addMovement(ev);
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            // Releasing an expanded pull: stage 0 falls back to stage 3, stage 1 becomes stage 2,
            // storing a third of the pull in dragDelta, and both paddings are cleared.
            if (dragState != 2 && state == STATE_EXPANDED) {
                if (dragState == 0) {
                    dragState = 3;
                    if (dragListener != null) {
                    }
                }
                if (dragState == 1) {
                    dragState = 2;
                    dragDelta = ((int) ev.getY() - initialY) / 3;
                    if (dragListener != null) {
                    }
                }
                backgroundView.setPadding(0, 0, 0, 0);
                foregroundView.setPadding(0, 0, 0, 0);
            }
            // A positive (downward) velocity settles fully open and anything else settles closed:
            // with height 400, top 300 and velocity +1200, the scroll runs from 300 by +100.
            if (state == STATE_DRAGGING) {
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int velocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker,
                        activePointerId);
                final int delta;
                if (velocity > 0) {
                    delta = backgroundView.getHeight();
                } else {
                    delta = 0;
                }
                final int startTop = foregroundView.getTop();
                scroller.startScroll(0, startTop, 0, delta - startTop,
                        computeAnimationDuration(delta - startTop, velocity,
                                backgroundView.getHeight()));
                invalidate();
                setState(STATE_SETTLING);

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            onSecondaryPointerUp(ev);
            break;
        }
        // Any state other than INIT consumes the event; in INIT the ScrollView handles it.
        final boolean consumed = state != STATE_INIT
                || super.onTouchEvent(ev);

        scrolledSinceDown = scrolledSinceDown || getScrollY() > 0;

        return consumed;
    }

    /**
     * When the tracked finger lifts, tracking moves to the other of the first two pointers and
     * lastMotionY is rebased to it, so the next move does not jump.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionY = (int) MotionEventCompat.getY(ev, newPointerIndex);
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    /**
     * Each frame applies the scroller's Y as an open fraction and ends early once Y reaches the
     * final value; the new state is INIT if the top is within 10 px of 0, otherwise EXPANDED.
     */
    @Override
    public void computeScroll() {
        if (state == STATE_SETTLING) {
            boolean keepGoing = scroller.computeScrollOffset();
            final int y = scroller.getCurrY();
            final int delta = y - foregroundView.getTop();
            if (delta != 0) {
                setOpenFraction((float) y / (float) backgroundView.getHeight());
            }
            if (keepGoing && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }

            if (!keepGoing) {
                int newState;
                if (Math.abs(foregroundView.getTop()) < 10) {
                    newState = STATE_INIT;
                } else {
                    newState = STATE_EXPANDED;
                }
                setState(newState);
                if (newState == STATE_INIT && dragListener != null) {
                }
            }
            // Schedules the next frame so computeScroll runs again until the state leaves
            // SETTLING.
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            super.computeScroll();
        }
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
        }
    }

    /**
     * Creates a tracker only when none exists and keeps the samples already collected.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Starts a gesture with an empty tracker, reusing the existing one if present.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Upper bound in milliseconds on any settle animation.
     */
    private static final int DUR_MAX = 600;

    private static final float MIN_VELOCITY = 400f;

    /**
     * A velocity below the minimum counts as 0 and one above the maximum is clamped; the distance
     * is eased by a sine of the travel ratio over the view height, then duration is 4 * 1000 *
     * distance / velocity ms, or 256 * (|dy| / maxY + 1) with no fling.
     */
    private int computeAnimationDuration(int dy, int velocity, int maxY) {
        // 速度过小视为0，过大则限制在最大速度
        final int minimum = (int) minVelocity;
        final int maximum = (int) maxVelocity;
        final int absVelocity = Math.abs(velocity);
        if (absVelocity < minimum) {
            velocity = 0;
        } else if (absVelocity > maximum) {
            velocity = velocity > 0 ? maximum : -maximum;
        }
        int duration = 0;
        if (dy == 0) {
            return duration;
        }
        // Example: height 800 and dy 400 give ratio 0.5, sine 0 and distance 400; at 2000 px/s
        // that is 800 ms, capped to 600, while with no fling, dy 200 and maxY 400 yield 384 ms.
        final int height = getHeight();
        final int halfHeight = height / 2;
        final float distance = (float) Math.sin((float) ((Math.min(1.0f, (float) Math.abs(dy) / height) - 0.5f)
                * 0.4712389167638204)) * halfHeight + halfHeight;
        if (Math.abs(velocity) > 0) {
            duration = 4 * Math
                    .round(1000 * Math.abs(distance / Math.abs(velocity)));
        } else {
            duration = (int) (256 * ((float) Math.abs(dy) / (float) maxY + 1));
        }
        return Math.min(duration, DUR_MAX);
    }
}
