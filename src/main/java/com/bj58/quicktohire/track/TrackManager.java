package com.bj58.quicktohire.track;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts app sessions: each start() on the main screen records one launch and its time in the
 * "track" preferences, for the server address set at startup.
 */
public class TrackManager {

    private static String serverUrl;

    /**
     * Static and set only by the constructor. start() does nothing until a TrackManager has been
     * built. It holds the application context, not the activity.
     */
    private static Context context;

    public TrackManager(Activity activity) {
        context = activity.getApplicationContext();
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void start() {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("track", Context.MODE_PRIVATE);
        // Reads, increments and writes back in one step. apply() stores asynchronously. serverUrl
        // plays no part in counting.
        prefs.edit().putInt("launch_count", prefs.getInt("launch_count", 0) + 1)
                .putLong("last_launch", System.currentTimeMillis()).apply();
    }
}
