/*
 * Phone verification step of a third-party sign-up. parseURI takes the platform, third-party id,
 * token and avatar URL from the opening URI. "Get code" posts a SendVerifyCodeEvent and starts a
 * 30-second countdown that locks the phone field. Submit shows a loading dialog and posts a
 * ThirdRegisterEvent carrying the URI values plus the phone and code. On SuccessEvent the avatar
 * URL is saved locally and uploaded when online, the returned user id and token go into the
 * "current_data" preferences, and the screen closes; the failure events dismiss the dialog, and
 * FailedEvent also shows a toast.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.lib.core.log.Logger;
import com.prinera.android.R;
import com.prinera.android.common.util.AppUtils;
import com.prinera.android.common.util.NavigationUtils;
import com.prinera.android.core.event.ThirdRegisterEvent;
import com.prinera.android.core.event.UserEvents;
import com.prinera.android.model.db.UserInfoStore;
import com.prinera.android.ui.dialog.LoadingHelper;
import com.prinera.android.ui.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 三方注册界面
 */
public class ThirdRegisteActivity extends BaseActivity implements
		View.OnClickListener {

	// 操作栏
	private View titleView;
	// 中间标题
	private TextView titleTextView;
	// 右边文字
	private TextView otherTextView;
	// 左边返回按钮布局
	private LinearLayout titleLeftLayout;
	// 电话输入框
	EditText phoneEdit;
	// 获取验证码
	TextView getVerifyView;
	// 验证码输入框
	EditText verifyEdit;
	// 提交按钮
	Button submitButton;

	// 验证码倒计时
	private VerifyCountDownTimer countDownTimer;

	/**
	 * Filled from the opening URI in parseURI. avatar is not sent with the registration but is
	 * used after it succeeds.
	 */
	private String platform = "";
	private String thirdId = "";
	private String thirdToken = "";
	private String avatar = "";

	// 加载框
	private Dialog loadingDialog;

	@Override
	public void initView() {
		titleView = findViewById(R.id.title);
		titleTextView = (TextView) findViewById(R.id.titleTv);
		otherTextView = (TextView) findViewById(R.id.otherTv);
		titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		phoneEdit = (EditText) findViewById(R.id.phoneEt);
		getVerifyView = (TextView) findViewById(R.id.getVerifyTv);
		verifyEdit = (EditText) findViewById(R.id.verifyEt);
		submitButton = (Button) findViewById(R.id.submitBtn);

		titleLeftLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		getVerifyView.setOnClickListener(this);

		titleTextView.setText("验证手机号");
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		verifyEdit.addTextChangedListener(new VerifyTextWatcher(this));
	}

	@Override
	public void initDate() {
	}

	@Override
	public int getContentView() {
		return R.layout.activity_third_registe;
	}

	@Override
	public void parseURI(Uri uri) {
		// getQueryParameter returns null for a missing parameter, so these fields can end up null
		// rather than empty.
		platform = uri.getQueryParameter("platform");
		thirdId = uri.getQueryParameter("thirdId");
		thirdToken = uri.getQueryParameter("thirdToken");
		avatar = uri.getQueryParameter("avatar");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleLeftLlyt:
			finish();
			break;
		case R.id.getVerifyTv:
			// 检测网络状态
			if (!AppUtils.isNetworkAvailable(this)) {
				ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
				break;
			}
			String phone = phoneEdit.getText().toString().trim();
			// An empty phone number sends nothing and neither clears the verify box nor starts
			// the 30-second countdown.
			if (!TextUtils.isEmpty(phone)) {
				UserEvents.SendVerifyCodeEvent event = new UserEvents.SendVerifyCodeEvent();
				event.phone = phone;
				EventBus.getDefault().post(event);
			} else {
				break;
			}
			// Clears any earlier code, then starts the countdown. The timer is created once and
			// reused, and start restarts it from the full 30 seconds.
			verifyEdit.setText("");
			if (countDownTimer == null) {
				countDownTimer = new VerifyCountDownTimer(
						30000L, 1000L);
			}
			countDownTimer.start();
			break;
		case R.id.submitBtn:
			// 检测网络状态
			if (!AppUtils.isNetworkAvailable(this)) {
				ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
				break;
			}
			// 展示加载框
			dismissLoading();
			// The previous dialog is dismissed first, so a repeated tap replaces it instead of
			// stacking another.
			loadingDialog = LoadingHelper.createLoadingDialog(this);
			loadingDialog.show();
			String phone_ = phoneEdit.getText().toString().trim();
			String verify = verifyEdit.getText().toString().trim();

			boolean isFormatCorrect = false;
			if (!TextUtils.isEmpty(phone_) && (!TextUtils.isEmpty(verify))) {
				isFormatCorrect = true;
			}
			// With an empty phone number or code, no event is posted and the loading dialog
			// already shown is dismissed.
			if (isFormatCorrect) {
				ThirdRegisterEvent ThirdLoginEvent = new ThirdRegisterEvent();
				ThirdLoginEvent.platform = platform;
				ThirdLoginEvent.thirdId = thirdId;
				ThirdLoginEvent.thirdToken = thirdToken;
				ThirdLoginEvent.phone = phoneEdit.getText().toString().trim();
				ThirdLoginEvent.verifyCode = verifyEdit.getText().toString().trim();
				EventBus.getDefault().post(ThirdLoginEvent);
			} else {
				dismissLoading();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops further onTick calls, which would otherwise touch this activity's views
		// after it is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * 关闭加载框
	 */
	private void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	public void onEventMainThread(ThirdRegisterEvent.SuccessEvent event) {
		// 将第三方登录的头像URL存入数据库
		if (!TextUtils.isEmpty(avatar)) {
			if (event != null) {
				if (!TextUtils.isEmpty(event.userId) && (!TextUtils.isEmpty(avatar))) {
					UserInfoStore store = new UserInfoStore(
							event.userId);
					ContentValues contentValues = new ContentValues();
					contentValues.put("avatar", avatar);
					// Updates the avatar row for this user id. When no row matched, it inserts one
					// and logs only if insert returns 1.
					int update = store.update(
							contentValues,
							"user_id=?",
							new String[] { event.userId });
					if (update == 0) {
						long insert = store.insert(contentValues);
						if (insert == 1) {
							Logger.e("ThirdRegisteActivity", "头像URL入库成功");
						}
					}
				}
			}

			// 有网络时将头像地址提交到服务器
			if (AppUtils.isNetworkAvailable(this)) {
				UserEvents.UploadAvatarEvent avatarEvent = new UserEvents.UploadAvatarEvent();
				avatarEvent.avatarUrl = avatar;
				EventBus.getDefault().post(avatarEvent);
			}
		}

		// The returned credentials go into the same "current_data" keys that the settings screen
		// reads and its logout clears.
		String userId = event.userId;
		String token = event.token;
		SharedPreferences currentDataPrefs = getSharedPreferences(
				"current_data", MODE_PRIVATE);
		SharedPreferences.Editor editor = currentDataPrefs.edit();
		editor.putString("user_id", userId);
		editor.putString("token", token);
		editor.commit();
		dismissLoading();
		finish();
	}

	public void onEventMainThread(ThirdRegisterEvent.FailedEvent event) {
		dismissLoading();
		// Shows the server message when there is one, otherwise a default failure text.
		if (event != null && !TextUtils.isEmpty(event.message)) {
			ToastUtils.show(this, event.message);
		} else {
			ToastUtils.show(this, "注册失败");
		}
	}

	/**
	 * Error and exception outcomes only close the loading dialog and show nothing.
	 */
	public void onEventMainThread(ThirdRegisterEvent.ErrorEvent event) {
		dismissLoading();
	}

	public void onEventMainThread(ThirdRegisterEvent.ExceptionEvent event) {
		dismissLoading();
	}

	@Override
	public void onBackPressed() {
		// Back opens the login page before finishing, rather than only closing this screen.
		NavigationUtils.openPage(this, "loginActivity", null);
		finish();
	}
	/**
	 * 获取验证码倒计时
	 */
	final class VerifyCountDownTimer extends CountDownTimer {

		public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
			// Each run lasts 30000 ms, with a tick every 1000 ms.
			super(30000L, 1000L);
		}

		@Override
		public final void onTick(long millisUntilFinished) {
			phoneEdit.setEnabled(false);
			getVerifyView.setEnabled(false);
			getVerifyView.setBackgroundResource(R.drawable.btn_bg_press);
			// Integer division shows the whole seconds left: 12400 ms remaining shows "(12)". The
			// phone field stays locked for the whole run.
			getVerifyView.setText(getResources().getString(R.string.pub_get_verify) + "(" + millisUntilFinished/1000L + ")");
		}

		@Override
		public final void onFinish() {
			// Unlocks the button and the phone field and restores the plain label, so a new code
			// can be requested.
			getVerifyView.setEnabled(true);
			getVerifyView.setBackgroundResource(R.drawable.btn_bg);
			getVerifyView.setText(getResources().getString(R.string.pub_get_verify));
			phoneEdit.setEnabled(true);
		}
	}
}
