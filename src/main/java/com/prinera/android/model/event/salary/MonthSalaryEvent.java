package com.prinera.android.model.event.salary;

/** Asks for the salary sheet between two times (ms); format is the date pattern days are keyed by. */
public class MonthSalaryEvent {
	public long startTime;
	public long endTime;
	public String format;
}
