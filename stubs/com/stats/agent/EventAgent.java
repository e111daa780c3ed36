// Stand-in for a statistics facade (com.stats.agent, no artifact) that hands each call on to
// umeng's MobclickAgent (a stand-in here).
package com.stats.agent;

import android.content.Context;

public class EventAgent {

    public static void onEvent(Context context, String eventId) {
        Analytics.onEvent(context, eventId);
    }
}
