/*
 * Click handler bound to one contact that opens ContactDetailActivity from the adapter's context.
 * It passes the contact's name, phone and originPhone as the extras "name", "phone" and
 * "originPhone", so the receiving screen must read those same keys.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.freetel.ContactDetailActivity;
import com.bj58.quicktohire.model.ContactsBean;

class ContactDetailClickListener implements View.OnClickListener {
    final ContactsAdapter adapter;
    final ContactsBean contact;
    ContactDetailClickListener(ContactsAdapter adapter, ContactsBean contact){
        this.adapter = adapter;
        this.contact = contact;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ContactDetailActivity.class);
        intent.putExtra("name",contact.name);
        intent.putExtra("phone",contact.phone);
        intent.putExtra("originPhone", contact.originPhone);
        adapter.context.startActivity(intent);
    }
}
