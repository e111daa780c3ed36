package com.prinera.android.common.util;

/** Another name of CommonUtils, which does the work. */
public class NetworkUtil extends CommonUtils {
}
