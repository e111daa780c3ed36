/*
 * ByteRequest sent as a form: the given map becomes Volley's body parameters, headers come from
 * the empty map HttpRequestHelper builds, and retries follow a fixed policy.
 */
package com.bj58.quicktohire.utils.data;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Map;

final class FormByteRequest extends ByteRequest {
	final Map params;
	
	FormByteRequest(int method, String apiUrl, Response.Listener listener, Response.ErrorListener errorListener, Map params) {
		super(method, apiUrl, listener, errorListener);
		this.params = params;
	}
	
	@Override
	protected Map<String, String> getParams() {
		return this.params;
	}
	
	@Override 
	public Map<String, String> getHeaders(){
		return HttpRequestHelper.createParamMap();
	}
	
	@Override
	public RetryPolicy getRetryPolicy() {
		// 5000 ms timeout and 0 retries, so the backoff multiplier of 2 never applies.
		return new DefaultRetryPolicy(5000, 0, 2);
	}
}
