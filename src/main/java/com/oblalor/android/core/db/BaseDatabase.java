/*
 * A subclass names the database, its version and its table classes; the open helper is made on
 * first use and creates each table from its class's annotations. Inserting reads each @Column
 * field of an object into ContentValues and stores the new row id back in _id. Querying runs raw
 * SQL and fills a new object per row, matching result columns to fields by their @Column names.
 * The same field list, from columns, drives table creation, inserts and reads.
 */
package com.oblalor.android.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblalor.lib.core.util.AppContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A small ORM over SQLite: a subclass names the database, its version and its table classes;
 * tables are created from their @Table/@Column annotations (and dropped and created again when
 * the version changes). Rows are inserted from objects and queries read rows back into objects.
 */
public abstract class BaseDatabase {

	/**
	 * Made once, on first use.
	 */
	private SQLiteOpenHelper helper;

	protected abstract String getDBName();

	protected abstract int getDBVersion();

	protected abstract List<Class<? extends BaseTable>> getDBTables();

	/**
	 * Synchronized so two threads cannot each create a helper.
	 */
	public synchronized SQLiteOpenHelper getSQLiteOpenHelper() {
		if (helper == null) {
			helper = new SQLiteOpenHelper(AppContext.context, getDBName(), null, getDBVersion()) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					// One CREATE TABLE per class, in the order of the list.
					for (Class<? extends BaseTable> table : getDBTables()) {
						db.execSQL(createSql(table));
					}
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
					// Any version change drops every listed table with its data, then creates them
					// again; a table no longer listed is not dropped.
					for (Class<? extends BaseTable> table : getDBTables()) {
						db.execSQL("DROP TABLE IF EXISTS " + tableName(table));
					}
					onCreate(db);
				}
			};
		}
		return helper;
	}

	public void insert(BaseTable row) {
		List<BaseTable> rows = new ArrayList<BaseTable>();
		rows.add(row);
		// A single row goes through the list path, in its own transaction.
		insert(rows);
	}

	/** Inserts the rows, each into its class's table; the new row ids are set on the objects. */
	public void insert(List<? extends BaseTable> rows) {
		// All rows share one transaction; it is marked successful only after the loop, so an
		// exception ends it with nothing committed.
		SQLiteDatabase db = getSQLiteOpenHelper().getWritableDatabase();
		db.beginTransaction();
		try {
			for (BaseTable row : rows) {
				ContentValues values = new ContentValues();
				// Includes @Column fields declared in superclasses.
				for (Field field : columns(row.getClass())) {
					Object value = field.get(row);
					String column = field.getAnnotation(Column.class).name();
					// Float and Double are stored as double, other Numbers as long, Boolean as 1
					// or 0, and any other value as its string.
					if (value == null) {
						values.putNull(column);
					} else if (value instanceof Double || value instanceof Float) {
						values.put(column, ((Number) value).doubleValue());
					} else if (value instanceof Number) {
						values.put(column, ((Number) value).longValue());
					} else if (value instanceof Boolean) {
						values.put(column, (Boolean) value ? 1 : 0);
					} else {
						values.put(column, String.valueOf(value));
					}
				}
				// SQLiteDatabase.insert returns the new row id, or -1 when the row was not
				// inserted.
				row._id = db.insert(tableName(row.getClass()), null, values);
			}
			db.setTransactionSuccessful();
		} catch (IllegalAccessException e) {
			// Reflection errors are rethrown unchecked; the finally block still ends the
			// transaction.
			throw new IllegalStateException(e);
		} finally {
			db.endTransaction();
		}
	}

	/** Runs {@code sql} and reads each row into a new {@code type}, by column name. */
	public <T extends BaseTable> List<T> query(String sql, Class<T> type) {
		List<T> result = new ArrayList<T>();
		// The SQL runs as given, with no bound arguments.
		Cursor cursor = getSQLiteOpenHelper().getReadableDatabase().rawQuery(sql, null);
		try {
			List<Field> fields = columns(type);
			while (cursor.moveToNext()) {
				// newInstance needs an accessible no-argument constructor; failing that, an
				// IllegalStateException is thrown.
				T row = type.newInstance();
				// _id is filled only when the result has that column.
				int idIndex = cursor.getColumnIndex("_id");
				if (idIndex >= 0) {
					row._id = cursor.getLong(idIndex);
				}
				for (Field field : fields) {
					int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
					// Missing columns and NULL values leave the field as the constructor set it.
					if (index >= 0 && !cursor.isNull(index)) {
						Class<?> t = field.getType();
						if (t == int.class || t == Integer.class) {
							field.set(row, cursor.getInt(index));
						} else if (t == long.class || t == Long.class) {
							field.set(row, cursor.getLong(index));
						} else if (t == float.class || t == Float.class) {
							field.set(row, cursor.getFloat(index));
						} else if (t == double.class || t == Double.class) {
							field.set(row, cursor.getDouble(index));
						} else if (t == boolean.class || t == Boolean.class) {
							// Any nonzero stored integer reads as true.
							field.set(row, cursor.getInt(index) != 0);
						} else {
							// Every other field type is read as text.
							field.set(row, cursor.getString(index));
						}
					}
				}
				result.add(row);
			}
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		} finally {
			// The cursor is closed even when reading throws.
			cursor.close();
		}
		return result;
	}

	public void execSql(String sql) {
		getSQLiteOpenHelper().getWritableDatabase().execSQL(sql);
	}

	private static String tableName(Class<?> type) {
		Table table = type.getAnnotation(Table.class);
		// E.g. a class User with no @Table is stored in table User.
		return table != null ? table.name() : type.getSimpleName();
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		// Walks from the class up through its superclasses, stopping at Object, so subclass fields
		// come first.
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getAnnotation(Column.class) != null) {
					// Lets private fields be read and written.
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	/**
	 * E.g. an int field named age and a String field named name give CREATE TABLE IF NOT EXISTS T
	 * (_id INTEGER PRIMARY KEY AUTOINCREMENT, age INTEGER, name TEXT), with columns in the order
	 * reflection returns the fields.
	 */
	private static String createSql(Class<? extends BaseTable> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
				.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columns(type)) {
			Class<?> t = field.getType();
			String kind = t == int.class || t == long.class || t == boolean.class || t == Integer.class || t == Long.class
					|| t == Boolean.class ? "INTEGER" : t == float.class || t == double.class || t == Float.class
					|| t == Double.class ? "REAL" : "TEXT";
			sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(kind);
		}
		return sql.append(')').toString();
	}
}
