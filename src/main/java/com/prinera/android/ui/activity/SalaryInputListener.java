package com.prinera.android.ui.activity;

/**
 * Told by the salary keypad when a figure was entered (the keypad has already written it into its
 * target view): the month salary is saved again with the new figure.
 */
public final class SalaryInputListener {
	private final CalculateMonthSalaryActivity activity;

	SalaryInputListener(CalculateMonthSalaryActivity activity) {
		this.activity = activity;
	}

	public void onSure(String value) {
		// The keypad has already written the figure into its view, so submitSalary reads it from
		// there.
		activity.submitSalary();
	}
}
