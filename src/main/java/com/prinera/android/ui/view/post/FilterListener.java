package com.prinera.android.ui.view.post;

import com.prinera.android.ui.view.post.model.FilterItem;
import com.prinera.android.ui.view.post.model.FilterOption;

import java.util.ArrayList;

/**
 * Told when a filter is opened and when a choice changes.
 */
public interface FilterListener {
	void onFilterClick(ArrayList<FilterItem> items);

	void onFilterChange(ArrayList<FilterOption> options);
}
