/*
 * Holds an id, a name and a list of child City entries. It also carries a static comparator that
 * orders City objects by sortKey, using a Collator built for Locale.CHINA. Each City can carry a
 * PinyinSearchUnit supplied from outside.
 */
package com.bj58.quicktohire.model;

import com.pinyin.model.PinyinSearchUnit;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CityListBean implements Serializable {
    static Comparator<Object> collator = Collator.getInstance(Locale.CHINA);
    /**
     * The collator result is returned unchanged, so sorting with this comparator orders cities by
     * sortKey in ascending collation order.
     */
    public static Comparator<City> mAscComparator = new Comparator<City>() {
        @SuppressWarnings("unchecked")
        @Override
        public int compare(City o1, City o2) {
            // The collator result is used as is, so cities come out in ascending
            // sortKey order.
            return collator.compare(o1.sortKey, o2.sortKey);
        }
    };
    public List<City> child;
    public String id;
    public String name;

    @Override
    public String toString() {
        return "CityListBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", child=" + child +
                '}';
    }

    /**
     * City is an inner, non-static class. Each instance keeps a reference to the CityListBean that
     * created it, and serializing a City also serializes that outer bean.
     */
    public class City implements Serializable {
        public String name;
        public String id;
        public String sortKey;
        /**
         * This class never sets the search unit itself, so getNamePinyinSearchUnit returns null
         * until setNamePinyinSearchUnit is called.
         */
        private PinyinSearchUnit mNamePinyinSearchUnit;

        public PinyinSearchUnit getNamePinyinSearchUnit() {
            return mNamePinyinSearchUnit;
        }

        public void setNamePinyinSearchUnit(PinyinSearchUnit pinyinSearchUnit) {
            this.mNamePinyinSearchUnit = pinyinSearchUnit;
        }

        @Override
        public String toString() {
            // toString leaves out sortKey and the search unit.
            return "City{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
