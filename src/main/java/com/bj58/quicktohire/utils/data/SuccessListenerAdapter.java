/*
 * Passes each successful Volley response, untyped, to the onSuccess hook of the ApiCallback that
 * built this adapter in getSuccessListener.
 */
package com.bj58.quicktohire.utils.data;

import com.android.volley.Response;

class SuccessListenerAdapter implements Response.Listener {
    final ApiCallback owner;
	
	SuccessListenerAdapter(ApiCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponse(Object response) {
		owner.onSuccess(response);
	}
}
