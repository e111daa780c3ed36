// Stands in for the decompiler's name (com.f.a.b) of umeng's com.umeng.analytics.MobclickAgent,
// which 41 files call: each obfuscated static forwards to MobclickAgent (a stand-in here).
package com.f.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class b {

    public static void a(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void a(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }

    public static void a(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void b(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void b(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void a(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void b(boolean enabled) {
        MobclickAgent.openActivityDurationTrack(enabled);
    }

    public static void a(boolean enabled) {
        MobclickAgent.setCatchUncaughtExceptions(enabled);
    }
}
