package com.prinera.android.db.model;

/**
 * The overtime entered for one day.
 */
public class SalaryCalc {
	public long date;
	public int type;
	/** Minutes of overtime. */
	public int duration;
	/**
	 * Pay for the entry, rounded to cents when saved.
	 */
	public double income;
	public String cycle;
	public long adjustDate;
}
