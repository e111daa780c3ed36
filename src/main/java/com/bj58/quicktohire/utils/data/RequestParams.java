/*
 * Builds request parameters for the API helpers: the base device fields as a map or as a
 * query-string prefix, and an encrypted form that puts a whole parameter string into a single
 * "par" entry made by CommonUtils.encryptBase64.
 */
package com.bj58.quicktohire.utils.data;

import android.text.TextUtils;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DeviceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestParams {
	/**
	 * 创建一个map，有以下常用属性 
	 * 
	 * imei 
	 * channel
	 */
	public static Map<String, String> getBaseParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("imei", DeviceInfo.getDeviceId2());
		params.put("channel", DeviceInfo.getUmengChannel());
		return params;
	}
	
	/**
	 * 创建一个StringBuilder，有以下常用属性 
	 * 
	 * imei 
	 * channel
	 */
	public static synchronized StringBuilder getBaseParamsString() {
        // Each pair ends with "&", giving "imei=...&channel=...&", so callers can append further
        // pairs directly.
        StringBuilder baseCommParam = new StringBuilder();
        baseCommParam.append("imei").append("=")
                .append(DeviceInfo.getDeviceId2())
                .append("&");
        baseCommParam.append("channel").append("=")
                .append(DeviceInfo.getUmengChannel())
                .append("&");
        return baseCommParam;
    }
	
	/**
	 * 创建一个map，对参数加密
	 * 
	 * par 加密数据
	 * 
	 * @param params 参数
	 */
	public static Map<String, String> getEncryptedParams(String params) {
		Map<String, String> paramMap = new HashMap<String, String>();
		// If encryption throws, the trace is printed and an empty map is returned, so the request
		// carries no "par".
		try {
			paramMap.put("par", CommonUtils.encryptBase64(params));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paramMap;
	}
	
	/**
	 * 创建一个map，对从map里来的参数加密
	 * 
	 * par 加密数据
	 * 
	 * @param params 参数
	 */
	public static Map<String, String> getEncryptedParamsFromMap(Map<String, String> params) {
		Map<String, String> paramMap = new HashMap<String, String>();
		try {
			// A null map makes buildQueryString return null, which is passed to encryptBase64 as
			// it is.
			paramMap.put("par", CommonUtils.encryptBase64(buildQueryString(params)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paramMap;
	}
	
	/**
	 * 将传入的map转换成key=value&key=value形式的字符串
	 * 
	 * @param params 参数
	 */
	private static String buildQueryString(Map<String, String> params){
		
		String result = null;
		
		// A null map yields null, while an empty map or one whose entries are all dropped yields
		// ""; entries with an empty key or a null value are dropped, and pair order follows the
		// map's iteration order.
		if (params != null) {
			Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
			StringBuffer queryStr = new StringBuffer();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
				if (null != entry && !TextUtils.isEmpty(entry.getKey())
						&& entry.getValue() != null) {
					queryStr.append(entry.getKey());
					queryStr.append("=");
					queryStr.append(entry.getValue());
					queryStr.append("&");
				}
			}
			result = queryStr.toString();
			if (!result.equals("")) {
				// Removes the trailing "&": a=1 and b=2 build "a=1&b=2&", which becomes "a=1&b=2".
				result = result.substring(0, result.length() - 1);
			}
		} 
		return result;
	}
}
