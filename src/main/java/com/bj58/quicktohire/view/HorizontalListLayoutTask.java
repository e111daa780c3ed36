/*
 * Runnable that only requests a new layout of the list view, for posting to run later.
 */
package com.bj58.quicktohire.view;

class HorizontalListLayoutTask implements Runnable {

    final HorizontalListView listView;

    HorizontalListLayoutTask(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }

}
