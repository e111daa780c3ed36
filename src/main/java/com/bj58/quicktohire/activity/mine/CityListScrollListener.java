/*
 * Keeps ChooseCurrentResidenceActivity's alphabeticBar in step with the city list as it scrolls.
 * The bar marks the index letter of the top row, or of the last row once the end of the list is
 * visible. The adapter is read from activity.cityListView rather than from the view passed in.
 */
package com.bj58.quicktohire.activity.mine;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;

import com.bj58.quicktohire.model.CityListBean;

class CityListScrollListener implements OnScrollListener {

	final ChooseCurrentResidenceActivity activity;

	CityListScrollListener(ChooseCurrentResidenceActivity chooseCurrentResidenceActivity) {
		this.activity = chooseCurrentResidenceActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	      Adapter adapter = activity.cityListView.getAdapter();

	        if ((adapter != null) && (adapter.getCount() > 0)) {

	            // Once the visible window reaches the end, the last row decides the letter, so the
	            // bar can reach the final letter; for example, first 40, visible 10 and total 50
	            // gives position 49.
	            final int position = firstVisibleItem+visibleItemCount >= totalItemCount ? totalItemCount - 1 : firstVisibleItem;

	            // Rows 0 and 1 map to the fixed marks '*' and '#' instead of to a city's sortKey.
	            if (position == 0) {
	                activity.alphabeticBar.setCurrentSelectChar('*');
	            } else if (position == 1) {
	                activity.alphabeticBar.setCurrentSelectChar('#');
	            } else  {
	            	// Every other row must be a CityListBean.City with a non-empty sortKey, whose
	            	// first character becomes the selected letter.
	            	CityListBean.City city = (CityListBean.City) adapter.getItem(position);
	                final char s = city.sortKey.charAt(0);
	                activity.alphabeticBar.setCurrentSelectChar(s);
	            }
	        }

	       

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
