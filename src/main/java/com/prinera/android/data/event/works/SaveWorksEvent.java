package com.prinera.android.data.event.works;

public class SaveWorksEvent {
	public String id;
	public String userId;
	public String company;
	public String position;
	public String fromDate;
	public String toDate;
	public String status;
	public String description;
}
