package com.prinera.android.db.model;

/**
 * Overtime pay of one day type: 1 work day, 2 rest day, 3 holiday.
 */
public class SalaryItem {
	public String name;
	public int type;
	/**
	 * Kept as text; SalaryCalcDao parses it and treats empty as 0 pay.
	 */
	public String hourSalary;
	public String multiple;
	public long adjustDate;
}
