package com.prinera.android.data.model;

/** A job a company invited the user to. */
public class InvitedItem {

	public String jobId;
	public String title;
	public String companyName;
	public String price;
	public String address;
	public String date;
}
