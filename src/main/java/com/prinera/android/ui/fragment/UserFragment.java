/*
 * Shows the login state and opens the account pages. Each onResume reads the token from prefs
 * "current_data"; with a token it posts EventLoadUserInfo, and the reply fills in the name and
 * job-search status. Taps on the four account rows open the login screen instead while the token
 * is empty; the settings row opens either way.
 */
package com.prinera.android.ui.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.logic.event.EventLoadUserInfo;
import com.prinera.android.logic.event.EventLoadUserInfo.EventUserInfoLoaded;

import de.greenrobot.event.EventBus;

/**
 * The user tab: the login state (prefs "current_data") with the user's name, and the entries to
 * the resume, deliveries, invitations, job status and settings. Entries that need an account
 * open the login first.
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {

	private TextView nameText;
	private String token = "";
	/**
	 * From the last user-info reply; null until one arrives, and passed to the job status page as
	 * is.
	 */
	private String findJobState;

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_user;
	}

	@Override
	public void initView() {
		((TextView) findView(R.id.titleTv)).setText("我的");
		nameText = (TextView) findView(R.id.nameTv);
		int[] rows = {R.id.infoRlyt, R.id.deliveryListLlyt, R.id.invitedListLlyt, R.id.jobStatusLlyt, R.id.setLlyt};
		for (int id : rows) {
			findView(id).setOnClickListener(this);
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		SharedPreferences sp = getActivity().getSharedPreferences("current_data", Context.MODE_PRIVATE);
		// Read on each resume, so a login or logout elsewhere shows on return.
		token = sp.getString("token", "");
		if (TextUtils.isEmpty(token)) {
			nameText.setText("点击登录");
		} else {
			nameText.setText("已登录");
			EventBus.getDefault().post(new EventLoadUserInfo());
		}
	}

	public void onEventMainThread(EventUserInfoLoaded e) {
		// A reply is ignored without a token, e.g. after logging out since the request.
		if (!TextUtils.isEmpty(token)) {
			nameText.setText(TextUtils.isEmpty(e.name) ? "已登录" : e.name);
			findJobState = e.findJobStatus;
		}
	}

	@Override
	public void onClick(View v) {
		String page;
		ContentValues values = new ContentValues();
		switch (v.getId()) {
		case R.id.infoRlyt:
			page = "personalDataActivity";
			break;
		case R.id.deliveryListLlyt:
			page = "deliveryListActivity";
			break;
		case R.id.invitedListLlyt:
			page = "invitedListActivity";
			break;
		case R.id.jobStatusLlyt:
			page = "jobStatusActivity";
			values.put("findJobState", findJobState);
			break;
		// Only setLlyt reaches here among the registered rows; settings open with empty values and
		// no token check.
		default:
			ActivityNavigator.navigate(getActivity(), "settingActivity", values);
			return;
		}
		// The page and values picked above are used only with a token.
		if (TextUtils.isEmpty(token)) {
			ActivityNavigator.navigate(getActivity(), "loginActivity", new ContentValues());
		} else {
			ActivityNavigator.navigate(getActivity(), page, values);
		}
	}
}
