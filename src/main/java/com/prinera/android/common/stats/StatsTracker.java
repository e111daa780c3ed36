package com.prinera.android.common.stats;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Counts a user action under its event id (with optional attributes) in the analytics service. */
public class StatsTracker {

	public static void track(String eventId, HashMap<String, String> attributes) {
		HashMap<String, String> map = attributes == null ? new HashMap<String, String>() : attributes;
		LogUtils.debug("stats", eventId + " " + map);
		try {
			MobclickAgent.onEvent(AppContext.context, eventId, map);
		} catch (RuntimeException e) {
			LogUtils.error("stats", "not counted: " + eventId);
		}
	}

	public static void trackEvent(String eventId, HashMap<String, String> attributes) {
		track(eventId, attributes);
	}

	public static void onEvent(String eventId, HashMap<String, String> attributes) {
		track(eventId, attributes);
	}
}
