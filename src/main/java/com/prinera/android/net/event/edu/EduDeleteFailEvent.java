/*
 * Carries the message string of a failed education entry delete.
 */
package com.prinera.android.net.event.edu;

public class EduDeleteFailEvent {
	public String message;
}
