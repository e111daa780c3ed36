package com.prinera.android.logic.event.salary;

/** Asks for the salary sheet of the chosen attendance (work and rest days). */
public class AttendanceStatsEvent {
	public String userId;
	/**
	 * These replace the saved days on the posted sheet only.
	 */
	public int workDays;
	public int restDays;
}
