package com.prinera.android.db.dao;

import android.database.Cursor;

import com.prinera.android.db.contract.DbContract;
import com.prinera.android.db.contract.DbContract.SalaryRecordColumns;
import com.prinera.android.db.model.SalaryRecord;

import java.util.ArrayList;

/**
 * The user's month salary settings.
 */
public class SalaryDao extends BaseDao<SalaryRecord> {

	public SalaryDao(String userId) {
		super(userId);
	}

	@Override
	protected String getTable() {
		return DbContract.TABLE_SALARY_RECORD;
	}

	@Override
	protected SalaryRecord fromCursor(Cursor c) {
		SalaryRecord r = new SalaryRecord();
		r.monthSalary = getString(c, SalaryRecordColumns.MONTH_SALARY);
		r.hourSalary = getString(c, SalaryRecordColumns.HOUR_SALARY);
		r.startDay = (int) getLong(c, SalaryRecordColumns.START_DAY);
		r.endDay = (int) getLong(c, SalaryRecordColumns.END_DAY);
		r.cycle = getString(c, SalaryRecordColumns.CYCLE);
		r.adjustDate = getLong(c, SalaryRecordColumns.ADJUST_DATE);
		return r;
	}

	/**
	 * The setting in force on the given day (the newest adjust date not after it; before the first
	 * setting, that one, as no other pay was set), or null.
	 */
	public SalaryRecord findFor(long date) {
		// A tie on adjust date goes to the newest row (highest _id), so a setting saved again for
		// the same day wins.
		ArrayList<SalaryRecord> list = query(null, SalaryRecordColumns.ADJUST_DATE + "<=?",
				new String[] {String.valueOf(date)}, SalaryRecordColumns.ADJUST_DATE + " desc, _id desc");
		if (list.isEmpty()) {
			// When every setting is later than the day, the earliest one applies, and the oldest
			// row first.
			list = query(null, null, null, SalaryRecordColumns.ADJUST_DATE + " asc, _id asc");
		}
		return list.isEmpty() ? null : list.get(0);
	}
}
