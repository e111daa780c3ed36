/*
 * Models one phone contact for a pinyin-searchable list: the name is turned into a
 * PinyinSearchUnit once, in the constructor, and matchKeywords, mMatchStartIndex and mMatchLength
 * record the outcome of the latest search. Extra numbers of the same contact become child beans in
 * multipleContacts, sharing the lookup key, name and sort key. The three shared static comparators
 * give ascending, descending and search-result orderings.
 */
package com.bj58.quicktohire.model;

import com.pinyin.model.PinyinSearchUnit;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * One phone contact (or call log entry shown as one) with its pinyin sort key and the state of
 * the last search match. A contact with several numbers keeps the extra ones in
 * multipleContacts.
 */
public class ContactsBean {

    /**
     * Collator for the Chinese locale, shared by all instances.
     */
    static Collator collator = Collator.getInstance(Locale.CHINA);

    @SuppressWarnings("unchecked")
    public static Comparator<ContactsBean> mAscComparator = new ContactsSortKeyComparator();

    @SuppressWarnings("unchecked")
    public static Comparator<ContactsBean> mDescComparator = new ContactsSortKeyDescComparator();

    @SuppressWarnings("unchecked")
    public static Comparator<ContactsBean> mSearchComparator = new ContactsMatchIndexComparator();

    /**
     * Records whether the last match hit the name or the phone number; SearchByNull, the starting
     * value, means no match recorded yet.
     */
    public enum SearchByType {
        SearchByNull, SearchByName, SearchByPhoneNumber
    }

    public long id;
    public String lookUpKey;
    public String name;
    public String phone;
    public String originPhone;
    public String sortKey;
    public SearchByType mSearchByType = SearchByType.SearchByNull;
    public int mMatchStartIndex;
    public int mMatchLength;
    /**
     * Starts empty; filled only through addMultipleContact.
     */
    public List<ContactsBean> multipleContacts = new ArrayList<ContactsBean>();

    private final PinyinSearchUnit namePinyinSearchUnit;
    private final StringBuilder matchKeywords = new StringBuilder();

    /**
     * The search unit is built from name here and the field is final, so later assigning a new
     * name does not rebuild it.
     */
    public ContactsBean(String lookUpKey, String name, String phone) {
        this.lookUpKey = lookUpKey;
        this.name = name;
        this.phone = phone;
        this.namePinyinSearchUnit = new PinyinSearchUnit(name);
    }

    /** Adds another number of the same contact. */
    public static void addMultipleContact(ContactsBean contact, String phone) {
        // Ignores null input and a number equal to the primary one; with phone "123", adding "123"
        // does nothing.
        if (contact == null || phone == null || phone.equals(contact.phone)) {
            return;
        }
        // Also skips numbers already stored, so adding "456" twice leaves one extra entry.
        for (ContactsBean other : contact.multipleContacts) {
            if (phone.equals(other.phone)) {
                return;
            }
        }
        ContactsBean other = new ContactsBean(contact.lookUpKey, contact.name, phone);
        // Copies the sort key as it is now, so the extra number sorts beside its primary; later
        // changes to the primary's key are not carried over.
        other.sortKey = contact.sortKey;
        contact.multipleContacts.add(other);
    }

    public PinyinSearchUnit getNamePinyinSearchUnit() {
        return namePinyinSearchUnit;
    }

    public StringBuilder getMatchKeywords() {
        return matchKeywords;
    }

    /**
     * Clears before appending so earlier keywords never linger; null leaves the builder empty.
     */
    public void setMatchKeywords(String keywords) {
        matchKeywords.setLength(0);
        if (keywords != null) {
            matchKeywords.append(keywords);
        }
    }
}
