package com.prinera.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.prinera.android.db.contract.DbContract;
import com.prinera.android.db.contract.DbContract.SalaryCalcColumns;
import com.prinera.android.db.model.SalaryCalc;
import com.prinera.android.db.model.SalaryItem;
import com.prinera.android.db.model.SalaryRecord;

import java.util.ArrayList;

/**
 * The user's overtime entries, one per day, with the income worked out from the pay in force that
 * day.
 */
public class SalaryCalcDao extends BaseDao<SalaryCalc> {

	public SalaryCalcDao(String userId) {
		super(userId);
	}

	@Override
	protected String getTable() {
		return DbContract.TABLE_SALARY_CALC;
	}

	@Override
	protected SalaryCalc fromCursor(Cursor c) {
		SalaryCalc calc = new SalaryCalc();
		calc.date = getLong(c, SalaryCalcColumns.DATE);
		calc.type = (int) getLong(c, SalaryCalcColumns.TYPE);
		calc.duration = (int) getLong(c, SalaryCalcColumns.DURATION);
		calc.income = c.getDouble(c.getColumnIndex(SalaryCalcColumns.INCOME));
		calc.cycle = getString(c, SalaryCalcColumns.CYCLE);
		calc.adjustDate = getLong(c, SalaryCalcColumns.ADJUST_DATE);
		return calc;
	}

	/**
	 * Stores the overtime of one day (date = midnight millis), replacing what the day had. Zero
	 * minutes clears the day. Income = hours x the hour pay of the day type in force that day.
	 */
	public SalaryCalc saveOvertime(long date, int type, int minutes) {
		String[] args = new String[] {String.valueOf(date)};
		// Deleted before anything else so a day never holds two entries, and so zero or negative
		// minutes leave the day empty.
		delete(SalaryCalcColumns.DATE + "=?", args);
		if (minutes <= 0) {
			return null;
		}
		SalaryCalc calc = new SalaryCalc();
		calc.date = date;
		calc.type = type;
		calc.duration = minutes;
		// Uses the pay of the day type in force on that date. With no item or an empty hour pay,
		// income is 0 but the minutes are still stored.
		SalaryItem item = new SalaryItemDao(userId).findFor(date, type);
		double hourPay = item == null || TextUtils.isEmpty(item.hourSalary) ? 0 : Double.parseDouble(item.hourSalary);
		// Rounded to cents. For example, 100 minutes at 25 an hour gives 100 x 25 / 60 =
		// 41.666..., stored as 41.67.
		calc.income = Math.round(minutes * hourPay / 60d * 100) / 100d;
		// Records which salary setting was in force. With no setting, cycle stays null and
		// adjustDate stays 0.
		SalaryRecord record = new SalaryDao(userId).findFor(date);
		if (record != null) {
			calc.cycle = record.cycle;
			calc.adjustDate = record.adjustDate;
		}
		ContentValues values = new ContentValues();
		values.put(SalaryCalcColumns.DATE, calc.date);
		values.put(SalaryCalcColumns.TYPE, calc.type);
		values.put(SalaryCalcColumns.DURATION, calc.duration);
		values.put(SalaryCalcColumns.INCOME, calc.income);
		values.put(SalaryCalcColumns.CYCLE, calc.cycle);
		values.put(SalaryCalcColumns.ADJUST_DATE, calc.adjustDate);
		insert(values);
		return calc;
	}

	/** Entries with start <= date < end, oldest first. */
	public ArrayList<SalaryCalc> queryRange(long start, long end) {
		// The range is half-open, so back-to-back months or periods never share an entry.
		return query(null, SalaryCalcColumns.DATE + ">=? AND " + SalaryCalcColumns.DATE + "<?",
				new String[] {String.valueOf(start), String.valueOf(end)}, SalaryCalcColumns.DATE + " asc");
	}
}
