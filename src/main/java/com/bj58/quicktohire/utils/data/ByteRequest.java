/*
 * Volley request whose result is the raw response body as bytes; the listener is dropped once the
 * request finishes, so a delivery after that does nothing.
 */
package com.bj58.quicktohire.utils.data;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class ByteRequest extends Request<byte[]> {
	
	private Response.Listener<byte[]> listener;

	public ByteRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }
	
	@Override
	protected void onFinish() {
		super.onFinish();
		listener = null;
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		// A null response or any status other than 200 yields null instead of a parsed result, and
		// a success carries the body with no cache entry.
		return ((response == null) || (response.statusCode != 200)
				? null : Response.success(response.data, null));
	}

	@Override
	protected void deliverResponse(byte[] response) {
		deliver(response);
	}
	
	protected void deliver(byte[] response) {
		if (listener != null)
			listener.onResponse(response);
	}
	
}
