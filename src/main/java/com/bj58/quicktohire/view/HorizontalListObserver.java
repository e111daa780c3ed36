/*
 * Relays adapter changes to the list view: a change sets dataChanged under its lock and redraws,
 * while invalidation calls reset first and then redraws.
 */
package com.bj58.quicktohire.view;

import android.database.DataSetObserver;

class HorizontalListObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalListObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        synchronized (this.listView) {
            this.listView.dataChanged = true;
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

}
