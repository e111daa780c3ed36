/*
 * Shows the splash screen and waits for three signals before leaving: a one-second timer, the
 * startup event, and either result of the device-id request. Each signal calls openNextScreen,
 * which counts the first two in launchStep and navigates on the third. initDate also seeds the
 * push preferences the first time they are missing.
 */
package com.prinera.android.ui.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;
import com.oblalor.gatsdk.GatSDK;
import com.prinera.android.JobApplication;
import com.prinera.android.R;
import com.prinera.android.api.event.LaunchEvents;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.ui.util.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * 闪屏页面
 * 
 */
public class LaunchActivity extends BaseActivity {
	/**
	 * Number of signals already received, from 0 to 2.
	 */
	private int launchStep = 0;

	@Override
	public void initView() {
		if (JobApplication.enabled) {
			LogUtils.debug("common", "GatSDK.activeCount()");
			GatSDK.activeCount();
		}

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				openNextScreen();
			}
		}, 1000);

	}

	@Override
	public void initDate() {

		SharedPreferences settings = getSharedPreferences("job_setting", MODE_PRIVATE);

		String pushposition = settings.getString("push_position", "-1");
		String pushinvite = settings.getString("push_invite", "-1");
		// Either key still holding the "-1" default means it was never written, so both are set to
		// "1".
		if (pushposition.equals("-1") || pushinvite.equals("-1")) {
			SharedPreferences.Editor periodEditor = settings.edit();
			periodEditor.putString("push_position", "1");
			periodEditor.putString("push_invite", "1");
			periodEditor.commit();
		}

		LaunchEvents.StartupRequest startupRequest = new LaunchEvents.StartupRequest();
		EventBus.getDefault().post(startupRequest);

		LaunchEvents.DeviceIdRequest deviceIdRequest = new LaunchEvents.DeviceIdRequest();
		EventBus.getDefault().post(deviceIdRequest);
	}

	public void onEventMainThread(LaunchEvents.StartupFinished event) {

		openNextScreen();
	}

	public void onEventMainThread(LaunchEvents.DeviceIdSuccess event) {

		openNextScreen();
	}

	/**
	 * A failed device-id lookup still counts as a signal, so the splash does not wait forever on
	 * it.
	 */
	public void onEventMainThread(LaunchEvents.DeviceIdFailure event) {

		ToastUtils.show(LaunchActivity.this, "启动失败:获取设备ID失败");
		openNextScreen();
	}

	// 延时任务和两个启动事件都到达后才进入下一页面
	final void openNextScreen() {
		// Navigates on the third call. Example: the timer moves launchStep from 0 to 1,
		// StartupFinished from 1 to 2, and the device-id result finds 2 and navigates.
		if (launchStep == 2) {
			SharedPreferences mPreferences = AppContext.context.getSharedPreferences("current_data",
					MODE_PRIVATE);
			String firstMainLaunch = mPreferences.getString("first_main_launch", "");
			// The guide opens whenever the stored value differs from the current versionName,
			// including when the key is missing and the default is returned.
			if (!AppContext.versionName.equals(firstMainLaunch)) {
				ActivityNavigator.navigate(this, GuideActivity.activityName, null);
				finish();
			} else {
				ActivityNavigator.navigate(this, JobTabMainActivity.TAG_NAME, null);
				finish();
			}
		} else {
			launchStep++;
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_start;
	}

	@Override
	public void parseURI(Uri uri) {

	}

}
