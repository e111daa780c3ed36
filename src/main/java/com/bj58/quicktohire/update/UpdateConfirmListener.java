/*
 * Positive-button handler of the update dialog. It opens the download progress dialog on the
 * stored context, and that in turn starts the APK download thread.
 */
package com.bj58.quicktohire.update;

import android.content.Context;
import android.content.DialogInterface;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final Context context;

    UpdateConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateManager.showProgressDialog(this.context);
    }
}
