/*
 * Application entry point that runs once per process. Multidex is installed in attachBaseContext,
 * before onCreate. onCreate then sets up GatSDK from the static flags, puts this object in front
 * of the previous default uncaught-exception handler and calls a fixed list of initializers. After
 * that it does process-specific work: the main process registers a push callback, and the push
 * process only logs. On a crash it saves a flag to preferences, builds a one-line report that
 * includes pageStack, and then hands the crash to the previous handler.
 */
package com.prinera.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;
import com.oblalor.gatsdk.GatSDK;
import com.prinera.android.app.init.AppConfigInitializer;
import com.prinera.android.app.init.ImageLoaderInitializer;
import com.prinera.android.app.init.PushInitializer;
import com.prinera.android.app.init.StatisticsInitializer;
import com.prinera.android.app.init.NetworkInitializer;
import com.prinera.android.app.init.CrashReportInitializer;
import com.prinera.android.app.init.LocationInitializer;
import com.prinera.android.app.init.CacheInitializer;
import com.prinera.android.app.init.UserInitializer;
import com.prinera.android.app.init.DatabaseInitializer;
import com.prinera.android.app.init.ShareInitializer;
import com.prinera.android.app.init.LoggerInitializer;
import com.prinera.android.app.init.ThemeInitializer;
import com.prinera.android.app.init.AppUpdateChecker;
import com.prinera.android.app.init.ConfigCenterInitializer;
import com.prinera.android.app.init.AdInitializer;
import com.prinera.android.app.init.SessionInitializer;
import com.prinera.android.app.init.ChatInitializer;
import com.prinera.android.app.init.ResourceInitializer;
import com.prinera.android.app.init.ExtraInitializer;
import com.prinera.android.common.config.AppInfo;
import com.prinera.android.common.push.XiaoMiPushReceiver;
import com.prinera.android.common.push.PushCallbackFactory;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class JobApplication extends com.bj58.quicktohire.AppApplication implements UncaughtExceptionHandler {

	/**
	 * Set only in onCreate, so getInstance returns null before onCreate has run.
	 */
	private static JobApplication instance;
	/**
	 * These static flags are read only in onCreate, so changes must be made before it runs;
	 * enabled is also forced to false in debug builds.
	 */
	public static boolean enabled = true;
	public static String appState = "online";
	public static boolean collectLogcat = false;
	public static boolean collectScreenshot = false;

	/**
	 * Shared list of page names. On a crash its text, with commas turned into " ->", is added to
	 * the report, for example "[Home -> Detail]".
	 */
	public static Stack<String> pageStack = new Stack<String>();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so whatever MultiDexInstaller sets up is in place before any
		// initializer below runs.
		new MultiDexInstaller().install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Debug builds turn the SDK off no matter what enabled was set to.
		if (AppContext.isDebug) {
			enabled = false;
		}
		LogUtils.log("common", "gatsdk.enabled: " + enabled + ", " + "gatsdk.appstate: " + appState + ", "
				+ "gatsdk.collectlogcat: " + collectLogcat + ", " + "gatsdk.collectscreenshot: " + collectScreenshot);

		if (enabled) {
			GatSDK.init(this, appState);
			GatSDK.collectLogcat(collectLogcat);
			GatSDK.collectScreenshot(collectScreenshot);
		}

		// The previous handler must be read before this object replaces it; read afterwards it
		// would be this object, and chaining to it would recurse.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		instance = this;

		// These initializers run in every process, because they come before the process-name
		// checks below.
		AppConfigInitializer.init();
		AppUpdateChecker.init();
		ChatInitializer.init();
		ConfigCenterInitializer.init();
		SessionInitializer.init();
		UserInitializer.init();
		NetworkInitializer.init();
		LocationInitializer.init();
		DatabaseInitializer.init();
		CrashReportInitializer.init();
		ExtraInitializer.init();

		CacheInitializer.init();

		ShareInitializer.init();

		AdInitializer.init();
		ResourceInitializer.init();
		ImageLoaderInitializer.init();

		LoggerInitializer.init();
		PushInitializer.init();
		ThemeInitializer.init();
		StatisticsInitializer.init();

		// The main process is named after the package itself.
		if (isCurrentProcess(getPackageName())) {
			LogUtils.log("common", "initialize for main process...");
			XiaoMiPushReceiver.setCallback(PushCallbackFactory.create(this));
		}
		// The push process is the package name with ":pushservice" appended; here it is only
		// logged.
		if (isCurrentProcess(getPackageName() + ":pushservice")) {
			LogUtils.log("common", "initialize for push process...");
		}

		// Like the initializers, these two calls run in every process.
		com.umeng.analytics.MobclickAgent.startWithConfigure(AppInfo.analyticsConfig);
		SDKInitializer.initialize(this);
	}

	public static JobApplication getInstance() {
		return instance;
	}

	private UncaughtExceptionHandler defaultHandler;
	@Override
	public synchronized void uncaughtException(Thread thread, Throwable ex) {
		SharedPreferences preference = this.getSharedPreferences("job-generic", Context.MODE_PRIVATE);
		Editor editor = preference.edit();
		editor.putBoolean("launch_count_increased_when_crash", true);
		editor.commit();

		StringBuilder builder = new StringBuilder();
		builder.append(AppContext.versionName);
		builder.append(",").append(Build.VERSION.RELEASE);
		builder.append(",").append(Build.MODEL);
		// Newlines become a literal "\n", and commas and pipes become spaces, so the stack trace
		// stays on one line and cannot be mistaken for the comma separators.
		builder.append(",").append(Log.getStackTraceString(ex).replace("\n", "\\n").replace(",", " ").replace("|", " "));
		builder.append(pageStack.toString().replace(",", " ->"));
		// For out-of-memory errors it adds free, used, total and max heap in kB. For example,
		// total 67108864 bytes with 4194304 free gives "[meminfo: 4096kB/61440kB/65536kB/...]".
		if (ex instanceof OutOfMemoryError) {
			Runtime runtime = Runtime.getRuntime();
			long free = runtime.freeMemory();
			long total = runtime.totalMemory();
			long max = runtime.maxMemory();
			builder.append("[meminfo: ").append(free / 1024).append("kB/")
			.append((total - free) / 1024).append("kB/")
			.append(total / 1024).append("kB/")
			.append(max / 1024).append("kB]");
			builder.append("[threadcount=").append(Thread.activeCount()).append("]");
		}

		Map<String, String> map = new HashMap<String, String>();
		map.put("ag", builder.toString());

		// Passes the crash on to the previous handler so it still gets its normal handling.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * Finds this process's name by matching its own pid among the running app processes. If the
	 * service or list is null, or no entry matches, the name stays null and the result is false.
	 */
	private boolean isCurrentProcess(String processName) {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		String currentProcessName = null;
		if (am != null) {
			List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
			int pid = android.os.Process.myPid();
			if (runningApps != null) {
				for(int i = 0; i < runningApps.size(); i++) {
					if (runningApps.get(i).pid == pid) {
						currentProcessName = runningApps.get(i).processName;
						break;
					}
				}
			}
		}
		return processName.equals(currentProcessName);
	}
}
