/*
 * Carries the id string of an education entry that was saved.
 */
package com.prinera.android.net.event.edu;

public class EduSavedEvent {
	public String id;
}
