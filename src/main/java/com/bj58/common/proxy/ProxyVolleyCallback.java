/*
 * Handles the response for BaseProxy.post. On success it decrypts the body, decodes it with
 * BytesCodec and parses the JSON into the caller's TypeToken type, then sends the outcome to the
 * owning proxy. A response code of 100 sends the data to onResult, and any other code is posted as
 * an error entity with null data. Decrypt, decode and parse failures, as well as network errors,
 * all post code 1000 with null data.
 */
package com.bj58.common.proxy;

import android.content.Context;

import com.android.volley.VolleyError;
import com.bj58.common.net.bean.ProxyResponse;
import com.bj58.common.util.BytesCodec;
import com.bj58.common.util.Decryptor;
import com.bj58.common.utils.LogUtils;
import com.bj58.quicktohire.utils.data.ApiCallback;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ProxyVolleyCallback extends  ApiCallback<byte[]> {
	final BaseProxy owner;
	final Map params;
	final String action;
	final TypeToken typeToken;
	final String callbackAction;

	ProxyVolleyCallback(BaseProxy baseProxy, Context context, String action,
			Map data, String action1, TypeToken maps) {
		super(context);
		owner = baseProxy;
		this.action = action;
		this.params = data;
		callbackAction = action1;
		typeToken = maps;
	}

	@Override
	public void onSuccess(byte[] bytes) {
		LogUtils.log(BaseProxy.class, "post请求的地址" + action + params);
		byte[] arrayB = null;
		try {
			// Any exception thrown by decrypt or decode leaves arrayB null, which takes the
			// code-1000 branch below.
			arrayB =BytesCodec
					.decode(Decryptor.decrypt(bytes,
							new String("DECRYPT_KEY_PLACEHOLDER".getBytes(), "UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (arrayB == null) {
			owner.postCodeResult(callbackAction, 1000, null);// 数据解密失败
		} else {
			// Decodes the bytes with the platform default charset.
			String json = new String(arrayB);
			LogUtils.log(BaseProxy.class, callbackAction + "返回的json：" + json);
			ProxyResponse response;
			try {
				// The TypeToken must describe ProxyResponse or a subtype, because the parsed value
				// is assigned to a ProxyResponse variable.
				response = owner.gson.fromJson(json, typeToken.getType());
			} catch (JsonParseException e) {
				e.printStackTrace();
				owner.postCodeResult(callbackAction, 1000, null);
				return;
			}
			// Gson yields null for an empty body; in that case nothing is posted, so the fragment
			// receives no result for this request.
			if (response != null) {
				if (response.getCode() == 100) {
					owner.onResult(callbackAction, response.getData());
				} else {
					owner.postCodeResult(callbackAction, response.getCode(), null);
				}
			}
		}
	}

	@Override
	public void onError(VolleyError volleyError) {
		LogUtils.log(BaseProxy.class, volleyError.toString());
		owner.postCodeResult(callbackAction, 1000, null);
	}
	
	
}
