package com.bj58.common.view;

import android.view.ViewTreeObserver;

/**
 * Once the grid has laid out the moved items, slides the shifted cells and makes the target the
 * new dragged position.
 */
class DragPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final IMDragGridView gridView;
    private final ViewTreeObserver observer;
    private final int newPosition;

    DragPreDrawListener(IMDragGridView gridView, ViewTreeObserver observer, int newPosition) {
        this.gridView = gridView;
        this.observer = observer;
        this.newPosition = newPosition;
    }

    @Override
    public boolean onPreDraw() {
        // Removed before anything else so this runs for one frame only; returning true lets that
        // frame draw.
        observer.removeOnPreDrawListener(this);
        // The old position is saved before dragPosition moves, so animateReorder gets both ends of
        // the move.
        gridView.oldPosition = gridView.dragPosition;
        gridView.dragPosition = newPosition;
        gridView.animateReorder(gridView.oldPosition, newPosition);
        return true;
    }
}
