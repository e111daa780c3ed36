package com.bj58.quicktohire.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The distance shown on job circle posts: metres below 1 km, km with one decimal up to 20 km, blank beyond. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DistanceFormatterTest {

    @Test
    public void formatsByRange() {
        // Metres are truncated, not rounded: 999.9 prints as 999m.
        assertEquals("999m", DistanceFormatter.formatDistance(999.9f));
        // 1530 m is 1.53 km, shown with one decimal as 1.5km.
        assertEquals("1.5km", DistanceFormatter.formatDistance(1530f));
        assertEquals("", DistanceFormatter.formatDistance(25000f));
        // 20000 itself still prints in metres.
        assertEquals("20000m", DistanceFormatter.formatDistance(20000f));
    }
}
