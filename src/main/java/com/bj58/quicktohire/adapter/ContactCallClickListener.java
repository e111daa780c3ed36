/*
 * Click handler for one contact row that passes that contact's phone number to the adapter's
 * PhoneDialer. The listener is read at click time, so setCallListener must have run before the
 * tap.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;

import com.bj58.quicktohire.model.ContactsBean;

class ContactCallClickListener implements View.OnClickListener {
    final ContactsAdapter2 adapter;
    final ContactsBean contact;
    ContactCallClickListener(ContactsAdapter2 adapter, ContactsBean contact){
        this.adapter = adapter;
        this.contact = contact;
    }
    @Override
    public void onClick(View view) {
        adapter.callListener.dial(contact.phone);
    }
}
