/*
 * Receives the start and end year and month strings accepted by SelectWorkYearDialog.
 */
package com.bj58.quicktohire.view;

public interface OnWorkYearSelectedListener {
	
	public abstract void onWorkYearSelected(String startYear,String startMonth,String endYear,String endMonth);
	
}
