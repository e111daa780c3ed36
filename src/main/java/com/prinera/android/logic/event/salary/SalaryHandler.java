package com.prinera.android.logic.event.salary;

import com.prinera.android.data.model.SalaryData;
import com.prinera.android.db.dao.MonthSalaryDao;
import com.prinera.android.model.event.salary.MonthSalaryEvent;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * The month salary sheet, worked out locally: the base salary in force, the overtime pay of the
 * period and the figures the user typed. The period is the current month until the screen picks
 * another one.
 */
public class SalaryHandler {

	private final EventBus bus = EventBus.getDefault();

	private String userId = "";
	private long periodStart;
	private long periodEnd;

	public void onEventBackgroundThread(LoadSalaryEvent request) {
		userId = request.userId;
		Calendar day = Calendar.getInstance();
		int year = day.get(Calendar.YEAR);
		int month = day.get(Calendar.MONTH);
		day.clear();
		day.set(year, month, 1);
		periodStart = day.getTimeInMillis();
		day.add(Calendar.MONTH, 1);
		periodEnd = day.getTimeInMillis();
		postSheet(null);
	}

	/** The period runs from startTime to the whole day of endTime. */
	public void onEventBackgroundThread(MonthSalaryEvent request) {
		periodStart = request.startTime;
		periodEnd = request.endTime + 24L * 3600 * 1000;
		postSheet(null);
	}

	public void onEventBackgroundThread(AttendanceStatsEvent request) {
		userId = request.userId;
		SalaryData days = new SalaryData();
		days.workDays = request.workDays;
		days.restDays = request.restDays;
		postSheet(days);
	}

	public void onEventBackgroundThread(SaveSalaryEvent request) {
		try {
			userId = request.userId;
			new MonthSalaryDao(userId).save(periodStart, request.salaryData);
		} catch (RuntimeException e) {
			SaveFailedEvent failure = new SaveFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
			return;
		}
		postSheet(null);
	}

	/** Posts the sheet of the period (with the given attendance days if any), or that it is missing. */
	private void postSheet(SalaryData days) {
		SalaryData sheet = new MonthSalaryDao(userId).loadSheet(periodStart, periodEnd);
		if (sheet == null) {
			bus.post(new MissingMonthDataEvent());
			return;
		}
		if (days != null) {
			sheet.workDays = days.workDays;
			sheet.restDays = days.restDays;
		}
		SalaryDataEvent result = new SalaryDataEvent();
		result.salaryData = sheet;
		bus.post(result);
	}
}
