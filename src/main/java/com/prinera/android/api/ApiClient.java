package com.prinera.android.api;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.user.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP calls to the prinera API, made by the request handlers on EventBus background
 * threads. The address comes from the one setting "server.base.url"; the API hangs off it at
 * "/prinera/". A reply is {"code":0,"message":..,"data":..}; any other code is thrown as an
 * ApiException carrying the server's code and message.
 */
public class ApiClient {

	public static String baseUrl() {
		return System.getProperty("server.base.url", "") + "/prinera/";
	}

	/**
	 * Request params from key/value pairs, plus the signed-in user's token (prefs "current_data").
	 */
	public static HashMap<String, String> params(String... keysAndValues) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", UserHelper.getToken(AppContext.context));
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}

	public static JSONObject get(String path, Map<String, String> params) throws IOException {
		String query = encode(params);
		return call("GET", path + (query.length() > 0 ? "?" + query : ""), null);
	}

	/** The "data" object of a GET reply. */
	public static JSONObject getData(String path, Map<String, String> params) throws IOException {
		return get(path, params).optJSONObject("data");
	}

	/** The "data" object of a POST reply. */
	public static JSONObject postData(String path, Map<String, String> params) throws IOException {
		return post(path, params).optJSONObject("data");
	}

	public static JSONObject post(String path, Map<String, String> params) throws IOException {
		return call("POST", path, encode(params));
	}

	private static JSONObject call(String method, String path, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setRequestMethod(method);
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		try {
			int status = conn.getResponseCode();
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + status);
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) > 0) {
				buf.write(chunk, 0, n);
			}
			in.close();
			JSONObject reply = new JSONObject(buf.toString("UTF-8"));
			if (reply.optInt("code", -1) != 0) {
				throw new ApiException(reply.optInt("code", -1), reply.optString("message", "HTTP " + status));
			}
			return reply;
		} catch (JSONException e) {
			throw new IOException("bad reply from " + path, e);
		} finally {
			conn.disconnect();
		}
	}

	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}
}
