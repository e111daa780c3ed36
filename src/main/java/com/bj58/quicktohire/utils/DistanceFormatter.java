package com.bj58.quicktohire.utils;

import java.text.DecimalFormat;

public class DistanceFormatter {

    public static String formatDistance(float distance) {
        DecimalFormat df = new DecimalFormat(".0");
        // 1000 m up to just under 20000 m shows as km with one decimal, for example 1530 gives
        // "1.5km". Exactly 20000 falls to the else branch and gives "20000m". Below 1000 m the
        // value is truncated, for example 999.9 gives "999m".
        if (distance / 1000 >= 1 && distance / 1000 < 20) {
            return df.format(distance / 1000) + "km";
        } else if (distance / 1000 > 20) {
            return "";
        } else {
            return (int) distance + "m";
        }

    }
}
