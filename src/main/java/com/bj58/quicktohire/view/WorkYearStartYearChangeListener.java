/*
 * Keeps SelectWorkYearDialog.startYear in step with the start-year wheel. On each change it reads
 * the text at the wheel's current item, stores it for the OK check and enlarges it through
 * highlightSelected.
 */
package com.bj58.quicktohire.view;

import com.bj58.quicktohire.component.wheel.view.OnWheelChangedListener;
import com.bj58.quicktohire.component.wheel.view.WheelView;

class WorkYearStartYearChangeListener implements OnWheelChangedListener{
	
	WorkYearStartYearChangeListener(SelectWorkYearDialog dialog){
		this.owner = dialog;
	}
	final SelectWorkYearDialog owner;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		int index = wheel.getCurrentItem();
		String selectString = (String) owner.startYearAdapter.getItemText(index);
		owner.startYear = selectString;
		owner.highlightSelected(selectString,owner.startYearAdapter);
	}
}
