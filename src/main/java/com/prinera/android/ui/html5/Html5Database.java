/*
 * Declares the SQLite database "html5.db" at version 1 with a single table, which LocalStorage
 * uses as a key/value store for page scripts.
 */
package com.prinera.android.ui.html5;

import com.oblalor.android.core.db.BaseDatabase;
import com.oblalor.android.core.db.BaseTable;
import com.oblalor.android.core.db.Column;
import com.oblalor.android.core.db.Table;

import java.util.ArrayList;
import java.util.List;

public class Html5Database extends BaseDatabase {

    @Override
    protected String getDBName() {
        return DATABASE_NAME;
    }


    public static final String DATABASE_NAME = "html5.db";

    @Override
    protected int getDBVersion() {
        return 1;
    }


    @Override
    protected List<Class<? extends BaseTable>> getDBTables() {
        List<Class<? extends BaseTable>> tables = new ArrayList<Class<? extends BaseTable>>();

        tables.add(ORMStorageItem.class);

        return tables;
    }

    /**
     * Each row maps one key to one text value; nothing here makes key unique, so one row per key
     * relies on LocalStorage removing a key before inserting it.
     */
    @Table(name = ORMStorageItem.TABLE_NAME)
    public static class ORMStorageItem extends BaseTable {

        public static final String TABLE_NAME = "LocalStorage";

        @Column(name = COLUMN_KEY)
        public String key;
        @Column(name = COLUMN_VALUE)
        public String value;

        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_VALUE = "value";
    }
}
