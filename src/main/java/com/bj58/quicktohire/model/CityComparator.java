/*
 * Orders CityListBean.City objects ascending by sortKey, comparing through CityListBean's shared
 * collator.
 */
package com.bj58.quicktohire.model;

import java.util.Comparator;

final class CityComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Non-City elements throw ClassCastException at this cast.
        return compareByKey((CityListBean.City) o1, (CityListBean.City) o2);
    }

    public int compareByKey(CityListBean.City b1, CityListBean.City b2) {
        return CityListBean.collator.compare(b1.sortKey, b2.sortKey);
    }
}
