/*
 * Gives web pages a key/value store backed by the LocalStorage table in html5.db. Every method
 * opens a new Html5Database, so no connection or cache is held between calls. setItem deletes any
 * rows for the key before inserting, which keeps one row per key as long as writes go through it;
 * getItem returns the first matching row's value, or null. Keys are placed into SQL text after
 * escapeSql doubles their single quotes.
 */
package com.prinera.android.ui.html5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.webkit.JavascriptInterface;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalStorage {
    private static final String TAG = "html5";

    public void set(String key, String value) {
        setItem(key, value);
    }

    public String get(String key) {
        return getItem(key);
    }

    public String remove(String key) {
        // Reads the value first because removeItem returns nothing; the result is null when the
        // key was absent.
        String retval = getItem(key);
        removeItem(key);
        return retval;
    }

    public int getLength() {
        // Counts every row with COUNT(*); 0 is returned when the cursor is null or has no row.
        int ret = 0;
        Html5Database database = new Html5Database();
        SQLiteOpenHelper openHelper = database.getSQLiteOpenHelper();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*)" + " FROM " + Html5Database.ORMStorageItem.TABLE_NAME, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getInt(0);
            }
            cursor.close();
        }

        return ret;
    }

    public long getSize() {
        // Gives the byte length of html5.db under the app's private "database" directory;
        // File.length returns 0 for a missing file, and an exception also leaves 0.
        long size = 0;
        try {
            String dbFilePath = AppContext.context
                    .getDir("database", Context.MODE_PRIVATE)
                    + "/" + Html5Database.DATABASE_NAME;
            File file = new File(dbFilePath);
            size = file.length();
        } catch (Exception e) {
            LogUtils.printException(TAG, e);
        }
        return size;
    }

    public String[] getKeys() {
        // Keys come back in the order SQLite returns them; an empty table gives an empty array.
        ArrayList<String> keys = new ArrayList<String>();
        Html5Database database = new Html5Database();
        SQLiteOpenHelper openHelper = database.getSQLiteOpenHelper();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT key" + " FROM " + Html5Database.ORMStorageItem.TABLE_NAME, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String key = cursor.getString(0);
                    keys.add(key);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return keys.toArray(new String[keys.size()]);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        removeItem(key);
        List<Html5Database.ORMStorageItem> items = new ArrayList<Html5Database.ORMStorageItem>();
        Html5Database.ORMStorageItem item = new Html5Database.ORMStorageItem();
        item.key = key;
        item.value = value;
        items.add(item);
        Html5Database database = new Html5Database();
        database.insert(items);
    }

    @JavascriptInterface
    public String getItem(String key) {
        Html5Database database = new Html5Database();
        // Example: the key it's becomes it''s, so the statement ends with WHERE key ='it''s'.
        String where = "SELECT * FROM " + Html5Database.ORMStorageItem.TABLE_NAME
                + " WHERE " + Html5Database.ORMStorageItem.COLUMN_KEY + " ='" + escapeSql(key)
                + "'";
        List<Html5Database.ORMStorageItem> items = database.query(where, Html5Database.ORMStorageItem.class);
        if (items != null && items.size() > 0) {
            return items.get(0).value;
        } else {
            return null;
        }
    }

    @JavascriptInterface
    public void removeItem(String key) {
        Html5Database database = new Html5Database();
        String where = "DELETE FROM " + Html5Database.ORMStorageItem.TABLE_NAME
                + " WHERE " + Html5Database.ORMStorageItem.COLUMN_KEY + " ='" + escapeSql(key)
                + "'";
        database.execSql(where);

    }

    @JavascriptInterface
    public void clear() {
        Html5Database database = new Html5Database();
        String where = "DELETE FROM " + Html5Database.ORMStorageItem.TABLE_NAME;
        database.execSql(where);
    }

    // 转义单引号，防止SQL注入
    private static String escapeSql(String value) {
        // A null key stays null and is concatenated as the text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
