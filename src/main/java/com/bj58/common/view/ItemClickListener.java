package com.bj58.common.view;

/**
 * Tap on a cell of an IMDragGridView, by adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
