/*
 * Carries the sheet that LocalToolsHandler built and posted.
 */
package com.prinera.android.logic.event.salary;

import com.prinera.android.data.model.SalaryData;

public class SalaryDataEvent {
	public SalaryData salaryData;
}
