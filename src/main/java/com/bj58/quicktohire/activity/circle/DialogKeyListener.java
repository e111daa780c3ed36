/*
 * Dismisses the publish screen's dialog on the first Back key event.
 */
package com.bj58.quicktohire.activity.circle;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final PublishDynamicActivity activity;

    DialogKeyListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
        // A repeat count of 0 limits this to the initial key event; returning false still lets the
        // dialog process the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && arg2.getRepeatCount() == 0) {
            arg0.dismiss();
        }
        return false;
    }
}
