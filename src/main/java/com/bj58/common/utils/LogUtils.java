package com.bj58.common.utils;

import android.util.Log;

/**
 * Log lines tagged with the class that writes them.
 */
public class LogUtils {

    public static void debug(Class<?> owner, String message) {
        // String.valueOf writes a null message as the text "null".
        Log.d(owner.getSimpleName(), String.valueOf(message));
    }

    public static void log(Class<?> owner, String message) {
        Log.i(owner.getSimpleName(), String.valueOf(message));
    }
}
