/*
 * Cancel button of the download progress dialog. It closes the dialog and sets the flag that
 * DownloadTask checks after each chunk.
 */
package com.bj58.quicktohire.update;

import android.content.DialogInterface;

final class UpdateDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateManager.cancelled = true;
    }
}
