/*
 * Every availability check reduces to getNetworkType, which asks the ConnectivityManager for the
 * active network.
 */
package com.bj58.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkUtils {

    /** The ConnectivityManager type of the connected network, or -1 when there is none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting counts as absent.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != -1;
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
