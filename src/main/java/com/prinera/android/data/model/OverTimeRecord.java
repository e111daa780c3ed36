package com.prinera.android.data.model;

/** Overtime of one day: its hours and the pay for them. */
public class OverTimeRecord {

	public String date;
	public float hours;
	public float salary;
}
