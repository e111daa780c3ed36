/*
 * Keeps at most one pending update notice and posts it as LaunchEvents.UpdateAvailable once
 * JobTabMainActivity is in the foreground. Lifecycle callbacks track the resumed main screen.
 * offer stores the notice and delivers it at once on that screen's UI thread; otherwise the next
 * resume delivers it.
 */
package com.prinera.android.app.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.prinera.android.JobApplication;
import com.prinera.android.api.event.LaunchEvents;
import com.prinera.android.data.model.UpdateInfo;
import com.prinera.android.ui.activity.JobTabMainActivity;

import de.greenrobot.event.EventBus;

/**
 * Hands a newer version found at startup to the main screen: UpdateAvailable is posted once,
 * when JobTabMainActivity is showing (at once if it already is, else when it resumes).
 */
public class AppUpdateChecker {

	/**
	 * A newer offer replaces one not yet delivered.
	 */
	private static UpdateInfo pending;
	private static Activity mainScreen;

	/**
	 * Clears both fields before the callbacks are registered.
	 */
	public static void init() {
		pending = null;
		mainScreen = null;
		JobApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(Activity activity) {
				if (activity instanceof JobTabMainActivity) {
					mainScreen = activity;
					deliver();
				}
			}

			@Override
			public void onActivityPaused(Activity activity) {
				// Cleared only for the same instance, so a pause of another activity keeps the
				// tracked screen.
				if (activity == mainScreen) {
					mainScreen = null;
				}
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}
		});
	}

	public static synchronized void offer(UpdateInfo info) {
		pending = info;
		if (mainScreen != null) {
			mainScreen.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					deliver();
				}
			});
		}
	}

	/**
	 * pending is cleared before posting, so each offer is posted at most once.
	 */
	private static synchronized void deliver() {
		if (pending != null) {
			LaunchEvents.UpdateAvailable event = new LaunchEvents.UpdateAvailable();
			event.updateInfo = pending;
			pending = null;
			EventBus.getDefault().post(event);
		}
	}
}
