/*
 * The empty checks differ: isEmpty(String) is true only for null or length 0, isNotNull also
 * rejects the text "null", and isBlank also rejects whitespace only.
 */
package com.bj58.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks on strings and values.
 */
public class StringUtils {

    /**
     * Matches a 1 followed by exactly ten digits, checked after trimming.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * Also accepts a landline: 0, then two or three digits, an optional hyphen, then seven or
     * eight digits, for example 010-12345678.
     */
    private static final Pattern PHONE = Pattern.compile("^(1\\d{10}|0\\d{2,3}-?\\d{7,8})$");

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** A null value, or one whose text is empty or "null". */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0 || "null".equals(value.toString());
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotNull(String text) {
        return !isEmpty((Object) text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }
}
