/*
 * Keeps ContactsFragment's alphabetic bar in step with the contacts list while it scrolls. It
 * selects the first character of the sortKey of one visible contact.
 */
package com.bj58.quicktohire.fragment;

import android.widget.AbsListView;
import android.widget.Adapter;

import com.bj58.quicktohire.model.ContactsBean;

/**
 * Contacts滚动监听
 */
class ContactsScrollListener implements AbsListView.OnScrollListener {

    final ContactsFragment fragment;

    ContactsScrollListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        Adapter adapter = fragment.contactsList.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            // Once the last row is on screen, the last item is used instead of the top one, so the
            // bar can reach the final letter. For example, first 10, visible 8 and total 18 gives
            // position 17. The sortKey there must be non-empty for charAt(0).
            int position = firstVisibleItem + visibleItemCount >= totalItemCount ? totalItemCount - 1 : firstVisibleItem;
            char sortKey = ((ContactsBean) adapter.getItem(position)).sortKey.charAt(0);
            fragment.alphabeticBar.setCurrentSelectChar(sortKey);
        }
    }
}
