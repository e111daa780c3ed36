/*
 * Names one education entry by its id, together with a user id.
 */
package com.prinera.android.net.event.edu;

public class EduDetailEvent {
	public String id;
	public String userId;
}
