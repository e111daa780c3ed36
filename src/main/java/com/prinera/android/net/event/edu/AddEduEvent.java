/*
 * Carries the strings of one education entry that is to be added.
 */
package com.prinera.android.net.event.edu;

public class AddEduEvent {
	public String school;
	public String subject;
	public String degree;
	public String fromDate;
	public String toDate;
}
