package com.bj58.quicktohire.utils;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.KeyValuePair;

import java.io.File;

public class ReportUtils {

    private final static String logDirName = AppConfig.ROOT_DIR
            + File.separator + "log";
    private static String apkDirCache;

    /**
     * 拼接Android设备信息，字段间以\u0001分隔
     *
     * @return
     */
    public static String buildDeviceReport() {
        StringBuilder info = new StringBuilder();
        String appKey = DeviceInfo.getAppKey();
        info.append(TextUtils.isEmpty(appKey) ? " " : appKey).append(
                "\u0001");// appkey
        String userId = DeviceInfo.getUserId();
        info.append(TextUtils.isEmpty(userId) ? " " : userId).append(
                "\u0001");// 用户ID
        String deviceId = DeviceInfo.getDeviceId2();
        info.append(TextUtils.isEmpty(deviceId) ? " " : deviceId).append(
                "\u0001");// 设备ID
        info.append("android").append("\u0001"); // 操作系统：android
        String deviceModel = DeviceInfo.getDeviceModel();
        info.append(TextUtils.isEmpty(deviceModel) ? " " : deviceModel).append(
                "\u0001"); // 手机型号
        String umengChannel = DeviceInfo.getUmengChannel();
        info.append(TextUtils.isEmpty(umengChannel) ? " " : umengChannel)
                .append("\u0001"); // 渠道号
        String osVersion = DeviceInfo.getOsVersion();
        info.append(TextUtils.isEmpty(osVersion) ? " " : osVersion).append(
                "\u0001"); // 操作系统版本
        String versionName = DeviceInfo.getVersionName();
        info.append(TextUtils.isEmpty(versionName) ? " " : versionName).append(
                "\u0001"); // 版本号
        String timeStamp = DeviceInfo.getTimestamp();
        info.append(TextUtils.isEmpty(timeStamp) ? " " : timeStamp).append(
                "\u0001"); // 时间戳

        KeyValuePair screenInfo = DeviceInfo.getDisplayInfo();
        info.append(TextUtils.isEmpty(screenInfo.value) ? " "
                : screenInfo.value).append("\u0001");
        info.append(TextUtils.isEmpty(screenInfo.key) ? " " : screenInfo.key)
                .append("\u0001");
        String networkInfo = DeviceInfo.getNetworkSubtype();
        info.append(TextUtils.isEmpty(networkInfo) ? " " : networkInfo);

        return info.toString();
    }

    @SuppressLint("NewApi")
    public static String getApkDir() {
        if (apkDirCache == null) {
            apkDirCache = Environment.getExternalStoragePublicDirectory(logDirName).getPath() + File.separator + "apk";
        }
        return apkDirCache;
    }

}
