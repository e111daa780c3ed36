/*
 * Key listener on the update dialog. Back exits the process when the update is forced. Returning
 * false leaves every key to the dialog's default handling.
 */
package com.bj58.quicktohire.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpdateKeyListener implements DialogInterface.OnKeyListener {
     @Override
     public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && UpdateManager.forceUpdate.equals("true")){
            System.exit(0);
        }
        return false;
    }
}
