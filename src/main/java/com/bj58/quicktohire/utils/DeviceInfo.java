package com.bj58.quicktohire.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bj58.quicktohire.model.KeyValuePair;

import java.lang.reflect.Field;

/**
 * Static helpers for device and app details. Most methods read the static context without checking
 * it, so init must run first or they throw NullPointerException.
 */
public class DeviceInfo {
    private static Context context;
    private static DeviceInfo instance;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static double latitude = 0;
    private static double longitude = 0;
    private static int cachedStatusBarHeight = -1;

    /**
     * A null context is ignored. Only the first non-null call sets the context; later calls keep
     * the first one.
     */
    public static void init(Context _context) {
        if (_context == null) {
            return;
        }

        if (instance == null) {
            instance = new DeviceInfo(_context);
        }
    }

    /**
     * Every construction overwrites the shared static context, even outside init.
     */
    public DeviceInfo(Context _context) {
        context = _context;
    }

    public static String getSource() {
        return "bj58";
    }

    private static NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network.
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns false, not an exception, when init has not run.
     */
    public static Boolean isNetworkConnected() {
        if (context == null) {
            return false;
        } else {
            NetworkInfo networkInfo = getActiveNetworkInfo2();
            return networkInfo != null && networkInfo.isConnected();
        }

    }

    public static String getDeviceId2() {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Needs READ_PHONE_STATE; this method does not check for it.
        return tm.getDeviceId();
    }

    /**
     * 应用的版本号
     *
     * @return
     */
    public static int getVersionCode() {
        PackageManager manager = context.getPackageManager();
        // Stays 0 when the package lookup fails.
        int version = 0;
        try {

            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            version = info.versionCode;
        } catch (NameNotFoundException e) {

        }
        return version;
    }

    /**
     * 应用的版本名称
     *
     * @return
     */
    public static String getVersionName() {
        PackageManager manager = context.getPackageManager();
        // Stays "" when the package lookup fails.
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            version = info.versionName;
        } catch (NameNotFoundException e) {

        }
        return version;
    }

    public static String getPref(String key) {
        // Preferences are opened lazily on first call. If the context is still null, prefs stays
        // null and the next line throws.
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences(
                    getSource(), Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        if (prefs.contains(key)) {
            // The removal is only staged on the editor and never committed, so the value read
            // below is unaffected.
            editor.remove(key);
        }
        // Returns "" when the key is absent.
        return prefs.getString(key, "");
    }


    /**
     * 获取友盟渠道参数
     *
     * @return
     */
    @SuppressLint("NewApi")
    public static String getUmengChannel() {

        PackageManager manager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // metaData is null when the manifest has no meta-data; the resulting
                // NullPointerException is caught below and "" is returned.
                String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                if (channel != null) {
                    return channel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * 获取APPKEY
     *
     * @return
     */
    public static String getAppKey() {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // Same null metaData case as above, which also ends in "".
                String channel = appInfo.metaData.getString("APPKEY");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 登录之后的userID
     *
     * @return
     */
    public static String getUserId() {
        return getPref("userid");
    }

    /**
     * 时间戳
     *
     * @return
     */
    public static String getTimestamp() {
        return System.currentTimeMillis() + "";
    }


    /**
     * 手机型号
     *
     * @return
     */
    @SuppressLint("NewApi")
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already starts with it. For example, maker
        // "samsung" and model "SM-G900" give "Samsung SM-G900".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input gives "", not an exception.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    /**
     * 操作系统版本
     *
     * @return
     */
    public static String getOsVersion() {
        // Returns null without READ_PHONE_STATE, even though the release string itself needs no
        // permission.
        if (hasPhoneStatePermission()) {
            return Build.VERSION.RELEASE;
        } else {
            return null;
        }
    }

    public static boolean hasPhoneStatePermission() {
        PackageManager pm = context.getPackageManager();
        return (pm.checkPermission(Manifest.permission.READ_PHONE_STATE,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 联网类型 和运营商信息
     *
     * @return
     */
    public static String getNetworkSubtype() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns "" when there is no active network, since getActiveNetworkInfo returns null then.
        NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        if (activeInfo == null) {
            return "";
        }
        String toReturn = activeInfo.getTypeName().toLowerCase();
        if (!toReturn.equals("wifi")) {
            // For non-wifi connections this returns the mobile extra info, which may be null;
            // getNetworkInfo can also return null.
            toReturn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    .getExtraInfo();
            System.out.println(toReturn);
        }
        return toReturn;
    }

    /**
     * 屏幕宽高像素
     *
     * @return
     */
    public static KeyValuePair getDisplayInfo() {


        KeyValuePair result = new KeyValuePair();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // outMetrics was created just above, so this is never null and the else branch cannot run.
        if (outMetrics != null) {
            // value holds the height and key holds the width.
            result.value = outMetrics.heightPixels + "";
            result.key = outMetrics.widthPixels + "";
        } else {
            result.value = "";
            result.key = "";
        }

        return result;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the hidden framework dimension id by reflection. Any failure is caught and the
            // height stays 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return statusBarHeight;
    }


}
