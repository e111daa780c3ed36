/*
 * Serializable result passed from a proxy to a fragment. It carries an action string naming the
 * request it answers, an error code and an optional data object. Defaults are an empty action,
 * code 100 and null data, and each constructor overrides some of these.
 */
package com.bj58.common.proxy;

import java.io.Serializable;

public class ProxyEntity implements Serializable{
	
	private String mAction ="";
	
	/**
	 * 100 is also the code ProxyVolleyCallback treats as server success, so an entity built
	 * without a code carries that same value.
	 */
	private int mErrorCode = 100;

	private Object mData;
	
	public ProxyEntity(){
		
	}
	
	public ProxyEntity(String action){
		this.mAction = action;
	}

	public ProxyEntity(String action,int errorCode){
		this.mAction = action;
		this.mErrorCode = errorCode;
	}
	
	public ProxyEntity(String action,Object data){
		this.mAction = action;
		this.mData = data;
	}
	
	public ProxyEntity(String action,int errorCode,Object data){
		this.mAction = action;
		this.mErrorCode = errorCode;
		this.mData = data;
	}

	public String getAction() {
		return mAction;
	}

	public void setAction(String mAction) {
		this.mAction = mAction;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public void setErrorCode(int errorCode) {
		this.mErrorCode = errorCode;
	}
	
	public Object getData() {
		return mData;
	}

	public void setData(Object data) {
		this.mData = data;
	}
	
	
}
