package com.prinera.android.common.upgrade;

import com.oblalor.android.core.db.BaseDatabase;
import com.oblalor.android.core.db.BaseTable;
import com.oblalor.android.core.db.Column;
import com.oblalor.android.core.db.Table;

import java.util.ArrayList;
import java.util.List;

/** The downloads of APK files ("apk.db"), so a broken download can be continued. */
public class DatabaseManager extends BaseDatabase {

	private static final DatabaseManager instance = new DatabaseManager();

	public static DatabaseManager getInstance() {
		return instance;
	}

	@Override
	protected String getDBName() {
		return "apk.db";
	}

	@Override
	protected int getDBVersion() {
		return 1;
	}

	@Override
	protected List<Class<? extends BaseTable>> getDBTables() {
		List<Class<? extends BaseTable>> tables = new ArrayList<Class<? extends BaseTable>>();
		tables.add(ApkInfo.class);
		return tables;
	}

	/** A download; state 1 new, 2 running, 3 stopped (can be continued), 4 finished. */
	@Table(name = "ApkInfo")
	public static class ApkInfo extends BaseTable {

		@Column(name = "Name")
		public String name;
		@Column(name = "ApkUrl")
		public String url;
		@Column(name = "FilePath")
		public String filePath;
		@Column(name = "State")
		public int state;
		@Column(name = "CreateTime")
		public long createTime;
	}
}
