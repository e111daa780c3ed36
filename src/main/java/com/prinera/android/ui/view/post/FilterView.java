package com.prinera.android.ui.view.post;

import com.prinera.android.ui.view.post.model.FilterItem;
import com.prinera.android.ui.view.post.model.FilterOption;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A view in the quick filter bar.
 */
public interface FilterView {
	void setItems(ArrayList<FilterItem> items);

	/** Shows the choices already made, by filter key. */
	void applyOptions(HashMap<String, FilterOption> options);

	void setListener(FilterListener listener);

	/** Closes the view's popup; true if one was open. */
	boolean hidePopup();
}
