package com.prinera.android.common.utils;

/** Another name of com.prinera.android.common.util.CommonUtils, which does the work. */
public class CommonUtils extends com.prinera.android.common.util.CommonUtils {
}
