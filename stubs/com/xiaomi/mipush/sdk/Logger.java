// Stand-in for the Xiaomi push SDK's Logger: holds the app's LoggerInterface that the push
// client's log lines go to.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class Logger {

    private static LoggerInterface logger;

    public static synchronized void setLogger(Context context, LoggerInterface logger) {
        Logger.logger = logger;
        if (logger != null) {
            logger.setTag("MiPush");
        }
    }

    static synchronized void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
