package com.prinera.android.data.event.works;

public class UpdateFailEvent {
	public String message;
}
