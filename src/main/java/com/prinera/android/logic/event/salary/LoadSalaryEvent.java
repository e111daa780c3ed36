package com.prinera.android.logic.event.salary;

/** Asks for the user's month salary sheet. */
public class LoadSalaryEvent {
	/**
	 * Loads the sheet of the pay period that holds today.
	 */
	public String userId;
}
