/*
 * Carries a whole education entry, with its id, user id, strings and a status string.
 */
package com.prinera.android.net.event.edu;

public class EduSubmitEvent {
	public String id;
	public String userId;
	public String school;
	public String subject;
	public String degree;
	public String fromDate;
	public String toDate;
	public String status;
}
