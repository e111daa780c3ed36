/*
 * Starts POST form requests: sendRequest builds a FormByteRequest wired to the callback's
 * adapters, tags it with the API name and adds it to the application's shared Volley queue;
 * createParamMap supplies the header map.
 */
package com.bj58.quicktohire.utils.data;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bj58.quicktohire.AppApplication;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestHelper {
	/**
	 * Holds only the most recently sent request; each sendRequest overwrites it.
	 */
	public static Request currentRequest;
	
	/**
	 * 发送请求
	 * 
	 * @param context 上下文
	 * 
	 * @param apiSpecialUrl 接口的地址
	 * 
	 * @param apiName 接口名，作为请求的tag
	 * 
	 * @param params 参数
	 * 
	 * @param callback 回调
	 */
	public static void sendRequest(Context context, String apiSpecialUrl, String apiName,
			Map<String, String> params, ApiCallback callback){
		currentRequest = new FormByteRequest(Request.Method.POST, apiSpecialUrl,
				callback.getSuccessListener(), callback.getErrorListener(), params);
		
		// Sets the JVM-wide property that turns off HTTP keep-alive, on every request.
		System.setProperty("http.keepAlive", "false");
		currentRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 2));
		// The tag is the API name, so requests of one API share a tag in the queue.
		currentRequest.setTag(apiName);
		AppApplication.getRequestQueue().add(currentRequest);
	}
	
	static Map<String, String> createParamMap() {
		return new HashMap<String, String>(4);
	}
}
