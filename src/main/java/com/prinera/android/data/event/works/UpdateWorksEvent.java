package com.prinera.android.data.event.works;

public class UpdateWorksEvent {
	public String id;
	public String company;
	public String position;
	public String fromDate;
	public String toDate;
	public String status;
	public String description;
}
