/*
 * Orders ContactsBean objects so an earlier mMatchStartIndex comes first.
 */
package com.bj58.quicktohire.model;

import java.util.Comparator;

final class ContactsMatchIndexComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return compareByMatchStart((ContactsBean) o1, (ContactsBean) o2);
    }

    public int compareByMatchStart(ContactsBean b1, ContactsBean b2) {
        // Subtraction gives the sign: start 2 versus 5 yields -3, placing the first bean earlier.
        int result = b1.mMatchStartIndex - b2.mMatchStartIndex;
        if (result == 0) {
            result = b2.mMatchStartIndex - b1.mMatchStartIndex;
        }
        return result;
    }
}
