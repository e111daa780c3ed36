package com.prinera.android;

import android.app.Application;
import android.os.Build;

import com.oblalor.lib.core.util.LogUtils;

/**
 * Makes the secondary dex files loadable. Since Android 5.0 the runtime loads every dex file of
 * the APK itself, so only older systems would need the support library's MultiDex, which this
 * build does not target.
 */
public class MultiDexInstaller {

	public void install(Application app) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			LogUtils.error("common", "multidex needs Android 5.0 or later");
		}
	}
}
