package com.prinera.android.data.event.works;

public class RemoveWorksEvent {
	public String id;
}
