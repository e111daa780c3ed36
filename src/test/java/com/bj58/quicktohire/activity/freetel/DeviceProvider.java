/*
 * Serves a list of ContentValues rows through ContentProvider query and insert, so one class can
 * back contacts, the call log or MediaStore images in tests. Tests either add rows to the
 * package-visible rows list directly or call insert. query filters the rows by one equality, sorts
 * them by call date newest first and copies the projected columns into a MatrixCursor.
 */
package com.bj58.quicktohire.activity.freetel;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts or call log for a test: rows the test inserts, returned newest call first;
 * a "column=?" selection keeps the rows with that value.
 */
public class DeviceProvider extends ContentProvider {

    /**
     * Kept in insertion order; sorting is done per query on a copy.
     */
    final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> sorted = new ArrayList<>();
        for (ContentValues row : rows) {
            // Any selection without the trailing =?, or a missing selection or args, keeps every
            // row; only args[0] is ever compared.
            if (args == null || selection == null || !selection.endsWith("=?")
                    || args[0].equals(row.getAsString(selection.substring(0, selection.length() - 2)))) {
                sorted.add(row);
            }
        }
        // Rows without a DATE sort as 0, after dated ones. List.sort is stable, so undated rows
        // keep their insertion order.
        sorted.sort((a, b) -> Long.compare(date(b), date(a)));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : sorted) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column that a row lacks comes out null in the cursor.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static long date(ContentValues row) {
        Long date = row.getAsLong(CallLog.Calls.DATE);
        return date == null ? 0 : date;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(new ContentValues(values));
        // The returned id is the new row count, not the row's own _ID value.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
