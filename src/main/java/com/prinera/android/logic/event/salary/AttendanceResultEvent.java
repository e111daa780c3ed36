/*
 * A bus event carrying a single int, attendanceType.
 */
package com.prinera.android.logic.event.salary;

public class AttendanceResultEvent {
	public int attendanceType;
}
