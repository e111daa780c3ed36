package com.prinera.android.logic.event.overtime;

import android.text.TextUtils;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.data.model.OverTimeRecord;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.model.SalaryCalc;
import com.prinera.android.event.overwork.OverWorkEvents.LoadMonthOverWorkEvent;
import com.prinera.android.event.overwork.OverWorkEvents.LoadOverWorkEvent;
import com.prinera.android.event.overwork.OverWorkEvents.OverWorkListEvent;
import com.prinera.android.event.overwork.OverWorkEvents.OverWorkLoadFailedEvent;
import com.prinera.android.model.event.overwork.OverWorkEvent;
import com.prinera.android.user.UserHelper;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The overtime tools' local queries: the month totals of the overtime calendar and the records of
 * the overtime statistics, read from the overtime entries in the local database.
 */
public class OvertimeHandler {

	private final EventBus bus = EventBus.getDefault();

	public void onEventBackgroundThread(OvertimeQueryEvent request) {
		long start = monthStart(request.year, request.month);
		int minutes = 0;
		double income = 0;
		for (SalaryCalc entry : new SalaryCalcDao(UserHelper.getUserId(AppContext.context)).queryRange(start, monthStart(request.year, request.month + 1))) {
			minutes += entry.duration;
			income += entry.income;
		}
		OvertimeResultEvent result = new OvertimeResultEvent();
		result.durationMinutes = String.valueOf(minutes);
		result.income = String.valueOf(Math.round(income * 100) / 100d);
		result.monthKey = request.year + "年" + request.month + "月";
		bus.post(result);
	}

	public void onEventBackgroundThread(LoadOverWorkEvent request) {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH) + 1;
		postRecords(request.userId, monthStart(year, month), monthStart(year, month + 1), null);
	}

	public void onEventBackgroundThread(LoadMonthOverWorkEvent request) {
		postRecords(request.userId, monthStart(request.year, request.month), monthStart(request.year, request.month + 1), null);
	}

	/** The period runs from startTime to the whole day of endTime. */
	public void onEventBackgroundThread(OverWorkEvent request) {
		postRecords(UserHelper.getUserId(AppContext.context), request.startTime, request.endTime + 24L * 3600 * 1000, request.format);
	}

	private void postRecords(String userId, long start, long end, String format) {
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat(TextUtils.isEmpty(format) ? "yyyy-MM-dd" : format);
			ArrayList<OverTimeRecord> records = new ArrayList<OverTimeRecord>();
			for (SalaryCalc entry : new SalaryCalcDao(userId).queryRange(start, end)) {
				OverTimeRecord record = new OverTimeRecord();
				record.date = dateFormat.format(entry.date);
				record.hours = entry.duration / 60f;
				record.salary = (float) entry.income;
				records.add(record);
			}
			OverWorkListEvent result = new OverWorkListEvent();
			result.records = records;
			bus.post(result);
		} catch (RuntimeException e) {
			OverWorkLoadFailedEvent failure = new OverWorkLoadFailedEvent();
			failure.message = e.getMessage();
			bus.post(failure);
		}
	}

	/** Midnight of the 1st of the month (1-12; 13 is January of the next year). */
	static long monthStart(int year, int month) {
		Calendar day = Calendar.getInstance();
		day.clear();
		day.set(year, month - 1, 1);
		return day.getTimeInMillis();
	}
}
