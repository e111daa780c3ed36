package com.oblalor.lib.core.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Process-wide facts about the running app, filled once by {@link #init(Application)} when the
 * application starts.
 */
public class AppContext {

	public static Context context;
	public static String packageName;
	public static String versionName = "";
	public static int version;
	public static boolean isDebug;
	public static int screenWidth;
	public static int screenHeight;

	protected AppContext() {
	}

	public static void init(Application app) {
		context = app;
		packageName = app.getPackageName();
		isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(packageName, 0);
			versionName = info.versionName == null ? "" : info.versionName;
			version = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.printException("common", e);
		}
		screenWidth = app.getResources().getDisplayMetrics().widthPixels;
		screenHeight = app.getResources().getDisplayMetrics().heightPixels;
	}
}
