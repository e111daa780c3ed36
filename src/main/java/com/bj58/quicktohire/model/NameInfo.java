/*
 * Holds a name with its display text, pinyin filter text, initial and checked flag; the
 * constructor swaps null strings for defaults so every string field starts non-null.
 */
package com.bj58.quicktohire.model;

public class NameInfo {

    /** full name */
    public String name;

    /** display name(name or number, etc) */
    public String displayName;

    /** pinyin of display name(filter for display name) */
    public String pinyin;

    public String initial;

    /** is checked */
    public boolean checked;

    /**
     * A null name blanks both name and displayName even when a displayName is given; otherwise a
     * null displayName falls back to name, so ("abc", null, ...) displays "abc".
     */
    public NameInfo(String name, String displayName, String pinyin, String initial, boolean checked) {
        if (null != name) {
            this.name = name;
            if (null != displayName) {
                this.displayName = displayName;
            } else {
                this.displayName = this.name;
            }
        } else {
            this.name = "";
            this.displayName = "";
        }
        if (null != pinyin) {
            this.pinyin = pinyin;
        } else {
            this.pinyin = "";
        }
        if (null != initial) {
            this.initial = initial;
        } else {
            this.initial = "";
        }

        this.checked = checked;
    }

    /**
     * Full name
     * 
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Display name
     * 
     * @return String
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setDisplayName(String name) {
        this.displayName = name;
    }
}
