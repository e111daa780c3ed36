/*
 * Shows this month's overtime totals and opens the overtime and salary screens from five rows. On
 * every onResume, showMonthSummary loads this user's overtime entries between the first of this
 * month and the first of the next, sums minutes and income, and looks up the salary record for
 * now. It writes the results to the four static strings and three labels. onClick then reads
 * attendanceDay and salaryRecord from that last refresh when opening the attendance screen.
 */
package com.prinera.android.ui.fragment;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.dao.SalaryDao;
import com.prinera.android.db.model.SalaryCalc;
import com.prinera.android.db.model.SalaryRecord;
import com.prinera.android.user.UserHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The "记加班" tab: this month's overtime at a glance and the entries to the overtime and salary
 * tools. The figures shown are kept in overtimeHours, overtimeIncome, baseSalary and attendanceDay
 * for the tab's stats event.
 */
public class JijiabFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Static, so every instance shares them and they outlive the fragment; they stay empty until
	 * the first onResume.
	 */
	public static String overtimeHours = "";
	public static String overtimeIncome = "";
	public static String baseSalary = "";
	public static String attendanceDay = "";

	private TextView hoursText;
	private TextView incomeText;
	private TextView salaryText;
	/**
	 * Record found at the last onResume, or null when there is none; onClick reads its cycle.
	 */
	private SalaryRecord salaryRecord;

	@Override
	public int getContentView() {
		return R.layout.fragment_jijiab;
	}

	@Override
	public void initView() {
		((TextView) findView(R.id.titleTv)).setText("记加班");
		hoursText = (TextView) findView(R.id.tv_month_hours);
		incomeText = (TextView) findView(R.id.tv_month_income);
		salaryText = (TextView) findView(R.id.tv_month_salary);
		int[] rows = {R.id.row_calendar, R.id.row_over_work_census, R.id.row_calculate_month_salary,
				R.id.row_salary_set, R.id.row_attendance_set};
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
		// Runs on each resume, not in initData, so the figures refresh after coming back from the
		// tools that change them.
		showMonthSummary();
	}

	/** Sums the overtime entered from the first of this month on. */
	private void showMonthSummary() {
		String userId = UserHelper.getUserId(getActivity());
		// Start is local midnight of the 1st; the end below is one month later, e.g. March 1 00:00
		// to April 1 00:00, both passed in milliseconds.
		Calendar start = Calendar.getInstance();
		start.set(Calendar.DAY_OF_MONTH, 1);
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.MONTH, 1);
		ArrayList<SalaryCalc> entries = new SalaryCalcDao(userId).queryRange(start.getTimeInMillis(), end.getTimeInMillis());
		int minutes = 0;
		double income = 0;
		for (SalaryCalc entry : entries) {
			// Durations add up as minutes, since the hours below divide this sum by 60.
			minutes += entry.duration;
			income += entry.income;
		}
		salaryRecord = new SalaryDao(userId).findFor(System.currentTimeMillis());
		// Rounds to two decimals: 135 minutes give 2.25; 100 minutes give 1.6667, round(166.67) =
		// 167, so 1.67.
		overtimeHours = String.valueOf(Math.round(minutes / 60d * 100) / 100d);
		overtimeIncome = String.valueOf(Math.round(income * 100) / 100d);
		// No record or no salary gives "", which the label below shows as not set.
		baseSalary = salaryRecord == null || salaryRecord.monthSalary == null ? "" : salaryRecord.monthSalary;
		// No record, or a start day of zero or below, falls back to "1".
		attendanceDay = salaryRecord == null || salaryRecord.startDay <= 0 ? "1" : String.valueOf(salaryRecord.startDay);
		hoursText.setText("本月加班 " + overtimeHours + " 小时");
		incomeText.setText("加班收入 " + overtimeIncome + " 元");
		salaryText.setText(baseSalary.length() == 0 ? "基本工资 未设置" : "基本工资 " + baseSalary + " 元");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.row_calendar:
			ActivityNavigator.navigate(getActivity(), "calendarActivity", null);
			break;
		case R.id.row_over_work_census:
			ActivityNavigator.navigate(getActivity(), "overWorkCensusActivity", null);
			break;
		case R.id.row_calculate_month_salary:
			ActivityNavigator.navigate(getActivity(), "calculateMonthSalaryActivity", null);
			break;
		case R.id.row_salary_set:
			ActivityNavigator.navigate(getActivity(), "salarySetActivity", null);
			break;
		case R.id.row_attendance_set:
			// attendance_day is always sent; salary_struct_id only when a record with a cycle
			// exists.
			ContentValues values = new ContentValues();
			values.put("attendance_day", attendanceDay);
			if (salaryRecord != null && salaryRecord.cycle != null) {
				values.put("salary_struct_id", salaryRecord.cycle);
			}
			ActivityNavigator.navigate(getActivity(), "attendanceSetActivity", values);
			break;
		default:
			break;
		}
	}
}
