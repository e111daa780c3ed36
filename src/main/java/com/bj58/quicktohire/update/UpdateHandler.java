/*
 * Receives HttpPoster's result for the update check. Only what 0, a 200 reply, is passed with its
 * body to UpdateChecker.parseResponse; all other results are dropped.
 */
package com.bj58.quicktohire.update;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
    UpdateHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
                UpdateChecker.parseResponse((String)msg.obj);
                break;
        }
    }
}
