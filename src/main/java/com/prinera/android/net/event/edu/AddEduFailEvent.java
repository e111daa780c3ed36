/*
 * Carries the message string of a failed attempt to add an education entry.
 */
package com.prinera.android.net.event.edu;

public class AddEduFailEvent {
	public String message;
}
