/*
 * Keeps SelectWorkYearDialog.startMonth in step with the start-month wheel. On each change it
 * reads the text at the wheel's current item, stores it for the OK check and enlarges it through
 * highlightSelected.
 */
package com.bj58.quicktohire.view;

import com.bj58.quicktohire.component.wheel.view.OnWheelChangedListener;
import com.bj58.quicktohire.component.wheel.view.WheelView;

class WorkYearStartMonthChangeListener implements OnWheelChangedListener{
	
	WorkYearStartMonthChangeListener(SelectWorkYearDialog dialog){
		this.owner = dialog;
	}
	final SelectWorkYearDialog owner;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		int index = wheel.getCurrentItem();
		String selectString = (String) owner.startMonthAdapter.getItemText(index);
		owner.startMonth = selectString;
		owner.highlightSelected(selectString,owner.startMonthAdapter);
	}
}
