/*
 * Settings screen with two push-notification switches, an about entry, an update check and a
 * logout button. Both switch states live in the "job_setting" preferences, where "1" means on.
 * onCreate loads them, and initDate paints them; when online, it also posts a PushSettingEvent,
 * and the PushSettingLoadedEvent that comes back overwrites both the preferences and the images.
 * Each tap on a switch flips the stored value, repaints it, records an analytics event and posts
 * an update event. Logout asks for confirmation in a dialog, and both LogoutEvent outcomes clear
 * the local session and close the screen.
 */
package com.prinera.android.ui.activity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.lib.core.log.Logger;
import com.prinera.android.R;
import com.prinera.android.common.session.UserSession;
import com.prinera.android.common.stat.Analytics;
import com.prinera.android.common.util.AppUtils;
import com.prinera.android.common.util.NavigationUtils;
import com.prinera.android.core.event.LogoutEvent;
import com.prinera.android.core.event.PushSettingEvent;
import com.prinera.android.core.manager.UpdateManager;
import com.prinera.android.model.bean.UpdateInfo;
import com.prinera.android.ui.dialog.CommonDialog;
import com.prinera.android.ui.dialog.LoadingHelper;
import com.prinera.android.ui.toast.ToastUtils;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	// 职位变动推送
	private ImageView pushPositionView;
	// 面试邀请推送
	private ImageView pushInviteView;
	// 关于我们
	private RelativeLayout aboutLayout;
	// 退出按钮
	private Button logoutButton;

	// 版本更新
	private RelativeLayout updateLayout;

	// 返回按钮所在布局
	private LinearLayout titleLeftLayout;

	// 顶部标题
	TextView titleTextView;

	// 弹出窗口
	PopupWindow popupWindow;

	// 推送设置
	private SharedPreferences prefs;

	/**
	 * Login state is copied from "current_data" once, in onCreate; an empty token hides the logout
	 * button in onResume.
	 */
	private String token = "";
	private String userId = "";
	// 职位变动推送,默认开启
	private String pushPosition;
	// 面试邀请推送,默认开启
	private String pushInvite;

	/**
	 * 在标题栏上居中显示弹出窗口
	 */
	static void showLoadingPopup(SettingActivity activity) {
		// The popup is built on first use and kept in popupWindow, so later calls reuse it and
		// dismissPopup can find it.
		if (activity.popupWindow == null) {
			activity.popupWindow = LoadingHelper.createLoadingPopup(activity);
		}
		activity.popupWindow.showAtLocation(activity.titleTextView, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stored state is read before super.onCreate, so the fields are already set for any setup
		// the base class runs. Both push flags fall back to "1", shown as on, when nothing is
		// stored.
		SharedPreferences currentPrefs = getSharedPreferences(
				"current_data", MODE_PRIVATE);
		token = currentPrefs.getString("token", "");
		userId = currentPrefs.getString("user_id", "");
		prefs = getSharedPreferences("job_setting", MODE_PRIVATE);
		pushPosition = prefs.getString("push_position", "1");
		pushInvite = prefs.getString("push_invite", "1");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// token is read only in onCreate, so this reflects the login state as of screen creation.
		if (TextUtils.isEmpty(token)) {
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initView() {
		pushPositionView = (ImageView) findViewById(R.id.pushPositionIv);
		pushInviteView = (ImageView) findViewById(R.id.pushInviteIv);
		aboutLayout = (RelativeLayout) findViewById(R.id.aboutRlyt);
		logoutButton = (Button) findViewById(R.id.logoutBtn);
		updateLayout = (RelativeLayout) findViewById(R.id.updateRlyt);
		titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		titleTextView = (TextView) findViewById(R.id.titleTv);
		logoutButton = (Button) findViewById(R.id.logoutBtn);
		logoutButton.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		titleLeftLayout.setOnClickListener(this);
		pushPositionView.setOnClickListener(this);
		pushInviteView.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		titleTextView.setText("设置");
	}

	@Override
	public void initDate() {
		// The stored flags are painted first so the switches show something at once. The
		// PushSettingLoadedEvent handler replaces them when that event arrives, and the offline
		// branch repaints the same values.
		updatePushPositionView(pushPosition);
		updatePushInviteView(pushInvite);
		if (AppUtils.isNetworkAvailable(this)) {
			PushSettingEvent settingsEvent = new PushSettingEvent();
			EventBus.getDefault().post(settingsEvent);
		} else {
			updatePushPositionView(pushPosition);
			updatePushInviteView(pushInvite);
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_setting;
	}

	@Override
	public void parseURI(Uri uri) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleLeftLlyt:
			finish();
			break;
		case R.id.pushPositionIv:
			if (prefs == null) {
				prefs = getSharedPreferences("job_setting", MODE_PRIVATE);
			}
			// Unlike onCreate, a missing value defaults to "0" here, so the first tap on a
			// never-stored switch turns it on. A stored "1" becomes "0" with analytics "al"="2";
			// anything else becomes "1" with "al"="1".
			String position = prefs.getString("push_position", "0");
			SharedPreferences.Editor editor = prefs.edit();
			PushSettingEvent.UpdatePushPositionEvent event = new PushSettingEvent.UpdatePushPositionEvent();
			HashMap<String, String> posotionMap = new HashMap<String, String>();
			if (!TextUtils.isEmpty(position) && position.equals("1")) {
				editor.putString("push_position", "0");
				event.status = "0";
				updatePushPositionView("0");
				posotionMap.put("al", "2");
			} else {
				editor.putString("push_position", "1");
				event.status = "1";
				updatePushPositionView("1");
				posotionMap.put("al", "1");
			}
			Analytics.trackEvent("100000000786003200000010", posotionMap);
			// commit writes synchronously, so the new value is stored before the update event is
			// posted.
			editor.commit();
			EventBus.getDefault().post(event);
			break;
		case R.id.pushInviteIv:
			if (prefs == null) {
				prefs = getSharedPreferences("job_setting", MODE_PRIVATE);
			}
			// Same toggle as the position switch, using the "push_invite" key and its own
			// analytics event id.
			String invite = prefs.getString("push_invite", "0");
			SharedPreferences.Editor editor1 = prefs.edit();
			PushSettingEvent.UpdatePushInviteEvent event1 = new PushSettingEvent.UpdatePushInviteEvent();
			HashMap<String, String> inviteMap = new HashMap<String, String>();
			if (!TextUtils.isEmpty(invite) && invite.equals("1")) {
				editor1.putString("push_invite", "0");
				event1.status = "0";
				updatePushInviteView("0");
				inviteMap.put("al", "2");
			} else {
				editor1.putString("push_invite", "1");
				event1.status = "1";
				updatePushInviteView("1");
				inviteMap.put("al", "1");
			}
			Analytics.trackEvent("100000000786003300000010", inviteMap);
			editor1.commit();
			EventBus.getDefault().post(event1);
			break;
		case R.id.aboutRlyt:
			Analytics.trackEvent("100000000786003400000010",
					new HashMap<String, String>());
			NavigationUtils.openPage(this, "aboutActivity", new ContentValues());
			break;
		case R.id.updateRlyt:
			Analytics.trackEvent("100000000786003500000010",
					new HashMap<String, String>());
			try {
				// getUpdateInfo is read right after checkUpdate returns. An exact match between
				// its version name and the installed one only shows a toast.
				UpdateManager.checkUpdate();
				UpdateInfo updateInfo = UpdateManager.getUpdateInfo();
				// 已经是最新版本
				if (AppUtils.getVersionName(this).equals(updateInfo.versionName)) {
					ToastUtils.show(this, "已经是最新版本");
				} else {
					// A forceUpdate of "1" gives a non-cancelable type-1 dialog with a single
					// confirm button. Any other value gives a type-2 dialog that also offers a
					// "later" button.
					if ("1".equals(updateInfo.getForceUpdate())) {
						Analytics.trackEvent("100000000786000600000001", new HashMap<String, String>());
						CommonDialog.Builder updateBuilder = new CommonDialog.Builder(
								this);
						updateBuilder.setType(1);
						updateBuilder.setCancelable(false);
						updateBuilder.setTitle("有新版本啦");
						updateBuilder.setMessage(updateInfo.getDescription());
						updateBuilder.setPositiveButton("立即更新", new UpdateConfirmListener(this, updateInfo));
						updateBuilder.create().show();
						Analytics.trackEvent("100000000786000600000001", new HashMap<String, String>());
					} else {
						Analytics.trackEvent("100000000786000400000001",
								new HashMap<String, String>());
						CommonDialog.Builder updateBuilder = new CommonDialog.Builder(
								this);
						updateBuilder.setType(2);
						updateBuilder.setTitle("升级提醒");
						updateBuilder.setMessage(updateInfo.getDescription());
						updateBuilder.setPositiveButton("马上升级", new UpdateNowListener(this,
								updateInfo));
						updateBuilder.setNegativeButton("暂不升级", new UpdateLaterListener(this));
						updateBuilder.create().show();
					}
				}
			} catch (Exception e) {
				// Any exception from the check or from building the dialogs is caught here and
				// only logged, so the tap leaves the screen as it was.
				e.printStackTrace();
				Logger.e("SettingActivity",
						"设置界面检查更新异常--->" + e.toString());
			}
			break;
		case R.id.logoutBtn:
			Analytics.trackEvent("100000000786003600000010",
					new HashMap<String, String>());
			// The confirm listener gets this activity; the screen is then closed by the
			// LogoutEvent handlers below once the outcome arrives.
			CommonDialog.Builder logoutBuilder = new CommonDialog.Builder(this);
			logoutBuilder.setType(2);
			logoutBuilder.setTitle("提示");
			logoutBuilder.setMessage("确定要退出登录吗？");
			logoutBuilder.setPositiveButton("退出", new LogoutConfirmListener(this));
			logoutBuilder.setNegativeButton("取消", new LogoutCancelListener(this));
			logoutBuilder.create().show();
			break;
		default:
			break;
		}
	}

	/**
	 * The loaded settings overwrite both local flags and repaint both switches. A flag is stored
	 * as given, so an empty one is saved but leaves its image unchanged.
	 */
	public void onEventMainThread(PushSettingEvent.PushSettingLoadedEvent event) {
		if (prefs == null) {
			prefs = getSharedPreferences("job_setting", MODE_PRIVATE);
		}
		prefs = getSharedPreferences("job_setting", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_position", event.pushPosition);
		editor.putString("push_invite", event.pushInvite);
		editor.commit();
		updatePushPositionView(event.pushPosition);
		updatePushInviteView(event.pushInvite);
	}

	/**
	 * A load failure leaves the locally stored flags and images as they are.
	 */
	public void onEventMainThread(PushSettingEvent.LoadFailedEvent event) {
	}

	/**
	 * Success and failure are handled alike: the popup goes away, local login data is cleared and
	 * the screen closes.
	 */
	public void onEventMainThread(LogoutEvent.SuccessEvent event) {
		dismissPopup();
		logout();
		finish();
	}

	public void onEventMainThread(LogoutEvent.FailedEvent event) {
		dismissPopup();
		logout();
		finish();
	}

	public void onEventMainThread(PushSettingEvent.PositionUpdatedEvent event) {
		ToastUtils.show(this, "更新成功");
	}

	public void onEventMainThread(PushSettingEvent.PositionUpdateFailedEvent event) {
	}

	public void onEventMainThread(PushSettingEvent.InviteUpdatedEvent event) {
		ToastUtils.show(this, "更新成功");
	}

	public void onEventMainThread(PushSettingEvent.InviteUpdateFailedEvent event) {
	}

	/**
	 * 用户退出登录
	 */
	final void logout() {
		// Clears the "current_data" keys that onCreate reads, and the in-memory UserSession user.
		SharedPreferences currentDataPrefs = getSharedPreferences(
				"current_data", MODE_PRIVATE);
		SharedPreferences.Editor editor = currentDataPrefs.edit();
		editor.putString("user_id", null);
		editor.putString("token", null);
		editor.commit();
		UserSession.currentUser = null;
		ToastUtils.show(this, "退出成功");
	}

	/**
	 * 根据用户设置更新职位变动推送控件UI表示
	 */
	private void updatePushPositionView(String position) {
		// Null or empty input leaves the current image unchanged; "1" shows the open image and any
		// other value the closed one.
		if (!TextUtils.isEmpty(position)) {
			if ("1".equals(position)) {
				// 开启
				pushPositionView.setBackgroundResource(R.drawable.open);
			} else {
				// 关闭
				pushPositionView.setBackgroundResource(R.drawable.close);
			}
		}
	}

	/**
	 * 根据用户设置更新面试消息推送控件UI表示
	 */
	private void updatePushInviteView(String invite) {
		// Same rule as the position switch, applied to the invite image.
		if (!TextUtils.isEmpty(invite)) {
			if ("1".equals(invite)) {
				// 开启
				pushInviteView.setBackgroundResource(R.drawable.open);
			} else {
				// 关闭
				pushInviteView.setBackgroundResource(R.drawable.close);
			}
		}
	}

	/**
	 * 隐藏PopupWindow
	 */
	private void dismissPopup() {
		// Does nothing when the popup was never created or is not showing.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
