package com.prinera.android.common.format;

/** Another name of the number formatter; com.prinera.android.utils.NumberFormatUtil does the work. */
public class MoneyFormatter extends com.prinera.android.utils.NumberFormatUtil {
}
