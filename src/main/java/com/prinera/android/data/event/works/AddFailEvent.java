package com.prinera.android.data.event.works;

public class AddFailEvent {
	public String message;
}
