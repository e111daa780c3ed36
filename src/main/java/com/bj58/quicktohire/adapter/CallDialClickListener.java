/*
 * Handles a row click by passing the bound call log's phone number to the adapter's PhoneDialer.
 * The listener is read at click time, so setListener must have been called by then.
 */
package com.bj58.quicktohire.adapter;

import android.view.View;

import com.bj58.quicktohire.model.CallLogBean;

class CallDialClickListener implements View.OnClickListener {
	final CallLogBean bean;
	final CallLogAdapter2 adapter;

	CallDialClickListener(CallLogAdapter2 adapter, CallLogBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		this.adapter.listener.dial(this.bean.phone);
	}
}
