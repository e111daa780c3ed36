package com.bj58.chat.group.util;

import android.os.Environment;

/**
 * External storage checks for voice recording.
 */
public class SdCardUtil {

    /** True when external storage is mounted writable. */
    public static boolean isAvailable() {
        // A read-only mount is a different state and counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
