package com.prinera.android.common.util;

/** Another name of the number formatter; com.prinera.android.utils.NumberFormatUtil does the work. */
public class NumberUtil extends com.prinera.android.utils.NumberFormatUtil {
}
