/*
 * A Handler holding a ContactsFragment. handleMessage first defers to the base Handler, and then
 * its switch simply breaks for case 0 and for every other what value.
 */
package com.bj58.quicktohire.fragment;

import android.os.Handler;
import android.os.Message;

class ContactsHandler extends Handler {

    final ContactsFragment fragment;

    ContactsHandler(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
            default:
                break;
        }
    }
}
