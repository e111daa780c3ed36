/*
 * Carries the exception message when saving a sheet fails.
 */
package com.prinera.android.logic.event.salary;

public class SaveFailedEvent {
	public String message;
}
