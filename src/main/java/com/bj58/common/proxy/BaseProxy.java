/*
 * Base for classes that run an HTTP request and report the outcome to a Handler. post hands the
 * request to HttpRequestHelper with a ProxyVolleyCallback. That callback either passes parsed data
 * to the subclass's onResult or reports an error code through postCodeResult. postResult wraps a
 * ProxyEntity in a Message for the handler given at construction.
 */
package com.bj58.common.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bj58.quicktohire.utils.data.HttpRequestHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public abstract class BaseProxy {

	protected final String tagName;
	
	protected Handler resultHandler;

    protected Context context, ctx;
    
    /**
     * Package-visible so that ProxyVolleyCallback can parse responses with this proxy's Gson
     * instance.
     */
    Gson gson;
	
	public BaseProxy(Handler handler,Context context){
		resultHandler = handler;
		tagName = this.getClass().getSimpleName();
		gson = new Gson();
		this.context = ctx = context;
	}
	
	/**
	 * @param result 操作结果
	 */
	public void postResult(ProxyEntity result) {
		// With no handler the result is silently dropped.
		if (resultHandler != null) {
			// Message.obtain takes a pooled message already aimed at the handler; sendToTarget
			// queues it on that handler's thread.
			Message message = Message.obtain(resultHandler);
			message.obj = result;
			message.sendToTarget();
		}
	}
	
	/**
	 * @param action 结果的action
	 * @param code 错误码
	 * @param data 数据
	 */
	protected void postCodeResult(String action, int code, Object data) {
		ProxyEntity result = new ProxyEntity();
		result.setAction(action);
		result.setData(data);
		result.setErrorCode(code);
		postResult(result);
	}
	
	/**
	 * Called by the callback only when the server code is 100, with the callback action and the
	 * response's data.
	 */
	protected abstract void onResult(String action,Object data);
	
	/**
	 * 
	 * @param url 请求地址
	 * @param params 参数
	 * @param action2 回调结果的action
	 * @param tokenType 返回对应的实体类的type
	 */
	public void post(Context context, final String action, String url,
			Map<String, String> params, final String action2,final TypeToken tokenType) {
		HttpRequestHelper.sendRequest(context, action, url,
			    params,new ProxyVolleyCallback(this, context, action, params, action2, tokenType));
	}
}
