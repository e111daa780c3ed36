/*
 * Bridges Volley's listener interfaces to two abstract hooks: a subclass implements onSuccess and
 * onError, and the getters wrap this object in adapters that forward each response or error to
 * those hooks.
 */
package com.bj58.quicktohire.utils.data;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class ApiCallback<T> {
	
	public Response.ErrorListener errorListener;
	public Response.Listener<T> successListener;
	public Context context;
	
	public ApiCallback(Context context) {
		this.context=context;	
	}
	
	public abstract void onSuccess(T response);
	public abstract void onError(VolleyError error);
	
	/**
	 * Builds a new adapter on every call and stores it in the public field, replacing any earlier
	 * one.
	 */
	public Response.Listener<T> getSuccessListener(){
		this.successListener = new SuccessListenerAdapter(this);
        return this.successListener;
	}
	
	public Response.ErrorListener getErrorListener(){
		this.errorListener = new ErrorListenerAdapter(this);
	    return this.errorListener;
	}
}
