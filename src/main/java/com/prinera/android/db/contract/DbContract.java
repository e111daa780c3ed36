package com.prinera.android.db.contract;

import android.provider.BaseColumns;

/**
 * Table and column names of the local salary / overtime database.
 */
public final class DbContract {

	public static final String DB_NAME = "prinera.db";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs; onCreate runs only
	 * for a new database.
	 */
	public static final int DB_VERSION = 1;

	public static final String TABLE_SALARY_RECORD = "salary_record";

	public static final String TABLE_SALARY_ITEM = "salary_item";

	public static final String TABLE_SALARY_CALC = "salary_calc";

	public static final String TABLE_MONTH_SALARY = "month_salary";

	private DbContract() {
	}

	/** Month salary settings; a new row (cycle) starts at each adjust date. */
	public interface SalaryRecordColumns extends BaseColumns {
		/**
		 * Same name as BaseDao.USER_ID, which every DAO statement filters on.
		 */
		String USER_ID = "user_id";
		String MONTH_SALARY = "month_salary";
		String HOUR_SALARY = "hour_salary";
		String START_DAY = "start_day";
		String END_DAY = "end_day";
		String CYCLE = "cycle";
		/**
		 * Epoch millis. The row with the newest adjust date not after a day is the one in force
		 * that day.
		 */
		String ADJUST_DATE = "adjust_date";
	}

	/** Overtime pay per day type (1 work day, 2 rest day, 3 holiday) from an adjust date on. */
	public interface SalaryItemColumns extends BaseColumns {
		String USER_ID = "user_id";
		String NAME = "name";
		String TYPE = "type";
		String HOUR_SALARY = "hour_salary";
		String MULTIPLE = "multiple";
		String ADJUST_DATE = "adjust_date";
	}

	/** One overtime entry per day. */
	public interface SalaryCalcColumns extends BaseColumns {
		String USER_ID = "user_id";
		String DATE = "date";
		String TYPE = "type";
		String DURATION = "duration";
		String INCOME = "income";
		/**
		 * Copied from the salary setting in force on the entry's date when it is saved.
		 */
		String CYCLE = "cycle";
		String ADJUST_DATE = "adjust_date";
	}

	/** The figures the user entered on a month's salary sheet, keyed by the period's first day. */
	public interface MonthSalaryColumns extends BaseColumns {
		String USER_ID = "user_id";
		/**
		 * Epoch millis of the period's first day. There is one row per period, because save
		 * replaces it.
		 */
		String PERIOD_START = "period_start";
		String OTHER_SALARY = "other_salary";
		String SOCIAL_SECURITY = "social_security";
		String ACC_FUND = "acc_fund";
		String INCOME_TAX = "income_tax";
		String OTHER_DEBIT = "other_debit";
		String WORK_DAYS = "work_days";
		String REST_DAYS = "rest_days";
	}
}
