/*
 * Registers the app with MiPush only when called from the app's main process, so other processes
 * of the same app skip registration. The main-process test scans ActivityManager's running
 * processes for an entry whose pid equals this process's pid and whose name equals the package
 * name.
 */
package com.bj58.quicktohire.component.mipush;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MiPushRegistrar {
    /**
     * 小米推送注册
     *
     * @param context 上下文
     */
    public static void register(Context context) {
        if (MiPushRegistrar.isMainProcess(context)) {
        Log.d("pushmessageReceiver", "米推自己的注册");
        MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");}
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = Process.myPid();
        // A null list, an empty list, no matching entry, or any exception while scanning all give
        // false, so registration is skipped.
        if (processInfos != null) {
            try {
                if (!processInfos.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                        if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
