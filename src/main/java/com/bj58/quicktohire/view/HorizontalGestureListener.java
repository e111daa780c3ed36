/*
 * Turns gestures on a HorizontalListView into scrolling and item callbacks. Down and fling go to
 * the list view's own handlers, a scroll adds its horizontal distance to nextX and asks for
 * layout, and taps and long presses are matched to the child under the finger. Child i on screen
 * maps to adapter position leftViewIndex + 1 + i.
 */
package com.bj58.quicktohire.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return this.listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return this.listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // nextX is changed under the list view's monitor, the same lock HorizontalListObserver
        // holds when setting dataChanged.
        synchronized (this.listView) {
            this.listView.nextX += (int) distanceX;
        }
        this.listView.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The first child containing the tap wins; with leftViewIndex 4, a tap on the third child
        // (i = 2) reports position 7 and its adapter id to the click listener, then to the
        // selection listener. Returns true even when no child was hit.
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View child = this.listView.getChildAt(i);
            if (isInsideView(e, child)) {
                if (this.listView.onItemClickListener != null) {
                    this.listView.onItemClickListener.onItemClick(this.listView, child,
                            this.listView.leftViewIndex + 1 + i, this.listView.adapter
                                    .getItemId(this.listView.leftViewIndex + 1 + i));
                }
                if (this.listView.onItemSelectedListener != null) {
                    this.listView.onItemSelectedListener.onItemSelected(this.listView, child,
                            this.listView.leftViewIndex + 1 + i, this.listView.adapter
                                    .getItemId(this.listView.leftViewIndex + 1 + i));
                }
                break;
            }

        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View child = this.listView.getChildAt(i);
            if (isInsideView(e, child)) {
                if (this.listView.onItemLongClickListener != null) {
                    this.listView.onItemLongClickListener.onItemLongClick(this.listView, child,
                            this.listView.leftViewIndex + 1 + i, this.listView.adapter
                                    .getItemId(i + (this.listView.leftViewIndex + 1)));

                }
                break;
            }

        }
    }

    /**
     * Compares in screen coordinates on both sides, the view's location on screen against the
     * event's raw point, so the list's own offset does not matter. Rect.contains counts the left
     * and top edges but not the right and bottom.
     */
    private boolean isInsideView(MotionEvent e, View v) {
        Rect r = new Rect();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        r.set(location[0], location[1], location[0] + v.getWidth(),
                location[1] + v.getHeight());
        if (r.contains((int) e.getRawX(), (int) e.getRawY())) {
            return true;
        }
        return false;
    }

}
