package com.prinera.android.ui.view.post.model;

import java.util.ArrayList;

/**
 * A filter: the search parameter it sets, its title and its choices.
 */
public class FilterItem {
	private final String key;
	private final String name;
	private final ArrayList<FilterOption> options;

	public FilterItem(String key, String name, ArrayList<FilterOption> options) {
		this.key = key;
		this.name = name;
		// The list is kept as given, not copied, so later changes to it show through getOptions.
		this.options = options;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public ArrayList<FilterOption> getOptions() {
		return options;
	}
}
