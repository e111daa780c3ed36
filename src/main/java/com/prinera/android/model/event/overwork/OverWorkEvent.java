package com.prinera.android.model.event.overwork;

/** Asks for the overtime records between two times (ms); format is the date pattern days are keyed by. */
public class OverWorkEvent {
	public long startTime;
	public long endTime;
	public String format;
}
