package com.prinera.android.util;

/** Another name of the number formatter; com.prinera.android.utils.NumberFormatUtil does the work. */
public class NumberFormatUtil extends com.prinera.android.utils.NumberFormatUtil {
}
