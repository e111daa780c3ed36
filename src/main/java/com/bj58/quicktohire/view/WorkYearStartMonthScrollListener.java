/*
 * When the start-month wheel stops scrolling, this reapplies highlightSelected to the text at its
 * current item. It does not store the value, since the change listener does that, and it ignores
 * scroll start.
 */
package com.bj58.quicktohire.view;

import com.bj58.quicktohire.component.wheel.view.OnWheelScrollListener;
import com.bj58.quicktohire.component.wheel.view.WheelView;

class WorkYearStartMonthScrollListener implements OnWheelScrollListener{
	
	WorkYearStartMonthScrollListener(SelectWorkYearDialog dialog){
		this.owner = dialog;
	}
	final SelectWorkYearDialog owner;

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int index = wheel.getCurrentItem();
		String selectString = (String) owner.startMonthAdapter.getItemText(index);
		owner.highlightSelected(selectString,owner.startMonthAdapter);
	}

}
