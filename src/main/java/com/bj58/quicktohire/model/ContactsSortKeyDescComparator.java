/*
 * Orders ContactsBean objects descending by sortKey using ContactsBean's shared collator.
 */
package com.bj58.quicktohire.model;

import java.util.Comparator;

final class ContactsSortKeyDescComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareBySortKeyDesc((ContactsBean) o1, (ContactsBean) o2);
    }

    public int compareBySortKeyDesc(ContactsBean b1, ContactsBean b2) {
        // Passing b2 first reverses the ascending collator order.
        return ContactsBean.collator.compare(b2.sortKey, b1.sortKey);
    }
}
