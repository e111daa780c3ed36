/*
 * Delayed step that turns a held press into a drag on the grid. It does nothing if dragging is not
 * allowed or no cell was pressed. Otherwise it marks the drag, vibrates, stops the parent
 * scrolling, and replaces the cell with its floating image at the touch-down point.
 */
package com.bj58.common.view;

import android.view.View;

/**
 * Runs after the long-press delay: hides the pressed cell and shows its floating copy.
 */
class LongPressRunnable implements Runnable {
    private final IMDragGridView gridView;

    LongPressRunnable(IMDragGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void run() {
        if (!gridView.canDrag() || gridView.dragView == null) {
            return;
        }
        gridView.isDragging = true;
        if (gridView.vibrator != null) {
            gridView.vibrator.vibrate(50);
        }
        gridView.setParentScrollAble(false);
        gridView.dragView.setVisibility(View.INVISIBLE);
        gridView.showDragImage(gridView.dragBitmap, gridView.downX, gridView.downY);
    }
}
