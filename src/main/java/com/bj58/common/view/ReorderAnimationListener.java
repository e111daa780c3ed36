package com.bj58.common.view;

import android.view.animation.Animation;

/**
 * Blocks further reorders while the slides run and allows them again when the last one ends.
 */
class ReorderAnimationListener implements Animation.AnimationListener {
    private final IMDragGridView gridView;

    ReorderAnimationListener(IMDragGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Any slide starting blocks reorders, even if an earlier one already did.
        gridView.allowReorder = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each ended slide counts down; reorders come back once animCount reaches zero or below.
        gridView.animCount--;
        if (gridView.animCount <= 0) {
            gridView.allowReorder = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
