/*
 * Tests the salary DAOs, with each table's rows kept separate by user id. Before each test
 * AppContext.context is set, so the DAOs can open their database. The addWorkDayPay helper inserts
 * a type-1 salary item holding an hourly rate that applies from its adjust date. Overtime saved
 * per day is paid at the rate in force that day, and a new save for the same day replaces the old
 * one. MonthSalaryDao.loadSheet combines the monthly base salary, the overtime in a date range and
 * the figures saved for that month.
 */
package com.prinera.android.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.data.model.SalaryData;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.contract.DbContract.SalaryRecordColumns;
import com.prinera.android.db.model.SalaryCalc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalaryCalcDaoTest {

	/**
	 * One day in milliseconds. All dates below are whole multiples of it, counted from zero.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	@Before
	public void setUp() {
		AppContext.context = RuntimeEnvironment.getApplication();
	}

	private static void addWorkDayPay(String userId, long adjustDate, String hourSalary) {
		ContentValues values = new ContentValues();
		values.put(SalaryItemColumns.TYPE, 1);
		values.put(SalaryItemColumns.HOUR_SALARY, hourSalary);
		values.put(SalaryItemColumns.ADJUST_DATE, adjustDate);
		new SalaryItemDao(userId).insert(values);
	}

	@Test
	public void overtimeIsPaidAtTheRateInForceThatDayAndReplacesTheDay() {
		addWorkDayPay("u1", 10 * DAY, "30");
		addWorkDayPay("u1", 20 * DAY, "45");
		SalaryCalcDao dao = new SalaryCalcDao("u1");

		// Day 15 falls under the rate from day 10 (30 an hour), because the rate of 45 only starts
		// on day 20. 90 minutes at 30 an hour gives 45.
		assertEquals(45.0, dao.saveOvertime(15 * DAY, 1, 90).income, 0.001);
		// Day 25 uses the rate of 45; 120 minutes, or 2 hours, gives 90.
		assertEquals(90.0, dao.saveOvertime(25 * DAY, 1, 120).income, 0.001);
		// A second save for day 15 replaces that day's row instead of adding another one.
		dao.saveOvertime(15 * DAY, 1, 60);

		ArrayList<SalaryCalc> month = dao.queryRange(10 * DAY, 30 * DAY);
		// Two rows remain, one for day 15 and one for day 25. The day-15 row now holds 60 minutes
		// at 30 an hour, which is 30.
		assertEquals(2, month.size());
		assertEquals(60, month.get(0).duration);
		assertEquals(30.0, month.get(0).income, 0.001);
		// Rows are scoped by user id, so u2 sees none of u1's overtime.
		assertTrue(new SalaryCalcDao("u2").queryRange(0, 30 * DAY).isEmpty());
	}

	@Test
	public void zeroMinutesClearsTheDay() {
		SalaryCalcDao dao = new SalaryCalcDao("u1");
		dao.saveOvertime(5 * DAY, 2, 30);
		// Saving 0 minutes deletes the day-5 row instead of storing an empty one.
		dao.saveOvertime(5 * DAY, 2, 0);
		assertTrue(dao.queryRange(0, 10 * DAY).isEmpty());
	}

	@Test
	public void monthSheetJoinsBaseSalaryPeriodOvertimeAndSavedFigures() {
		// With no data for u3, loadSheet returns null.
		assertNull(new MonthSalaryDao("u3").loadSheet(10 * DAY, 40 * DAY));
		ContentValues record = new ContentValues();
		record.put(SalaryRecordColumns.MONTH_SALARY, "5000");
		// Adjust date 0 makes the base salary of 5000 apply from the start of the range.
		record.put(SalaryRecordColumns.ADJUST_DATE, 0L);
		new SalaryDao("u3").insert(record);
		addWorkDayPay("u3", 0, "30");
		SalaryCalcDao overtime = new SalaryCalcDao("u3");
		// At 30 an hour, day 12 earns 30, day 39 earns 60 and day 40 earns 300.
		overtime.saveOvertime(12 * DAY, 1, 60);
		overtime.saveOvertime(39 * DAY, 1, 120);
		overtime.saveOvertime(40 * DAY, 1, 600);
		SalaryData typed = new SalaryData();
		typed.socialSecurity = 300;
		// Only the social security figure is saved for the month starting on day 10.
		new MonthSalaryDao("u3").save(10 * DAY, typed);

		SalaryData sheet = new MonthSalaryDao("u3").loadSheet(10 * DAY, 40 * DAY);
		assertEquals(5000f, sheet.baseSalary, 0.001f);
		// 90 = 30 + 60. Day 40's 300 is left out, so the range end of 40 * DAY is exclusive.
		assertEquals(90f, sheet.overWorkSalary, 0.001f);
		assertEquals(300f, sheet.socialSecurity, 0.001f);
	}
}
