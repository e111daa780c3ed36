package com.prinera.android.model.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblalor.lib.core.util.AppContext;

/**
 * A user's row (user_id, avatar) in the local database "user_info.db"; rows written through this
 * store always carry its user id.
 */
public class UserInfoStore {

	private static final String TABLE = "userinfo";

	private SQLiteOpenHelper helper;

	private final String userId;

	public UserInfoStore(String userId) {
		this.userId = userId;
	}

	/**
	 * The helper is made on first use and kept; synchronized so all threads share one.
	 */
	private synchronized SQLiteDatabase db() {
		if (helper == null) {
			helper = new SQLiteOpenHelper(AppContext.context, "user_info.db", null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					// user_id is UNIQUE, so a second insert for the same user fails and insert
					// returns -1.
					db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT UNIQUE, avatar TEXT)");
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				}
			};
		}
		return helper.getWritableDatabase();
	}

	/** Inserts the values as this user's row; the row id, or -1 on failure. */
	public long insert(ContentValues values) {
		// Copied so that adding user_id leaves the caller's values unchanged.
		ContentValues row = new ContentValues(values);
		row.put("user_id", userId);
		return db().insert(TABLE, null, row);
	}

	/** Updates the rows matching {@code where}; the number of rows changed. */
	public int update(ContentValues values, String where, String[] whereArgs) {
		return db().update(TABLE, values, where, whereArgs);
	}
}
