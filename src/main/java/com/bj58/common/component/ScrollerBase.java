package com.bj58.common.component;

/**
 * A fling scroller as the zoom views use it, whatever Scroller class serves it underneath.
 */
public abstract class ScrollerBase {

    public abstract boolean isFinished();

    /** Advances the scroll; true while it still runs. */
    public abstract boolean isScrolling();

    public abstract int getCurrX();

    public abstract int getCurrY();

    /**
     * Starts a fling from (startX, startY), bounded by minX..maxX and minY..maxY. overX and overY
     * are the overshoot allowed past those bounds.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);
}
