/*
 * Measures how long named events take and sends the result to Umeng analytics. recordStart stores
 * the current time under an event id, and a later reportDuration with the same id sends the
 * milliseconds since then as the "time" parameter. The alternate pair works the same way with its
 * own map, so two timers for one id don't overwrite each other. Start times are never removed, so
 * reporting again measures from the same start.
 */
package com.bj58.quicktohire.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.bj58.quicktohire.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class EventTimer{

	private static Map<String, Long> startTimes = new HashMap();
	private static Map<String, Long> alternateStartTimes = new HashMap();

	public static Map<String, Long> getStartTimes()
	{
		return startTimes;
	}

	public static Map<String, Long> getAlternateStartTimes()
	{
		return alternateStartTimes;
	}

	public static void recordStart(String eventId){
		// Records even while statistics are off; calling it again for the same id restarts that
		// timer.
		startTimes.put(eventId, System.currentTimeMillis());
	}

	public static void reportDuration(Context context, String eventId){
		if(!AppConfig.statisticsEnabled){
			return;
		}
		Map<String, Long> startTimes = getStartTimes();
		if(!startTimes.containsKey(eventId)){
			return;
		}
		long startTime = startTimes.get(eventId).longValue();
		long stopTime = System.currentTimeMillis();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("time", (stopTime - startTime) + "");
		MobclickAgent.onEvent(context, eventId, parameters);
	}

	public static void recordAlternateStart(String eventId)
	{
		alternateStartTimes.put(eventId, Long.valueOf(System.currentTimeMillis()));
	}

	public static void reportAlternateDuration(Context context, String eventId)
	{
		if(!AppConfig.statisticsEnabled)
		{
			return;
		}
		Map<String, Long> alternateStartTimes = getAlternateStartTimes();
		if(!alternateStartTimes.containsKey(eventId))
		{
			return;
		}
		long alternateStartTime = alternateStartTimes.get(eventId).longValue();
		long stopTime = System.currentTimeMillis();
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("time", (stopTime - alternateStartTime) + "");
		MobclickAgent.onEvent(context, eventId, parameters);
	}
}
