/*
 * Button handler on the no-SD-card dialog that ends the process with System.exit(0).
 */
package com.bj58.quicktohire.update;

import android.content.DialogInterface;

final class UpdateExitListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
