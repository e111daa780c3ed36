// Stand-in for an analytics facade (com.analytics.event, no artifact) that hands each call on to
// umeng's MobclickAgent (a stand-in here).
package com.analytics.event;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class Analytics {

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
    }
}
