package com.oblalor.base.core.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** A download: the address, method and headers to send and the file the body is saved to. */
public class HttpRequest {

	/** Told how a download goes; called on the engine's thread. */
	public interface Callback {
		void onProgress(long bytesSaved, long contentLength);

		void onSuccess(File file);

		void onFailure(Exception error);
	}

	String url;
	String method = "GET";
	final Map<String, String> headers = new LinkedHashMap<String, String>();
	String savePath;
	Callback callback;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}
}
