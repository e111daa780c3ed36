/*
 * An empty marker event; its type alone is the message.
 */
package com.prinera.android.logic.event.overtime;

public class OvertimeClearEvent {
}
