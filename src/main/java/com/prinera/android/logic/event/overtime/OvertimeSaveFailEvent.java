/*
 * A bus event carrying only a text message.
 */
package com.prinera.android.logic.event.overtime;

public class OvertimeSaveFailEvent {
	public String message;
}
