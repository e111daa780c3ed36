/*
 * Overtime calendar screen: it inflates activity_overtime_calendar, looks up its title-bar views
 * and keeps the current user id, read from UserHelper before super.onCreate and again on each
 * resume. It posts no events, attaches no click listeners and reads nothing from its URI.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.user.UserHelper;

/**
 * @description 加班日历
 */
public class OvertimeCalendarActivity extends BaseActivity implements
		View.OnClickListener {
	private View titleBar;
	private TextView otherText;
	private TextView titleText;
	private LinearLayout backLayout;
	private String userId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so the id is already set before any setup the base class
		// performs there.
		userId = UserHelper.getUserId(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		userId = UserHelper.getUserId(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleText = (TextView) findViewById(R.id.titleTv);
		otherText = (TextView) findViewById(R.id.otherTv);
		backLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
	}

	@Override
	public void initDate() {

	}

	@Override
	public int getContentView() {
		return R.layout.activity_overtime_calendar;
	}

	@Override
	public void parseURI(Uri uri) {

	}

	@Override
	public void onClick(View v) {

	}
}
