/*
 * Carries the message string of a failed education entry update.
 */
package com.prinera.android.net.event.edu;

public class EduUpdateFailEvent {
	public String message;
}
