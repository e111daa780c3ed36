package com.prinera.android.data.file;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A user's private files, one per key, in the app's files directory under "user_<userId>". The
 * resume is kept under "userinfo_file" as JSON {"profile": "<json>", "works": "<json array>",
 * "edus": "<json array>"}, so screens can show it offline.
 */
public class UserInfoStore {

	private final File dir;

	public UserInfoStore(String userId) {
		dir = new File(AppContext.context.getFilesDir(), "user_" + userId);
	}

	/** The stored text, or "" when nothing is stored under {@code key}. */
	public String read(String key) {
		File file = new File(dir, key);
		if (!file.exists()) {
			return "";
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			LogUtils.printException("common", e);
			return "";
		}
	}

	public boolean write(String key, String value) {
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, key));
			try {
				out.write(value.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			LogUtils.printException("common", e);
			return false;
		}
	}

	public boolean save(String key, String value) {
		return write(key, value);
	}
}
