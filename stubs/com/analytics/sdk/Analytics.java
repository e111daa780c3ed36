// Stand-in for an analytics facade (com.analytics.sdk, no artifact) that hands each call on to
// umeng's MobclickAgent (a stand-in here).
package com.analytics.sdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class Analytics {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
