/*
 * Answers overtime and salary requests from the local database on EventBus background threads,
 * posting a result or a failure event for each one. Month totals and overtime lists query
 * SalaryCalcDao over a half-open millisecond range, and salary sheets come from
 * MonthSalaryDao.loadSheet. The period of the last sheet is kept in two fields, so an attendance
 * change or a save must follow a sheet load to apply to the right period. Loading the current
 * sheet also posts AttendanceRequestEvent, asking the screen for attendance days.
 */
package com.prinera.android.logic.event;

import com.prinera.android.data.model.OverTimeRecord;
import com.prinera.android.data.model.SalaryData;
import com.prinera.android.db.dao.MonthSalaryDao;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.dao.SalaryDao;
import com.prinera.android.db.model.SalaryCalc;
import com.prinera.android.db.model.SalaryRecord;
import com.prinera.android.event.overwork.OverWorkEvents;
import com.prinera.android.logic.event.overtime.OvertimeQueryEvent;
import com.prinera.android.logic.event.overtime.OvertimeResultEvent;
import com.prinera.android.logic.event.salary.AttendanceRequestEvent;
import com.prinera.android.logic.event.salary.AttendanceStatsEvent;
import com.prinera.android.logic.event.salary.LoadSalaryEvent;
import com.prinera.android.logic.event.salary.MissingMonthDataEvent;
import com.prinera.android.logic.event.salary.SalaryDataEvent;
import com.prinera.android.logic.event.salary.SaveFailedEvent;
import com.prinera.android.logic.event.salary.SaveSalaryEvent;
import com.prinera.android.model.event.overwork.OverWorkEvent;
import com.prinera.android.model.event.salary.MonthSalaryEvent;
import com.prinera.android.utils.NumberFormatUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The overtime and salary tools, all local: overtime entries, the salary setting and the month
 * salary sheets in the tools' SQLite database. A pay period runs from the setting's start day of
 * one month to that day of the next (from the 1st when nothing is set); the calendar counts by
 * calendar month.
 */
public class LocalToolsHandler {

	private final EventBus bus = EventBus.getDefault();

	/** Start and end of the salary period last shown, which a save belongs to. */
	private volatile long periodStart;
	/**
	 * These are volatile because each event may run on a different background thread. Both stay 0
	 * until the first sheet load.
	 */
	private volatile long periodEnd;

	public void onEventBackgroundThread(OvertimeQueryEvent request) {
		Calendar start = Calendar.getInstance();
		start.clear();
		// The request's month is 1-based and Calendar's is 0-based, so month 3 becomes index 2.
		// clear() zeroes the time, so the range starts at midnight of the 1st.
		start.set(request.year, request.month - 1, 1);
		Calendar end = (Calendar) start.clone();
		// End is the 1st of the next month and is exclusive in queryRange; December rolls over
		// into January of the next year.
		end.add(Calendar.MONTH, 1);
		long minutes = 0;
		double income = 0;
		for (SalaryCalc entry : new SalaryCalcDao(userId()).queryRange(start.getTimeInMillis(), end.getTimeInMillis())) {
			minutes += entry.duration;
			income += entry.income;
		}
		OvertimeResultEvent result = new OvertimeResultEvent();
		result.durationMinutes = String.valueOf(minutes);
		result.income = NumberFormatUtil.format(2, (float) income);
		result.monthKey = request.year + "年" + request.month + "月";
		bus.post(result);
	}

	/**
	 * Posts only the month number of the current pay period; no records are loaded here.
	 */
	public void onEventBackgroundThread(OverWorkEvents.LoadOverWorkEvent request) {
		Calendar start = currentPeriodStart(request.userId);
		OverWorkEvents.MonthChangeEvent change = new OverWorkEvents.MonthChangeEvent();
		change.month = start.get(Calendar.MONTH) + 1;
		bus.post(change);
	}

