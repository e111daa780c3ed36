package com.prinera.android.api;

import java.io.IOException;

/** A reply of the prinera API with a non-zero code; the message is the server's, for the user. */
public class ApiException extends IOException {

	public final int code;

	public ApiException(int code, String message) {
		super(message);
		this.code = code;
	}
}
