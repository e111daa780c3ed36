/*
 * Lazily created singleton over the private "quicktohirepreference" SharedPreferences file,
 * holding the login token, profile fields and a few UI flags. Login status is derived from the
 * stored token, and every setter writes through applyEditor.
 */
package com.bj58.quicktohire.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 用户相关的本地数据保存
 * 
 */
public class UserPrefs {

	private SharedPreferences prefs;
	private static UserPrefs instance = null;
	
	private UserPrefs(Context context) {
		prefs = context.getSharedPreferences("quicktohirepreference",
				Context.MODE_PRIVATE);
	}

	/**
	 * The first call with a non-null context creates the instance on its application context, and
	 * contexts passed later are ignored. A call with null before that returns null.
	 */
	public static UserPrefs getInstance(Context context) {
		if (instance == null && context != null) {
			instance = new UserPrefs(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 用户是否登录
	 */
	public boolean isLoggedIn() {
		// Logged in means a non-empty token, so storing "" reads as logged out.
		return !TextUtils.isEmpty(getLoginToken());
	}

	/**
	 * 设置或获取新手引导显示状态
	 */
	public void setGuideFirstOpen(boolean isFirst) {
		applyEditor(prefs.edit().putBoolean("guide_first_open",
				isFirst));
	}

	public void setNewProcess(boolean isNotice) {
		applyEditor(prefs.edit().putBoolean("new_process",
				isNotice));
	}
	
	public boolean isGuideFirstOpen() {
		// Defaults to true until setGuideFirstOpen stores a value.
		return prefs.getBoolean("guide_first_open", true);
	}
	
	/**
	 * 登录token
	 */
	public void setLoginToken(String token) {
		applyEditor(prefs.edit().putString("login_token", token));
	}

	public String getBasicInfo() {
		// "0" when nothing is stored; getWorkInfo uses the same default.
		return prefs.getString("basic_info", "0");
	}

	public void setBasicInfo(String token) {
		applyEditor(prefs.edit().putString("basic_info", token));
	}

	public String getCircleRefreshTime() {
		// With no stored value, returns the current time formatted by DateUtils2, so each call
		// gives a different default until setCircleRefreshTime stores one.
		return prefs.getString("circle_refresh_time", DateUtils2.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
	}

	public void setCircleRefreshTime(String token) {
		applyEditor(prefs.edit().putString("circle_refresh_time", token));
	}

	public String getWorkInfo() {
		return prefs.getString("work_info", "0");
	}

	public void setWorkInfo(String token) {
		applyEditor(prefs.edit().putString("work_info", token));
	}

	public String getLoginToken() {
		return prefs.getString("login_token", "");
	}

	/**
	 * 真实姓名
	 */
	public void setRealName(String name) {
		applyEditor(prefs.edit().putString("real_name", name));
	}
	
	public String getRealName() {
		// Returns the fixed text "已登录" when no name is stored, never an empty string.
		return prefs.getString("real_name", "已登录");
	}

	/**
	 * 登录手机号
	 */
	public void setLoginPhone(String phone) {
		applyEditor(prefs.edit().putString("login_phone", phone));
	}
	
	public String getLoginPhone() {
		return prefs.getString("login_phone", "");
	}
	
	/**
	 * 昵称
	 */
	public void setNickName(final String name) {
		applyEditor(prefs.edit().putString("nick_name", name));
	}
	
	public String getNickName() {
		return prefs.getString("nick_name", "");
	}
	
	/**
	 * 头像
	 */
	public void setPortraitUrl(String url) {
		applyEditor(prefs.edit().putString("portrait_url", url));
	}
	
	public String getPortraitUrl() {
		return prefs.getString("portrait_url", "");
	}

	/**
	 * 是否从appStart进入
	 */
	public void setFromAppStart(boolean isFromAppStart) {
		applyEditor(prefs.edit().putBoolean("is_from_appstart", isFromAppStart));
	}
	public boolean isFromAppStart() {
		return prefs.getBoolean("is_from_appstart", false);
	}
	
	//apply and commit
	private void applyEditor(SharedPreferences.Editor edit) {
		if (edit != null) {
			// apply updates memory at once and writes to disk asynchronously, while commit writes
			// synchronously. apply exists only from API 9, which is why the version is checked.
			if (CommonUtils.isAtLeastGingerbread()) {
				edit.apply();
			} else {
				edit.commit();
			}
		}
	}

}
