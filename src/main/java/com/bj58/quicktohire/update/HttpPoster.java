/*
 * Sends a form-encoded POST and reports the outcome to a Handler as a single Message. The response
 * body is URL-decoded. Status 200 gives what 0 with the body in obj, any other status gives what
 * 1, and an exception inside the try gives what 2. The message is sent from finally, so a failure
 * inside the try still reaches the handler.
 */
package com.bj58.quicktohire.update;

import android.os.Handler;
import android.os.Message;

import com.bj58.quicktohire.model.OptionState;
import com.bj58.quicktohire.utils.ReportUtils;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPoster {

	/**
	 * 向服务器发送请求
	 * 
	 * @param handler
	 * @param strUrl
	 * @param params
	 */
	public static void post(Handler handler, String strUrl, List<BasicNameValuePair> params) {
		Message msg = Message.obtain();
		OptionState opt = new OptionState();

		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(strUrl);

		try {
			httppost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
			httppost.setHeader("Cookie", ReportUtils.buildDeviceReport());
			HttpResponse response = httpClient.execute(httppost);

			int code = response.getStatusLine().getStatusCode();
			// URLDecoder.decode without a charset uses the platform default encoding and turns
			// each "+" in the body into a space.
			String respStr = URLDecoder.decode(EntityUtils.toString(response
					.getEntity()));
			switch (code) {
			case 200:
				opt.setChecked(true);
				opt.setText(respStr);
				msg.what = 0;
				msg.obj = respStr;
				break;
			default:
				opt.setChecked(false);
				opt.setText(respStr);
				msg.what = 1;
				break;
			}

		} catch (Exception e) {
			msg.what = 2;

			JSONObject jo = new JSONObject();
			try {
				// The exception text is wrapped as a JSON object under the key "err".
				jo.put("err", e.toString());
				String err = jo.toString();
				opt.setChecked(false);
				opt.setText(err);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		} finally {
			handler.sendMessage(msg);
		}
	}

}
