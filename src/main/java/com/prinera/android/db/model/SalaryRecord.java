package com.prinera.android.db.model;

/**
 * A month salary setting, valid from its adjust date on.
 */
public class SalaryRecord {
	public String monthSalary;
	public String hourSalary;
	/**
	 * Day of month the pay period starts; 0 or less is read as the 1st.
	 */
	public int startDay;
	public int endDay;
	public String cycle;
	public long adjustDate;
}
