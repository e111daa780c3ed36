/*
 * Names by id the education entry to delete, and holds nothing else.
 */
package com.prinera.android.net.event.edu;

public class DeleteEduEvent {
	public String id;
}
