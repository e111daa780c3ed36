package com.prinera.android.data.model;

/** A job the user applied to. */
public class DeliveryItem {

	public String jobId;
	public String title;
	public String companyName;
	public String price;
	public String address;
	public String date;
}
