package com.prinera.android.api.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.api.ApiClient;
import com.prinera.android.app.init.AppUpdateChecker;
import com.prinera.android.data.model.UpdateInfo;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

/**
 * Answers the splash screen's two requests. Startup fetches the server configuration and checks
 * for a newer version; it always finishes, so the app also starts offline. The device id is kept
 * in prefs "device" once the server has given one.
 */
public class LaunchHandler {

	public void onEventBackgroundThread(LaunchEvents.StartupRequest request) {
		try {
			JSONObject config = ApiClient.get("startup", null).getJSONObject("data");
			SharedPreferences.Editor editor = AppContext.context.getSharedPreferences("job_setting", Context.MODE_PRIVATE).edit();
			editor.putString("sms_number", config.optString("smsNumber"));
			editor.putString("dict", config.optJSONObject("dict") == null ? "" : config.optJSONObject("dict").toString());
			editor.commit();
		} catch (Exception e) {
			LogUtils.error("common", "startup config: " + e.getMessage());
		}
		EventBus.getDefault().post(new LaunchEvents.StartupFinished());

		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("versionName", AppContext.versionName);
			JSONObject data = ApiClient.get("version/check", params).getJSONObject("data");
			if (data.optBoolean("hasUpdate")) {
				AppUpdateChecker.offer(UpdateInfo.fromJson(data));
			}
		} catch (Exception e) {
			LogUtils.error("common", "version check: " + e.getMessage());
		}
	}

	public void onEventBackgroundThread(LaunchEvents.DeviceIdRequest request) {
		SharedPreferences prefs = AppContext.context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String deviceId = prefs.getString("device_id", "");
		try {
			if (deviceId.length() == 0) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("androidId", Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID));
				params.put("model", Build.MODEL);
				deviceId = ApiClient.post("device/register", params).getJSONObject("data").getString("deviceId");
				prefs.edit().putString("device_id", deviceId).commit();
			}
			LaunchEvents.DeviceIdSuccess success = new LaunchEvents.DeviceIdSuccess();
			success.deviceId = deviceId;
			EventBus.getDefault().post(success);
		} catch (Exception e) {
			LaunchEvents.DeviceIdFailure failure = new LaunchEvents.DeviceIdFailure();
			failure.message = e.getMessage();
			EventBus.getDefault().post(failure);
		}
	}
}
