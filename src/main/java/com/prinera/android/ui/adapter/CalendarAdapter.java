/*
 * Lays out one month as a Sunday-first grid of whole weeks. All figures are computed once in the
 * constructor from a Calendar moved from the current month. getView then turns each cell position
 * into a day number, greying the days spilled in from the previous or next month. Only the shown
 * month's own days count as items; the rest report 0.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinera.android.R;

import java.util.Calendar;

/**
 * The day grid of one month, Sunday first. The month shown is the current one moved by
 * monthStep months and yearStep years. Days of the neighbouring months fill the first and last
 * rows in grey (#F0F0F0), today is red.
 */
public class CalendarAdapter extends BaseAdapter {

	public static final int OTHER_MONTH_COLOR = Color.parseColor("#F0F0F0");

	private final Activity activity;
	private final int year;
	private final int month;
	private final int firstCell;
	private final int daysInMonth;
	private final int daysInPrevMonth;
	private final int cellCount;
	private final int today;

	public CalendarAdapter(Activity activity, Resources resources, int monthStep, int yearStep,
			int curYear, int curMonth, int curDay) {
		this.activity = activity;
		Calendar c = Calendar.getInstance();
		// Clearing zeroes the time fields, so only the date set next matters; curMonth is 1-based,
		// hence the minus one.
		c.clear();
		c.set(curYear + yearStep, curMonth - 1, 1);
		// Calendar.add carries into the year, so month 12 with monthStep 1 becomes January of the
		// next year.
		c.add(Calendar.MONTH, monthStep);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		// Sunday-first offset in 0..6, for example 3 when the month starts on a Wednesday.
		firstCell = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		c.add(Calendar.MONTH, -1);
		// Steps back to the previous month, still on day 1, only to learn its length for the
		// leading grey cells.
		daysInPrevMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Rounds up to whole weeks: offset 3 and 31 days give (3 + 31 + 6) / 7 * 7 = 35 cells.
		cellCount = (firstCell + daysInMonth + 6) / 7 * 7;
		// Today is marked only when the shown month is the current one; -1 matches no day.
		today = year == curYear && month == curMonth ? curDay : -1;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	@Override
	public int getCount() {
		return cellCount;
	}

	/** The day of month in the cell; days outside the month are 0. */
	@Override
	public Object getItem(int position) {
		int day = position - firstCell + 1;
		return day >= 1 && day <= daysInMonth ? day : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_calendar_day, parent, false);
		}
		TextView dayText = (TextView) convertView.findViewById(R.id.dayTv);
		int day = position - firstCell + 1;
		if (day < 1) {
			// With offset 3, position 0 gives day -2, so a previous month of 30 days shows 28.
			dayText.setText(String.valueOf(daysInPrevMonth + day));
			dayText.setTextColor(OTHER_MONTH_COLOR);
		} else if (day > daysInMonth) {
			// With 31 days, position 34 gives day 32, which shows as 1 of the next month.
			dayText.setText(String.valueOf(day - daysInMonth));
			dayText.setTextColor(OTHER_MONTH_COLOR);
		} else {
			dayText.setText(String.valueOf(day));
			dayText.setTextColor(day == today ? Color.parseColor("#ff5b45") : Color.parseColor("#333333"));
		}
		convertView.findViewById(R.id.hasOvertimeIv).setVisibility(View.GONE);
		return convertView;
	}
}
