/*
 * Handles the login screen's results. It shows a loading popup while login runs, stores the
 * returned user_id and token in the "current_data" preferences, and closes. When opened with
 * needCheckUserInfo=true, it first posts AccountEvents to fetch the resume. If name, gender,
 * birthday or phone is empty, it opens the basic-info screen before closing. The popup stays up
 * from LoginStarted until the screen finishes or login fails.
 */
package com.prinera.android.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.event.AccountEvents;
import com.prinera.android.api.event.LoginEvents;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.widget.PopupFactory;
import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 登录页面
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * True only when the URI's needCheckUserInfo parameter is exactly "true". Any other value, a
	 * missing parameter or a null URI leaves it false.
	 */
	private boolean needCheckUserInfo;

	/**
	 * Static, so its value is shared across instances; sent as the "ah" tracking value on login
	 * success.
	 */
	public static String phone = "";

	private View titleBar;

	private TextView titleTextView;

	private LinearLayout leftLayout;

	private PopupWindow loadingPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {

		titleBar = findViewById(R.id.title);
		titleTextView = (TextView) findViewById(R.id.titleTv);
		leftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		leftLayout.setOnClickListener(this);

		titleBar.setBackgroundColor(Color.parseColor("#00C0FF"));

		titleTextView.setText("登录");
	}

	@Override
	public void initDate() {
	}

	@Override
	public int getContentView() {
		return R.layout.activity_login;
	}

	@Override
	public void parseURI(Uri uri) {
		if (uri != null) {
			String needCheckUserInfoString = uri.getQueryParameter("needCheckUserInfo");

			this.needCheckUserInfo = !TextUtils.isEmpty(needCheckUserInfoString) && needCheckUserInfoString.equals("true");

		}
	}

	/*
	 * HTTP API 事件
	 */

	public void onEventMainThread(LoginEvents.VerifyCodeFinished e) {
	}

	// 获取验证码失败
	public void onEventMainThread(LoginEvents.VerifyCodeFailure e) {
		if (e != null) {
			ToastUtils.show(LoginActivity.this, "获取验证码失败");
		}
	}

	// 登录失败
	public void onEventMainThread(LoginEvents.LoginFailure e) {
		// Login failed, so the popup closes and the screen stays open for another attempt. The
		// server message is shown in preference to the fixed text.
		dismissPopup();
		if (e != null) {
			if (!TextUtils.isEmpty(e.message)) {
				ToastUtils.show(LoginActivity.this, e.message);
			} else {
				ToastUtils.show(LoginActivity.this, "登录失败");
			}
		}
	}

	// 登录成功
	public void onEventMainThread(LoginEvents.LoginSuccess e) {

		/*
		 * 登录成功，发送统计请求
		 */
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ah", phone);
		StatsTracker.track("100000000786003700000010", map);

		String userId = e.userId;
		String token = e.token;

		SharedPreferences mPrefs = getSharedPreferences("current_data", MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();// 获取编辑器
		editor.putString("user_id", userId);
		editor.putString("token", token);
		// commit writes synchronously, so the values are stored before this screen can finish.
		// Screens such as the job-status screen then read them on resume.
		editor.commit();

		// With the check on, the popup stays up, and finishing waits for one of the resume result
		// events.
		if (this.needCheckUserInfo) {
			// 需要判断基本信息是否填写完整
			AccountEvents b = new AccountEvents();
			EventBus.getDefault().post(b);
		} else {
			// 直接关闭登录界面
			dismissPopup();
			finish();
		}
	}

	// 简历信息获取成功
	public void onEventMainThread(AccountEvents.ResumeInfoSuccess e) {

		// 判断用户基本信息是否填写完整
		if (this.needCheckUserInfo) {
			// All four fields must be non-empty; a single empty field is enough to open the
			// basic-info screen.
			boolean isComplete = !TextUtils.isEmpty(e.name) && !TextUtils.isEmpty(e.gender)
					&& !TextUtils.isEmpty(e.birthday) && !TextUtils.isEmpty(e.phone);

			if (!isComplete) {
				// 用户基本信息未填写完整，提示完善 BaseinfoActivity
				ActivityNavigator.navigate(LoginActivity.this, "baseInfoSimpleActivity", null);

			}
			// Login is done either way, so this screen closes even after navigating onward. With
			// the check off, this handler does nothing.
			dismissPopup();
			finish();
		}
	}

	// 简历信息获取失败
	public void onEventMainThread(AccountEvents.ResumeInfoFailure e) {
		// A failed resume lookup skips the completeness check and just closes, since login itself
		// already succeeded.
		dismissPopup();
		finish();
	}

	public void onEventMainThread(LoginEvents.LoginStarted e) {
		// Any earlier popup is closed first, so a repeated start never leaves two popups showing.
		dismissPopup();
		loadingPopup = PopupFactory.createLoadingPopup(this);
		loadingPopup.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.titleLeftLlyt:
				finish();
				break;

		}
	}

	private void dismissPopup() {
		// Nulls the reference so the next LoginStarted creates a fresh popup.
		if (loadingPopup != null) {
			loadingPopup.dismiss();
			loadingPopup = null;
		}
	}

}
