/*
 * Stand-in for umeng's analytics agent (MobclickAgent). The served SDK sends its logs to umeng's own
 * hosts, which cannot be reached here; this keeps the configuration, the counts of each event and
 * the page being viewed in memory, and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {

    private static final Map<String, Integer> EVENTS = new HashMap<>();
    private static UMAnalyticsConfig config;
    private static String currentPage;
    private static boolean durationTrack = true;
    private static boolean catchExceptions = true;

    private MobclickAgent() {
    }

    public static final class UMAnalyticsConfig {
        final String appKey;
        final String channel;

        public UMAnalyticsConfig(Context context, String appKey, String channel) {
            this.appKey = appKey;
            this.channel = channel;
        }
    }

    public static synchronized void startWithConfigure(UMAnalyticsConfig configure) {
        config = configure;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        EVENTS.merge(eventId, 1, Integer::sum);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        onEvent(context, eventId);
    }

    public static synchronized void onPageStart(String page) {
        currentPage = page;
    }

    public static synchronized void onPageEnd(String page) {
        if (page != null && page.equals(currentPage)) {
            currentPage = null;
        }
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static synchronized void openActivityDurationTrack(boolean enabled) {
        durationTrack = enabled;
    }

    public static synchronized void setCatchUncaughtExceptions(boolean enabled) {
        catchExceptions = enabled;
    }
}
