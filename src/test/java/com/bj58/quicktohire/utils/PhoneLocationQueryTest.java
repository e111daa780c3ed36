/*
 * Checks PhoneLocationQuery lookups before and after the address.db asset is copied into the app's
 * files folder. Before the copy any lookup gives an empty string. After it, mobile prefixes and
 * area codes resolve to a city name, while unknown numbers and null still give an empty string.
 */
package com.bj58.quicktohire.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Where a number is registered, from the address.db asset AppStart copies into the files folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneLocationQueryTest {

    @Test
    public void findsMobilePrefixOrAreaCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PhoneLocationQuery query = new PhoneLocationQuery(context);
        // The database file does not exist yet, so the query returns "" instead of failing.
        assertEquals("", query.getLocation("13800001234"));

        // Try-with-resources closes both streams. The loop copies 4096-byte chunks until read
        // returns -1.
        try (InputStream in = context.getAssets().open("address.db");
             OutputStream out = new FileOutputStream(new File(context.getFilesDir(), "address.db"))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        // The +86 prefix, the space and the dashes must not prevent the mobile prefix from
        // matching.
        assertEquals("北京", query.getLocation("+86 138-0000-1234"));
        assertEquals("深圳", query.getLocation("0755-12345678"));
        // An area code with no dash after it must still be recognised.
        assertEquals("上海", query.getLocation("02112345678"));
        assertEquals("", query.getLocation("19900001234"));
        // A null number gives "" rather than an exception.
        assertEquals("", query.getLocation(null));
    }
}
