/*
 * A background thread that sends the captured bundle as GET parameters to a fixed report URL,
 * logging any exception instead of letting it escape.
 */
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import com.tencent.open.log.Logger;

final class Util$1 extends Thread {
    final /* synthetic */ Context val$context;
    final /* synthetic */ Bundle val$param;

    /**
     * Both values are stored here and read only later in run, on the new thread, once start is
     * called.
     */
    Util$1(Context ctx, Bundle bundle) {
        this.val$context = ctx;
        this.val$param = bundle;
    }

    @Override
    public final void run() {
        try {
            HttpUtils.openUrl2(this.val$context, "http://cgi.report.example/report/report", "GET", this.val$param);
        } catch (Exception e) {
            Logger.e(Util.TAG, "reportBernoulli has exception: " + e.getMessage());
        }
    }
}
