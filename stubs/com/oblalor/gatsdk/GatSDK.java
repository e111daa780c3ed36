// Stand-in for the entry point of the GatSDK bug-report SDK (its GatSDK class is absent; the rest of
// com.oblalor.gatsdk stays out of the build). It keeps its settings and counts in process and sends
// nothing anywhere.
package com.oblalor.gatsdk;

import android.content.Context;

public class GatSDK {

    private static Context context;
    private static String appState;
    private static boolean collectLogcat;
    private static boolean collectScreenshot;
    private static int activeCount;

    public static synchronized void init(Context context, String appState) {
        GatSDK.context = context.getApplicationContext();
        GatSDK.appState = appState;
    }

    public static synchronized void collectLogcat(boolean collect) {
        collectLogcat = collect;
    }

    public static synchronized void collectScreenshot(boolean collect) {
        collectScreenshot = collect;
    }

    /** Counts one activation (app start) of this process. */
    public static synchronized void activeCount() {
        activeCount++;
    }
}
