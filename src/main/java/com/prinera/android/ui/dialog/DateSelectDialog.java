package com.prinera.android.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Picks a day, reported as "yyyy年MM月dd日". Days from {@code minYear} on can be picked; for a new
 * salary setup only days up to today, as pay is counted from a past or present day.
 */
public class DateSelectDialog {

	/** Told the day picked. */
	public interface SelectDateReminder {
		void onSelectDate(String date);
	}

	private final DatePickerDialog dialog;

	public DateSelectDialog(Activity activity, int style, int minYear, boolean upToToday, final SelectDateReminder reminder) {
		Calendar today = Calendar.getInstance();
		dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker months run 0–11, so 1 is added: month 2 is reported as "03", and day
				// 9 as "09".
				reminder.onSelectDate(String.format("%04d年%02d月%02d日", year, month + 1, day));
			}
		}, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		Calendar min = Calendar.getInstance();
		// clear() zeroes the time of day, so the earliest day is midnight of 1 January of minYear.
		min.clear();
		min.set(minYear, Calendar.JANUARY, 1);
		dialog.getDatePicker().setMinDate(min.getTimeInMillis());
		if (upToToday) {
			// The limit is the moment the dialog is built, so days after that cannot be picked.
			dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
		}
	}

	public void setTitle(String title) {
		dialog.setTitle(title);
	}

	public void show() {
		dialog.show();
	}
}
