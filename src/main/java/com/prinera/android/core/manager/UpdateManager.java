package com.prinera.android.core.manager;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.api.ApiClient;
import com.prinera.android.model.bean.UpdateInfo;

/**
 * Asks the server for its latest version when the user checks by hand. checkUpdate waits for the
 * answer (the request itself runs off the calling thread); getUpdateInfo then holds it, or null.
 */
public class UpdateManager {

	private static volatile UpdateInfo updateInfo;

	public static void checkUpdate() {
		updateInfo = null;
		Thread request = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					updateInfo = UpdateInfo.fromJson(ApiClient.getData("version/check",
							ApiClient.params("versionName", AppContext.versionName)));
				} catch (Exception e) {
					LogUtils.error("common", "version check: " + e.getMessage());
				}
			}
		});
		request.start();
		try {
			request.join(15000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static UpdateInfo getUpdateInfo() {
		return updateInfo;
	}
}
