/*
 * Orders ContactsBean objects ascending by sortKey through ContactsBean's shared collator;
 * ContactsSortKeyDescComparator is its reverse.
 */
package com.bj58.quicktohire.model;

import java.util.Comparator;

final class ContactsSortKeyComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Non-ContactsBean elements throw ClassCastException here.
        return compareBySortKey((ContactsBean) o1, (ContactsBean) o2);
    }

    public int compareBySortKey(ContactsBean b1, ContactsBean b2) {
        return ContactsBean.collator.compare(b1.sortKey, b2.sortKey);
    }
}
