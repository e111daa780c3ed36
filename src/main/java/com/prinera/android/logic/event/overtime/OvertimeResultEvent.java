package com.prinera.android.logic.event.overtime;

/** Overtime totals of the month monthKey ("yyyy年M月"): minutes worked and pay. */
public class OvertimeResultEvent {
	/**
	 * Total minutes as text; income is formatted with two decimals.
	 */
	public String durationMinutes;
	public String income;
	public String monthKey;
}
