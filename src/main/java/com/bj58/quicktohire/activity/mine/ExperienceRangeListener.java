/*
 * Turns a picked start and end year-month into AddExperienceActivity's startDate and endDate
 * strings and into the range text of officeTimeView, then hides noOfficeTimeView.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnWorkYearSelectedListener;

class ExperienceRangeListener implements OnWorkYearSelectedListener {

	final AddExperienceActivity activity;

	ExperienceRangeListener(AddExperienceActivity addExperienceActivity) {
		this.activity = addExperienceActivity;
	}

	@Override
	public void onWorkYearSelected(String startYear, String startMonth,
			String endYear, String endMonth) {
		
		// The parts are joined without padding, so startYear 2015 and startMonth 3 give "2015-3",
		// and the view shows text such as "2015-3 ~ 2016-12".
		activity.startDate = startYear+"-" +startMonth;
		activity.endDate = endYear+"-" + endMonth;
		activity.officeTimeView.setText(startYear+"-" +startMonth + " ~ "+ endYear+"-" + endMonth);
		activity.noOfficeTimeView.setVisibility(View.GONE);
	}

}
