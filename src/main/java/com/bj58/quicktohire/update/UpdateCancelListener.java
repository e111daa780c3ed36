/*
 * Negative-button handler of the update dialog. When the server marked the update as forced
 * ("true"), it exits the whole process; otherwise it only closes the dialog.
 */
package com.bj58.quicktohire.update;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    UpdateCancelListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(UpdateManager.forceUpdate.equals("true")){
            System.exit(0);
        }else{
            dialog.dismiss();
        }
    }
}
