package com.oblalor.android.core.db;

/**
 * A row of a table of a BaseDatabase: the class is annotated with @Table, its stored fields with
 * @Column; every table also has the row id _id.
 */
public class BaseTable {

	public long _id;
}
