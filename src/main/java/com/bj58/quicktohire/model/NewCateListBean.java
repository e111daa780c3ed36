package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

/**
 * A job category with its sub-categories (the category filter of the job list).
 */
public class NewCateListBean implements Serializable {
    public String id;
    public String name;
    public String logo;
    /**
     * child stays null until filled; check before iterating.
     */
    public List<Child> child;

    /** A sub-category. */
    public static class Child implements Serializable {
        public String id;
        public String name;
    }
}
