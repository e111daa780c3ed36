package com.bj58.quicktohire.utils;

import android.annotation.SuppressLint;

import com.easemob.util.TimeInfo;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 时间处理
 */
@SuppressLint("SimpleDateFormat")
public class DateUtils2 {

    // 日期转毫秒数
    public static long parseDateTime(String str) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long millis = 0;
        try {
            // Returns 0 on a parse failure. A null string throws NullPointerException, which is
            // not caught.
            millis = formatter.parse(str).getTime();// 毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    // 毫秒数转日期
    public static String formatDateTime(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dataStr = sdf.format(date);
        return dataStr;
    }

    public static String formatFullDateTime(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(date);
        return dateStr;
    }

    //今天显示时间格式，不同天数显示月份-天数
    public static String formatChatTime(Date messageTime) {
        boolean ifToday = isToday(messageTime.getTime());
        SimpleDateFormat simpleDateFormat;
        if (ifToday) {
            // "HH" is the 24-hour clock, so 14:05 shows as "14:05".
            simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        } else {
            simpleDateFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
        }
        return simpleDateFormat.format(messageTime);
    }

    private static boolean isToday(long time) {
        boolean ifToday = false;
        TimeInfo todayRange = getTodayRange();
        // Both bounds are exclusive.
        if (time > todayRange.getStartTime() && time < todayRange.getEndTime())
            ifToday = true;
        return ifToday;
    }

    public static TimeInfo getTodayRange() {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are left at the current values, so the start is HH=00:MM=00
        // plus the current seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date date = calendar.getTime();
        long startTime = date.getTime();

        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");

        // 24小时制
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        date = calendar.getTime();
        long endTime = date.getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(startTime);
        timeInfo.setEndTime(endTime);

        return timeInfo;
    }

    public static String formatRelativeTime(String time) {
        String result = null;
        Timestamp temp = getTodayStartTimestamp();
        long todayStart = temp.getTime();

        long timeMillis = DateUtils2.parseDateTime(time);
        long gap = System.currentTimeMillis() - timeMillis;

        // Times exactly 24 hours before today's start match neither branch, and the result stays
        // null.
        if (timeMillis < todayStart
                && timeMillis > (todayStart - 24 * 60 * 60 * 1000)) {
            result = "昨天";
        } else if (timeMillis < (todayStart - 24 * 60 * 60 * 1000)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月 dd日");
            Date date = new Date(timeMillis);
            result = sdf.format(date);
        } else if (timeMillis >= todayStart) {
            // Future times (negative gap) today return null. Gaps from 50 to 60 minutes fall
            // through to the "1小时前" branch. For example, a 3-hour gap gives "3小时前".
            if (gap >= 0 && gap < 2 * 60 * 1000) {
                result = "刚刚发布";
            } else if (gap < 50 * 60 * 1000 && gap >= 2 * 60 * 1000) {
                result = gap / (60 * 1000) + "分钟前";
            } else if (gap / (60 * 60 * 1000) <= 24 && gap > 60 * 60 * 1000) {
                result = (int) (gap / (60 * 60 * 1000)) + "小时前";
            } else if (gap <= 60 * 60 * 1000 && gap >= 50 * 60 * 1000) {
                result = "1小时前";
            }
        }

        return result;
    }

    public static Timestamp getTodayStartTimestamp() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, c.getMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.SECOND, c.getMinimum(Calendar.SECOND));
        c.set(Calendar.MINUTE, c.getMinimum(Calendar.MINUTE));
        // The start is set 1 ms after midnight.
        c.set(Calendar.MILLISECOND, c.getMinimum(Calendar.MILLISECOND) + 1);
        return new Timestamp(c.getTimeInMillis());
    }


    // 按给定格式格式化当前时间
    public static String formatWithPattern(String pattern) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dateStr = sdf.format(date);
        return dateStr;
    }


}
