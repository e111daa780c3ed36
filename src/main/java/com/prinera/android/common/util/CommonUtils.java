package com.prinera.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.DensityUtils;

import java.util.Calendar;
import java.util.Date;

/** Small helpers shared by the screens. */
public class CommonUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The running app's versionName, "" if unknown. */
	public static String getVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int dip2px(float dip) {
		return DensityUtils.dp(dip);
	}

	public static int dipToPx(int dip) {
		return DensityUtils.dp(dip);
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideSoftInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static void hideSoftKeyboard(Activity activity) {
		hideKeyboard(activity);
	}

	/** Full years from {@code birthday} to today. */
	public static int getAge(Date birthday) {
		Calendar now = Calendar.getInstance();
		Calendar born = Calendar.getInstance();
		born.setTime(birthday);
		int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
			age--;
		}
		return age;
	}

	public static boolean isLeapYear(int year) {
		return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
	}

	public static void showToast(String message) {
		Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show();
	}

	/** Sets the view's background; null clears it. */
	public static void applyStyle(View view, Drawable background) {
		view.setBackground(background);
	}

	/** One line, cut with an ellipsis at the end. */
	public static void applyTextStyle(TextView view) {
		view.setSingleLine(true);
		view.setEllipsize(TextUtils.TruncateAt.END);
	}

	/** The event's action and the position of the given pointer, for logs. */
	public static String describeMotion(MotionEvent event, int pointerId) {
		int index = event.findPointerIndex(pointerId);
		String where = index < 0 ? "pointer " + pointerId + " gone" : "x=" + event.getX(index) + " y=" + event.getY(index);
		return MotionEvent.actionToString(event.getActionMasked()) + " " + where;
	}
}
