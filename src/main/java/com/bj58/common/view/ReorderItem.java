package com.bj58.common.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * One cell of an IMDragGridView and the slide that moves it during a reorder.
 */
class ReorderItem {
    View view;
    Animation animation;

    ReorderItem(IMDragGridView gridView) {
    }
}
