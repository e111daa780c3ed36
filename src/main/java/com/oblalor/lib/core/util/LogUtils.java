package com.oblalor.lib.core.util;

import android.util.Log;

/**
 * The app's one logger. Debug and info lines are written only in debug builds.
 */
public class LogUtils {

	protected LogUtils() {
	}

	public static void log(String tag, String msg) {
		if (AppContext.isDebug) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void debug(String tag, String msg) {
		if (AppContext.isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		error(tag, msg);
	}

	public static void printException(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}
}
