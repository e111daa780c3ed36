/*
 * Asks by id for one education entry's detail, and holds nothing else.
 */
package com.prinera.android.net.event.edu;

public class EduDetailRequestEvent {
	public String id;
}
