package com.prinera.android.data.event.works;

public class ErrorEvent {
	public String message;
}
