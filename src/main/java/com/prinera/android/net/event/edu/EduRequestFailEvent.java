/*
 * Carries the message string of a failed education request.
 */
package com.prinera.android.net.event.edu;

public class EduRequestFailEvent {
	public String message;
}
