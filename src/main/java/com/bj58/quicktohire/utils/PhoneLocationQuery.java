package com.bj58.quicktohire.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

/**
 * Looks up where a phone number is registered in address.db (copied from the assets at app
 * start): table address(prefix, location), keyed by the first seven digits of a mobile number or
 * by a landline's area code.
 */
public class PhoneLocationQuery {

    /**
     * Longest prefix first, so a seven-digit mobile prefix wins over an area code. For example,
     * "01012345678" tries "0101234", then "0101", then "010".
     */
    private static final int[] PREFIX_LENGTHS = {7, 4, 3};

    private final File dbFile;

    public PhoneLocationQuery(Context context) {
        dbFile = new File(context.getFilesDir(), "address.db");
    }

    /** The location of the number, or "" when it is unknown. */
    public String getLocation(String phone) {
        String number = normalize(phone);
        // Fewer than 3 digits cannot match any prefix. A missing database returns "" without being
        // opened.
        if (number.length() < 3 || !dbFile.exists()) {
            return "";
        }
        SQLiteDatabase db = null;
        try {
            // Opened read-only on each call and closed in finally, including after an early
            // return.
            db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            for (int length : PREFIX_LENGTHS) {
                if (number.length() < length) {
                    continue;
                }
                Cursor cursor = db.rawQuery("SELECT location FROM address WHERE prefix = ?",
                        new String[] {number.substring(0, length)});
                try {
                    if (cursor.moveToFirst()) {
                        // First matching row only. A null location column gives null, not "".
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (SQLiteException e) {
            // Only SQLiteException becomes ""; other exceptions propagate.
            return "";
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return "";
    }

    static String normalize(String phone) {
        if (phone == null) {
            return "";
        }
        // Keeps digits only. "+86 138-0013-8000" becomes "8613800138000", 13 digits, so the
        // leading "86" is dropped, leaving "13800138000".
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }
}
