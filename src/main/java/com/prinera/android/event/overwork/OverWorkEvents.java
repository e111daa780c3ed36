package com.prinera.android.event.overwork;

import com.prinera.android.data.model.OverTimeRecord;
import java.util.ArrayList;

/** The overtime statistics: the requests load records of the current period or of a month. */
public class OverWorkEvents {
	public static class LoadOverWorkEvent {
		public String userId;
	}

	public static class LoadMonthOverWorkEvent {
		public String userId;
		/**
		 * 1-based (January = 1); the handler subtracts 1 for Calendar.
		 */
		public int year;
		public int month;
	}

	public static class OverWorkListEvent {
		public ArrayList<OverTimeRecord> records;
	}

	public static class OverWorkLoadFailedEvent {
		public String message;
	}

	public static class MonthChangeEvent {
		/**
		 * 1-based month in which the current pay period starts.
		 */
		public int month;
	}

	public static class MonthResetEvent {
	}
}
