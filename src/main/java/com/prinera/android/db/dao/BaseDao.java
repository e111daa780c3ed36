/*
 * Gives each table DAO user-scoped query, insert, update and delete. Subclasses name the table and
 * map a cursor row to an object. Every where clause is prefixed with user_id=?, bound to the DAO's
 * user, and each call fetches the database from the shared DbHelper.
 */
package com.prinera.android.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.prinera.android.db.DbHelper;

import java.util.ArrayList;

/**
 * Rows of one table that belong to one user. Every statement is limited to that user.
 */
public abstract class BaseDao<T> {

	protected static final String USER_ID = "user_id";

	protected final String userId;

	public BaseDao(String userId) {
		// A null user id becomes the empty string, so the first bound argument is never null.
		this.userId = userId == null ? "" : userId;
	}

	protected abstract String getTable();

	protected abstract T fromCursor(Cursor c);

	protected SQLiteDatabase getDb() {
		return DbHelper.getInstance().getWritableDatabase();
	}

	/**
	 * Parenthesises the caller's clause so an OR inside it stays under the user filter: "a=? OR
	 * b=?" becomes "user_id=? AND (a=? OR b=?)".
	 */
	private String userWhere(String where) {
		return TextUtils.isEmpty(where) ? USER_ID + "=?" : USER_ID + "=? AND (" + where + ")";
	}

	/**
	 * Puts the user id first to match the leading placeholder, so args {"5"} become {userId, "5"}.
	 */
	private String[] userArgs(String[] args) {
		int n = args == null ? 0 : args.length;
		String[] all = new String[n + 1];
		all[0] = userId;
		for (int i = 0; i < n; i++) {
			all[i + 1] = args[i];
		}
		return all;
	}

	public ArrayList<T> query(String[] columns, String where, String[] args, String orderBy) {
		ArrayList<T> list = new ArrayList<T>();
		Cursor c = getDb().query(getTable(), columns, userWhere(where), userArgs(args), null, null, orderBy);
		try {
			while (c.moveToNext()) {
				list.add(fromCursor(c));
			}
		} finally {
			c.close();
		}
		return list;
	}

	public long insert(ContentValues values) {
		// Writes the user id into the caller's values, replacing any user_id already there.
		values.put(USER_ID, userId);
		return getDb().insert(getTable(), null, values);
	}

	public int update(ContentValues values, String where, String[] args) {
		return getDb().update(getTable(), values, userWhere(where), userArgs(args));
	}

	public int delete(String where, String[] args) {
		return getDb().delete(getTable(), userWhere(where), userArgs(args));
	}

	protected static String getString(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		return i < 0 ? null : c.getString(i);
	}

	/**
	 * A column missing from the cursor reads as 0 here and as null in getString, instead of
	 * throwing.
	 */
	protected static long getLong(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		return i < 0 ? 0 : c.getLong(i);
	}
}
