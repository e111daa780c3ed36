/*
 * Forwards each Volley error to the onError hook of the ApiCallback that built this adapter in
 * getErrorListener.
 */
package com.bj58.quicktohire.utils.data;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListenerAdapter implements Response.ErrorListener {
	final ApiCallback owner;

	ErrorListenerAdapter(ApiCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.onError(error);
	}
}
