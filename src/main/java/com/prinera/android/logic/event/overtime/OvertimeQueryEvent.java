package com.prinera.android.logic.event.overtime;

/** Asks for the overtime totals of a month. */
public class OvertimeQueryEvent {
	public int year;
	/**
	 * 1-based month; LocalToolsHandler subtracts 1 for Calendar.
	 */
	public int month;
}
