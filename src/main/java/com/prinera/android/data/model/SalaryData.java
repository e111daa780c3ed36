package com.prinera.android.data.model;

/** A month's salary sheet: incomes, deductions and attendance. */
public class SalaryData {

	/**
	 * Not stored in month_salary; loadSheet fills this and overWorkSalary from the setting and
	 * entries each time.
	 */
	public float baseSalary;
	public float overWorkSalary;
	public float otherSalary;
	public float socialSecurity;
	public float accFund;
	public float incomeTax;
	public float otherDebit;
	public int workDays;
	public int restDays;
}
