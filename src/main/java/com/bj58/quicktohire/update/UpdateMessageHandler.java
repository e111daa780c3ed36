/*
 * Applies DownloadTask's signals on this handler's thread. what 1 copies UpdateManager.progress
 * into the progress dialog; what 2 starts installation of the downloaded APK.
 */
package com.bj58.quicktohire.update;

import android.os.Handler;
import android.os.Message;

final class UpdateMessageHandler extends Handler {
    UpdateMessageHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                UpdateManager.progressDialog.setProgress(UpdateManager.progress);
                break;
            case 2:
                UpdateManager.installApk();
        }

    }
}
