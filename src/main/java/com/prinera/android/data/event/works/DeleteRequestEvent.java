package com.prinera.android.data.event.works;

public class DeleteRequestEvent {
	public String id;
}
