package com.prinera.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.prinera.android.data.model.SalaryData;
import com.prinera.android.db.contract.DbContract;
import com.prinera.android.db.contract.DbContract.MonthSalaryColumns;
import com.prinera.android.db.model.SalaryCalc;
import com.prinera.android.db.model.SalaryRecord;

import java.util.ArrayList;

/**
 * The user's month salary sheets. A sheet joins the base salary in force at the period's start,
 * the overtime pay entered within the period and the figures the user typed for that period.
 */
public class MonthSalaryDao extends BaseDao<SalaryData> {

	public MonthSalaryDao(String userId) {
		super(userId);
	}

	@Override
	protected String getTable() {
		return DbContract.TABLE_MONTH_SALARY;
	}

	@Override
	protected SalaryData fromCursor(Cursor c) {
		SalaryData data = new SalaryData();
		// Only the typed figures come from the row; baseSalary and overWorkSalary stay 0 until
		// loadSheet fills them.
		data.otherSalary = c.getFloat(c.getColumnIndex(MonthSalaryColumns.OTHER_SALARY));
		data.socialSecurity = c.getFloat(c.getColumnIndex(MonthSalaryColumns.SOCIAL_SECURITY));
		data.accFund = c.getFloat(c.getColumnIndex(MonthSalaryColumns.ACC_FUND));
		data.incomeTax = c.getFloat(c.getColumnIndex(MonthSalaryColumns.INCOME_TAX));
		data.otherDebit = c.getFloat(c.getColumnIndex(MonthSalaryColumns.OTHER_DEBIT));
		data.workDays = c.getInt(c.getColumnIndex(MonthSalaryColumns.WORK_DAYS));
		data.restDays = c.getInt(c.getColumnIndex(MonthSalaryColumns.REST_DAYS));
		return data;
	}

	/** Stores the typed figures of the period starting at periodStart, replacing earlier ones. */
	public void save(long periodStart, SalaryData data) {
		// Deleted first so that a period keeps one row. The period is matched by its exact start
		// millis.
		delete(MonthSalaryColumns.PERIOD_START + "=?", new String[] {String.valueOf(periodStart)});
		ContentValues values = new ContentValues();
		values.put(MonthSalaryColumns.PERIOD_START, periodStart);
		values.put(MonthSalaryColumns.OTHER_SALARY, data.otherSalary);
		values.put(MonthSalaryColumns.SOCIAL_SECURITY, data.socialSecurity);
		values.put(MonthSalaryColumns.ACC_FUND, data.accFund);
		values.put(MonthSalaryColumns.INCOME_TAX, data.incomeTax);
		values.put(MonthSalaryColumns.OTHER_DEBIT, data.otherDebit);
		values.put(MonthSalaryColumns.WORK_DAYS, data.workDays);
		values.put(MonthSalaryColumns.REST_DAYS, data.restDays);
		insert(values);
	}

	/**
	 * The sheet of the period [start, end): base salary from the setting in force at start,
	 * overtime pay summed from the entries of the period, the rest as last saved (0 if never).
	 * Null when no month salary (a number) is set for that time.
	 */
	public SalaryData loadSheet(long start, long end) {
		// The setting in force at the period start decides the base pay for the whole period.
		SalaryRecord record = new SalaryDao(userId).findFor(start);
		if (record == null || TextUtils.isEmpty(record.monthSalary)) {
			return null;
		}
		float baseSalary;
		// Text that does not parse is treated like no salary set, and null is returned.
		try {
			baseSalary = Float.parseFloat(record.monthSalary);
		} catch (NumberFormatException e) {
			return null;
		}
		ArrayList<SalaryData> saved = query(null, MonthSalaryColumns.PERIOD_START + "=?",
				new String[] {String.valueOf(start)}, null);
		// A period never saved gets a fresh sheet with all typed figures 0.
		SalaryData data = saved.isEmpty() ? new SalaryData() : saved.get(0);
		data.baseSalary = baseSalary;
		double overWork = 0;
		// end is exclusive, so the first day of the next period is not counted here as well.
		for (SalaryCalc entry : new SalaryCalcDao(userId).queryRange(start, end)) {
			overWork += entry.income;
		}
		// Summed in double and rounded to cents before narrowing to float. For example, 12.34 +
		// 56.78 may carry a tiny binary error, which rounds to 69.12.
		data.overWorkSalary = (float) (Math.round(overWork * 100) / 100d);
		return data;
	}
}
