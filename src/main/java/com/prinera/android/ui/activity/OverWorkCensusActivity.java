/*
 * Shows a user's overtime totals and per-record list for a month, driven by EventBus messages.
 * initDate posts a LoadOverWorkEvent with the current user id, and month changes and resets post a
 * LoadMonthOverWorkEvent with the chooser's year and month. Results arrive as an
 * OverWorkListEvent, which fills the list, the no-data tip and the day, hour and salary totals; a
 * failure event shows a toast. The user id is re-read on each resume and before the first load.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.NumberUtil;
import com.prinera.android.data.model.OverTimeRecord;
import com.prinera.android.event.overwork.OverWorkEvents.LoadMonthOverWorkEvent;
import com.prinera.android.event.overwork.OverWorkEvents.LoadOverWorkEvent;
import com.prinera.android.event.overwork.OverWorkEvents.MonthChangeEvent;
import com.prinera.android.event.overwork.OverWorkEvents.MonthResetEvent;
import com.prinera.android.event.overwork.OverWorkEvents.OverWorkListEvent;
import com.prinera.android.event.overwork.OverWorkEvents.OverWorkLoadFailedEvent;
import com.prinera.android.ui.adapter.OverWorkAdapter;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.view.AttendanceChooser;
import com.prinera.android.user.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * @description 加班统计
 */
public class OverWorkCensusActivity extends BaseActivity implements View.OnClickListener {

	private View titleBar;
	private TextView titleTv;
	private LinearLayout backLayout;
	private TextView overWorkDaysText;
	private TextView overWorkHoursText;
	private TextView overWorkSalaryText;
	private LinearLayout noDataTip;
	private ListView listView;
	private OverWorkAdapter overWorkAdapter;
	private AttendanceChooser attendanceChooser;
	/**
	 * Read from UserHelper in initDate and onResume and copied into each load event posted.
	 */
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadUserId();
	}

	private void loadUserId() {
		userId = UserHelper.getUserId(this);
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		backLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		overWorkDaysText = (TextView) findViewById(R.id.overWorkDaysTv);
		overWorkHoursText = (TextView) findViewById(R.id.overWorkHoursTv);
		overWorkSalaryText = (TextView) findViewById(R.id.overWorkSalaryTv);
		noDataTip = (LinearLayout) findViewById(R.id.no_data_tip);
		listView = (ListView) findViewById(R.id.list);
		overWorkAdapter = new OverWorkAdapter(this);
		listView.setAdapter(overWorkAdapter);
		attendanceChooser = (AttendanceChooser) findViewById(R.id.attendanceChooser);
		backLayout.setOnClickListener(this);
		titleTv.setText(getString(R.string.title_over_work_census));
	}

	@Override
	public void initDate() {
		// The id is loaded here as well rather than left to onResume, so the first request carries
		// it.
		loadUserId();
		LoadOverWorkEvent event = new LoadOverWorkEvent();
		event.userId = userId;
		EventBus.getDefault().post(event);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_over_work_census;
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

		default:
			break;
		}
	}
    /**
     * onEventMainThread methods are EventBus handlers delivered on the UI thread. The month is set
     * on the chooser first and then read back with the year, so the request uses the chooser's own
     * values.
     */
    public void onEventMainThread(MonthChangeEvent event) {
    	attendanceChooser.setMonth(event.month);
    	LoadMonthOverWorkEvent attendanceEvent = new LoadMonthOverWorkEvent();
    	attendanceEvent.userId = userId;
    	attendanceEvent.year = attendanceChooser.getYear();
    	attendanceEvent.month = attendanceChooser.getMonth();
    	EventBus.getDefault().post(attendanceEvent);
    }
	public void onEventMainThread(MonthResetEvent event){
		// A reset returns the chooser to month 1 and requests that month's data.
		attendanceChooser.setMonth(1);
    	LoadMonthOverWorkEvent attendanceEvent = new LoadMonthOverWorkEvent();
    	attendanceEvent.userId = userId;
    	attendanceEvent.year = attendanceChooser.getYear();
    	attendanceEvent.month = attendanceChooser.getMonth();
    	EventBus.getDefault().post(attendanceEvent);
	}
	/** 加班月列表 **/
	public void onEventMainThread(OverWorkListEvent event){
		// records must be non-null; an empty list shows the no-data tip and zero totals.
		if(event.records.size() > 0){
			noDataTip.setVisibility(View.GONE);
		}else {
			noDataTip.setVisibility(View.VISIBLE);
		}
		overWorkAdapter.setData(event.records);
		ArrayList<OverTimeRecord> overTimes = event.records;
		int size = overTimes.size();
		// Days is the record count; hours and salary are float sums over all records, so records
		// of 2.5 and 3 hours give 5.5, formatted through NumberUtil.format with 2.
		overWorkDaysText.setText(String.valueOf(size));
		float hours = 0, salary = 0;
		for (OverTimeRecord overTime : overTimes) {
			hours += overTime.hours;
			salary += overTime.salary;
		}
		overWorkHoursText.setText(NumberUtil.format(2, hours));
		overWorkSalaryText.setText(NumberUtil.format(2, salary));
	}
	/**
	 * 获取加班列表失败
	 */
	public void onEventMainThread(OverWorkLoadFailedEvent event){
		ToastUtils.show(this, "未获取到本月加班数据");
	}

}
