package com.prinera.android.db.dao;

import android.database.Cursor;

import com.prinera.android.db.contract.DbContract;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.model.SalaryItem;

import java.util.ArrayList;

/**
 * The user's overtime pay per day type.
 */
public class SalaryItemDao extends BaseDao<SalaryItem> {

	public SalaryItemDao(String userId) {
		super(userId);
	}

	@Override
	protected String getTable() {
		return DbContract.TABLE_SALARY_ITEM;
	}

	@Override
	protected SalaryItem fromCursor(Cursor c) {
		SalaryItem item = new SalaryItem();
		item.name = getString(c, SalaryItemColumns.NAME);
		item.type = (int) getLong(c, SalaryItemColumns.TYPE);
		item.hourSalary = getString(c, SalaryItemColumns.HOUR_SALARY);
		item.multiple = getString(c, SalaryItemColumns.MULTIPLE);
		item.adjustDate = getLong(c, SalaryItemColumns.ADJUST_DATE);
		return item;
	}

	/** The pay of a day type in force on the given day (before the first setting, the first one), or null. */
	public SalaryItem findFor(long date, int type) {
		// Same rule as SalaryDao.findFor, applied per day type; the newest row wins a tie on
		// adjust date.
		ArrayList<SalaryItem> list = query(null, SalaryItemColumns.ADJUST_DATE + "<=? AND " + SalaryItemColumns.TYPE + "=?",
				new String[] {String.valueOf(date), String.valueOf(type)}, SalaryItemColumns.ADJUST_DATE + " desc, _id desc");
		if (list.isEmpty()) {
			// For a day before every setting of this type, the earliest one of the same type
			// applies, never another type.
			list = query(null, SalaryItemColumns.TYPE + "=?", new String[] {String.valueOf(type)},
					SalaryItemColumns.ADJUST_DATE + " asc, _id asc");
		}
		return list.isEmpty() ? null : list.get(0);
	}
}