	public void onEventBackgroundThread(OverWorkEvents.LoadMonthOverWorkEvent request) {
		Calendar start = Calendar.getInstance();
		start.clear();
		start.set(request.year, request.month - 1, 1);
		// The period starts on the setting's start day, capped at the month's length: start day 31
		// in a 30-day month starts on the 30th.
		start.set(Calendar.DAY_OF_MONTH, Math.min(startDay(request.userId), start.getActualMaximum(Calendar.DAY_OF_MONTH)));
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.MONTH, 1);
		postRecords(request.userId, start.getTimeInMillis(), end.getTimeInMillis());
	}

	public void onEventBackgroundThread(OverWorkEvent request) {
		postRecords(userId(), request.startTime, request.endTime);
	}

	public void onEventBackgroundThread(LoadSalaryEvent request) {
		Calendar start = currentPeriodStart(request.userId);
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.MONTH, 1);
		// AttendanceRequestEvent is posted only after a sheet was actually found and posted.
		if (postSheet(request.userId, start.getTimeInMillis(), end.getTimeInMillis(), null)) {
			bus.post(new AttendanceRequestEvent());
		}
	}

	public void onEventBackgroundThread(MonthSalaryEvent request) {
		postSheet(userId(), request.startTime, request.endTime, null);
	}

	public void onEventBackgroundThread(AttendanceStatsEvent request) {
		// Ignored until a sheet load has set the period.
		if (periodEnd > periodStart) {
			postSheet(request.userId, periodStart, periodEnd, request);
		}
	}

	public void onEventBackgroundThread(SaveSalaryEvent request) {
		try {
			// Saves under the period of the last sheet shown, not under anything carried by the
			// request, then reposts the refreshed sheet.
			new MonthSalaryDao(request.userId).save(periodStart, request.salaryData);
			postSheet(request.userId, periodStart, periodEnd, null);
		} catch (RuntimeException e) {
			SaveFailedEvent failure = new SaveFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/** Posts the sheet of [start, end) with the given attendance days, or MissingMonthDataEvent; true if posted. */
	private boolean postSheet(String userId, long start, long end, AttendanceStatsEvent attendance) {
		// The period is recorded before loading, so it is kept even when no sheet exists and a
		// later save still targets it.
		periodStart = start;
		periodEnd = end;
		SalaryData sheet = new MonthSalaryDao(userId).loadSheet(start, end);
		if (sheet == null) {
			bus.post(new MissingMonthDataEvent());
			return false;
		}
		if (attendance != null) {
			// Attendance from the request replaces the saved days for this post only; it is not
			// written to the database.
			sheet.workDays = attendance.workDays;
			sheet.restDays = attendance.restDays;
		}
		SalaryDataEvent event = new SalaryDataEvent();
		event.salaryData = sheet;
		bus.post(event);
		return true;
	}

	private void postRecords(String userId, long start, long end) {
		try {
			// A new formatter is made per call because SimpleDateFormat is not thread-safe. It
			// formats in the default time zone.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			OverWorkEvents.OverWorkListEvent event = new OverWorkEvents.OverWorkListEvent();
			event.records = new ArrayList<OverTimeRecord>();
			for (SalaryCalc entry : new SalaryCalcDao(userId).queryRange(start, end)) {
				OverTimeRecord record = new OverTimeRecord();
				record.date = format.format(entry.date);
				// Converts minutes to hours: 90 minutes gives 1.5.
				record.hours = entry.duration / 60f;
				record.salary = (float) entry.income;
				event.records.add(record);
			}
			bus.post(event);
		} catch (RuntimeException e) {
			OverWorkEvents.OverWorkLoadFailedEvent failure = new OverWorkEvents.OverWorkLoadFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/** The start of the pay period that holds today. */
	private static Calendar currentPeriodStart(String userId) {
		int day = startDay(userId);
		Calendar start = Calendar.getInstance();
		int today = start.get(Calendar.DAY_OF_MONTH);
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		// Before the start day, the period began last month: with start day 15 and today the 10th,
		// it starts on the 15th of the previous month.
		if (today < day) {
			start.add(Calendar.MONTH, -1);
		}
		// Capped at that month's length, so start day 31 uses February's last day.
		start.set(Calendar.DAY_OF_MONTH, Math.min(day, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
		return start;
	}

	private static int startDay(String userId) {
		SalaryRecord record = new SalaryDao(userId).findFor(System.currentTimeMillis());
		// Uses the setting in force now, not at the requested month. With no setting, or a start
		// day of 0 or less, the period starts on the 1st.
		return record == null || record.startDay <= 0 ? 1 : record.startDay;
	}

	private static String userId() {
		// Used by the events that carry no user id: it returns the id from UserHelper.
		return com.prinera.android.user.UserHelper.getUserId(com.oblalor.lib.core.util.AppContext.context);
	}
}
