/*
 * Opens the contact detail screen for the bound call log entry, started from the clicked view's
 * context. It passes the entry's name, phone and originPhone as extras under those keys.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.freetel.ContactDetailActivity;
import com.bj58.quicktohire.model.CallLogBean;

class ContactDetailClickListener2 implements View.OnClickListener {
  final CallLogBean bean;
  final CallLogAdapter2 adapter;

  ContactDetailClickListener2(CallLogAdapter2 adapter, CallLogBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(view.getContext(), ContactDetailActivity.class);
    intent.putExtra("name", this.bean.name);
    intent.putExtra("phone", this.bean.phone);
    intent.putExtra("originPhone", this.bean.originPhone);
    view.getContext().startActivity(intent);
  }
}
