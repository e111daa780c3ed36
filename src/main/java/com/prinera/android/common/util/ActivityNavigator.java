package com.prinera.android.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.oblalor.lib.core.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens by page name. The params become the query of the intent's data URI
 * (prinera://page?k=v), which the screens read in parseURI, and also string extras.
 */
public class ActivityNavigator {

	private static final String ACTIVITY = "com.prinera.android.ui.activity.";

	private static final Map<String, String> PAGES = new HashMap<String, String>();

	static {
		String[] activities = { "GuideActivity", "MainActivity", "PersonalCenterActivity", "AllJobListActivity",
				"StarJobListActivity", "JobDetailActivity", "CompanyDetailActivity", "MapActivity", "LoginActivity",
				"RegisteActivity", "ThirdRegisteActivity", "BaseInfoSimpleActivity", "BaseInfoActivity",
				"PersonalDataActivity", "DeliveryListActivity", "InvitedListActivity", "SettingActivity",
				"JobStatusActivity", "SelfIntroductionActivity", "WorksActivity", "EdusActivity", "MajorActivity",
				"DistrictActivity", "AboutActivity", "MarketActivity", "CalendarActivity", "OvertimeCalendarActivity",
				"CalculateMonthSalaryActivity", "SalarySetActivity", "AttendanceSetActivity",
				"OverWorkCensusActivity" };
		for (String name : activities) {
			PAGES.put(Character.toLowerCase(name.charAt(0)) + name.substring(1), ACTIVITY + name);
		}
		PAGES.put("jobtabmainActivity", ACTIVITY + "JobTabMainActivity");
		PAGES.put("html5Activity", "com.prinera.android.ui.html5.Html5Activity");
	}

	/** The intent that opens {@code page} with {@code params}, or null for an unknown page. */
	public static Intent createIntent(Context context, String page, ContentValues params) {
		String className = PAGES.get(page);
		if (className == null) {
			LogUtils.error("common", "unknown page: " + page);
			return null;
		}
		Intent intent = new Intent();
		intent.setClassName(context, className);
		Uri.Builder uri = new Uri.Builder().scheme("prinera").authority(page);
		if (params != null) {
			for (String key : params.keySet()) {
				Object value = params.get(key);
				if (value != null) {
					uri.appendQueryParameter(key, String.valueOf(value));
					intent.putExtra(key, String.valueOf(value));
				}
			}
		}
		intent.setData(uri.build());
		return intent;
	}

	public static void navigate(Activity activity, String page, ContentValues params) {
		Intent intent = createIntent(activity, page, params);
		if (intent != null) {
			activity.startActivity(intent);
		}
	}

	public static void open(Activity activity, String page, ContentValues params) {
		navigate(activity, page, params);
	}

	public static void openPage(Activity activity, String page, ContentValues params) {
		navigate(activity, page, params);
	}

	public static void startForResult(Activity activity, String page, ContentValues params, int requestCode) {
		Intent intent = createIntent(activity, page, params);
		if (intent != null) {
			activity.startActivityForResult(intent, requestCode);
		}
	}

	/** Opens the web page params["url"] in the app's HTML5 screen. */
	public static void openUrl(Activity activity, ContentValues params) {
		ContentValues extras = new ContentValues();
		extras.put("extra_url", params.getAsString("url"));
		navigate(activity, "html5Activity", extras);
	}

	/**
	 * Asks the user to confirm that a consultant may call back; a confirmation reaches the
	 * activity's onActivityResult as (requestCode, RESULT_OK).
	 */
	public static void showConfirmCallPhoneDialog(final Activity activity, final int requestCode) {
		new AlertDialog.Builder(activity).setTitle("预约招聘顾问").setMessage("顾问将拨打您登录的手机号，确认预约吗？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							activity.createPendingResult(requestCode, new Intent(),
									PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE).send(Activity.RESULT_OK);
						} catch (PendingIntent.CanceledException e) {
							LogUtils.printException("common", e);
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
