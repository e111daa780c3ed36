/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.util.DateUtils: decides whether two
 * message times are close enough to share one time stamp in a chat list.
 */
package com.easemob.util;

public class DateUtils {

    private static final long CLOSE_ENOUGH_MILLIS = 30 * 1000;

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MILLIS;
    }
}
