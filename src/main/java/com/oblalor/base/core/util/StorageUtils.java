package com.oblalor.base.core.util;

import android.os.Environment;

import com.oblalor.lib.core.util.AppContext;

import java.io.File;

public class StorageUtils {

	/**
	 * A file in the app's directory {@code dir}, on external storage when it is mounted, else in
	 * internal storage. The directory is created when missing.
	 */
	public static File getFile(String dir, String name) {
		File root = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			root = AppContext.context.getExternalFilesDir(dir);
		}
		if (root == null) {
			root = new File(AppContext.context.getFilesDir(), dir);
		}
		if (!root.exists()) {
			root.mkdirs();
		}
		return new File(root, name);
	}
}
