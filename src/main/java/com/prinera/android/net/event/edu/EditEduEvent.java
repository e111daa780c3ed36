/*
 * Carries an education entry's id, its edited strings and a status string.
 */
package com.prinera.android.net.event.edu;

public class EditEduEvent {
	public String id;
	public String school;
	public String subject;
	public String degree;
	public String fromDate;
	public String toDate;
	public String status;
}
