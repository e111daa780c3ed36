// Stand-in for a statistics facade (com.stats.agent, no artifact) that hands each call on to
// umeng's MobclickAgent (a stand-in here).
package com.stats.agent;

import android.content.Context;

public class StatAgent {

    public static void onEvent(Context context, String eventId) {
        Analytics.onEvent(context, eventId);
    }

    public static void onPageStart(String pageName) {
        Analytics.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        Analytics.onPageEnd(pageName);
    }

    public static void onResume(Context context) {
        Analytics.onResume(context);
    }

    public static void onPause(Context context) {
        Analytics.onPause(context);
    }
}
