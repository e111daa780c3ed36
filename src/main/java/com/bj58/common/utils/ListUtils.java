/*
 * Treats a null list as size 0, so callers need no null check.
 */
package com.bj58.common.utils;

import java.util.List;

/**
 * Null-safe list helpers.
 */
public class ListUtils {

    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
