package com.prinera.android.data.event.works;

public class DeleteWorksEvent {
	public String id;
	public String userId;
}
