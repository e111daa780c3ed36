/*
 * Posts byte records to fixed collector URLs and reports whether the server accepted them. Every
 * send goes through one static DefaultHttpClient that is built on first use and reused until
 * releaseHttpClient shuts it down and clears it, after which the next send builds a new one. A
 * send returns true only when the reply body is JSON whose errNo is 0; any other code, an empty
 * reply or any exception gives false.
 */
package com.oblalor.gatsdk.sender;

import com.oblalor.gatsdk.collector.PackageCollector;
import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.CommonUtil;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class HttpSender {
	private static DefaultHttpClient mHttpClient;
	
	private static String mUserAgent;
	/**
	 * Built once and cached. The result has the form "gatSDK/1.0.2 (<package name> <getVN()
	 * value>)".
	 */
	private static String getUserAgent() {
		if (mUserAgent == null) {
			mUserAgent = "gatSDK/1.0.2 (" + PackageCollector.getPkgName() + " " + PackageCollector.getVN() + ")";
		}
		return mUserAgent;
	}

	protected static DefaultHttpClient getHttpClient() {

		// The timeouts, user agent and retry handler are set only here, so they apply to every
		// send until the client is released.
		if (mHttpClient == null) {
			mHttpClient = new DefaultHttpClient();
			final HttpParams params = mHttpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(params, 15000);
			HttpConnectionParams.setSoTimeout(params, 15000);
			params.setParameter(CoreProtocolPNames.USER_AGENT, getUserAgent());
			mHttpClient.setHttpRequestRetryHandler(new RetryHandler());
		}
		return mHttpClient;
	}
	
	public static void releaseHttpClient() {
		if (mHttpClient != null) {
			// Shutting down the connection manager closes its connections, and clearing the field
			// makes the next getHttpClient call build a fresh client.
			mHttpClient.getConnectionManager().shutdown();
			mHttpClient = null;
		}
	}
	
	public static boolean sendCrashRecord(byte[] crashRecord) {
		String url = "http://collector.example/booster/index.php?m=Sdk&a=postCrash";
		return sendRecord(url, crashRecord);
	}

	public static boolean sendSyncRecord(byte[] syncRecord) {
		String url = "http://collector.example/booster/index.php?m=Sdk&a=postSync";
		return sendRecord(url, syncRecord);
	}
	
	/**
	 * The body is sent exactly as given while the header claims gzip encoding, so callers must
	 * pass bytes that are already gzip-compressed.
	 */
	public static boolean sendRecord(String url, byte[] record) {
		boolean result = false;
		try {
			HttpPost post = new HttpPost(url);
	        // Asks the server to close the connection after replying, so no connection is kept
	        // open between records.
	        post.addHeader("Connection", "close");  
	        post.addHeader("Content-Type", "application/octet-stream");  
	        post.addHeader("Content-Encoding", "gzip");
	        ByteArrayEntity bae = new ByteArrayEntity(record);
	        post.setEntity(bae);
	        HttpResponse resp = getHttpClient().execute(post);
	        HttpEntity entity = resp.getEntity();
	        // When the reply has no body, result stays false.
	        if (entity != null) {
	            InputStream ism = entity.getContent();
	            String recvStr = CommonUtil.stream2String(ism);
	            ism.close();
	            JSONObject jsonObject = new JSONObject(recvStr);
	            // A missing errNo makes get throw, and a non-integer value makes the cast throw;
	            // both end in the catch below and give false.
	            int resultNo = (Integer) jsonObject.get("errNo");
	            BLog.i("resultNo=="+resultNo);
	            // Only 0 sets result to true; -1, 1, 2 and every other code leave it false.
	            switch (resultNo) {
	            case 0://success
	            	result = true;
	            	break;
	            case -1:
	            	break;
	            case 1:
	            	break;
	            case 2:
	            	break;
	            default:
	            	result = false;
	            	break;
	            }
	        }
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

}
