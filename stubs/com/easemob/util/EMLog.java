/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.util.EMLog: the SDK's logger, written
 * to the Android log.
 */
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
