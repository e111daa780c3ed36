/*
 * Opens the tools' SQLite database through one process-wide helper and, on first open, creates its
 * four tables: salary settings, overtime pay per day type, daily overtime entries and the figures
 * typed on month sheets. Each table holds rows of many users, told apart by a user_id text column
 * that the DAOs filter on. Name and schema version come from DbContract.
 */
package com.prinera.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.db.contract.DbContract;
import com.prinera.android.db.contract.DbContract.MonthSalaryColumns;
import com.prinera.android.db.contract.DbContract.SalaryCalcColumns;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.contract.DbContract.SalaryRecordColumns;

/**
 * The local database of the salary and overtime tools.
 */
public class DbHelper extends SQLiteOpenHelper {

	private static DbHelper instance;

	/**
	 * Builds the single instance lazily from the application context in AppContext. It is
	 * synchronized so that handlers on different background threads get the same helper.
	 */
	public static synchronized DbHelper getInstance() {
		if (instance == null) {
			instance = new DbHelper(AppContext.context);
		}
		return instance;
	}

	private DbHelper(Context context) {
		super(context, DbContract.DB_NAME, null, DbContract.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Month and hour pay are stored as TEXT and parsed by the DAOs, while overtime income and
		// sheet figures are REAL. All dates (adjust_date, date, period_start) are INTEGER millis,
		// compared against each other with <= and <.
		db.execSQL("CREATE TABLE " + DbContract.TABLE_SALARY_RECORD + " ("
				+ SalaryRecordColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SalaryRecordColumns.USER_ID + " TEXT, "
				+ SalaryRecordColumns.MONTH_SALARY + " TEXT, "
				+ SalaryRecordColumns.HOUR_SALARY + " TEXT, "
				+ SalaryRecordColumns.START_DAY + " INTEGER, "
				+ SalaryRecordColumns.END_DAY + " INTEGER, "
				+ SalaryRecordColumns.CYCLE + " TEXT, "
				+ SalaryRecordColumns.ADJUST_DATE + " INTEGER)");
		db.execSQL("CREATE TABLE " + DbContract.TABLE_SALARY_ITEM + " ("
				+ SalaryItemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SalaryItemColumns.USER_ID + " TEXT, "
				+ SalaryItemColumns.NAME + " TEXT, "
				+ SalaryItemColumns.TYPE + " INTEGER, "
				+ SalaryItemColumns.HOUR_SALARY + " TEXT, "
				+ SalaryItemColumns.MULTIPLE + " TEXT, "
				+ SalaryItemColumns.ADJUST_DATE + " INTEGER)");
		db.execSQL("CREATE TABLE " + DbContract.TABLE_SALARY_CALC + " ("
				+ SalaryCalcColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SalaryCalcColumns.USER_ID + " TEXT, "
				+ SalaryCalcColumns.DATE + " INTEGER, "
				+ SalaryCalcColumns.TYPE + " INTEGER, "
				+ SalaryCalcColumns.DURATION + " INTEGER, "
				+ SalaryCalcColumns.INCOME + " REAL, "
				+ SalaryCalcColumns.CYCLE + " TEXT, "
				+ SalaryCalcColumns.ADJUST_DATE + " INTEGER)");
		// Keeps one row per user and period_start only because MonthSalaryDao.save deletes before
		// it inserts; no unique constraint enforces it here.
		db.execSQL("CREATE TABLE " + DbContract.TABLE_MONTH_SALARY + " ("
				+ MonthSalaryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ MonthSalaryColumns.USER_ID + " TEXT, "
				+ MonthSalaryColumns.PERIOD_START + " INTEGER, "
				+ MonthSalaryColumns.OTHER_SALARY + " REAL, "
				+ MonthSalaryColumns.SOCIAL_SECURITY + " REAL, "
				+ MonthSalaryColumns.ACC_FUND + " REAL, "
				+ MonthSalaryColumns.INCOME_TAX + " REAL, "
				+ MonthSalaryColumns.OTHER_DEBIT + " REAL, "
				+ MonthSalaryColumns.WORK_DAYS + " INTEGER, "
				+ MonthSalaryColumns.REST_DAYS + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
