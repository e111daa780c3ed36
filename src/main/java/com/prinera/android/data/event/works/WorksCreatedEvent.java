package com.prinera.android.data.event.works;

public class WorksCreatedEvent {
	public String id;
}
