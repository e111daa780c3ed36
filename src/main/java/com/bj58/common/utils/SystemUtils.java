package com.bj58.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * State of the app's process.
 */
public class SystemUtils {

    /** True when the app's process is not the one the user is looking at. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // With no process list the state is unknown and counts as background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named like the package is checked.
            if (process.processName.equals(context.getPackageName())) {
                // Visible but not foreground importance also counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
