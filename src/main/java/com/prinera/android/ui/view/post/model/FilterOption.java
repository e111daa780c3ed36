/*
 * A node of the filter tree holding its name, parent link and children, which hands itself back as
 * its data. addChild only links downward; the parent link is set separately through setParent.
 */
package com.prinera.android.ui.view.post.model;

import com.prinera.android.ui.view.FilterNode;

import java.util.ArrayList;

/**
 * One choice of a filter, possibly with finer choices below it.
 */
public class FilterOption implements FilterNode {
	private String name;
	private FilterOption parent;
	private final ArrayList<FilterOption> children = new ArrayList<FilterOption>();

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public FilterOption getParent() {
		return parent;
	}

	public void setParent(FilterOption parent) {
		this.parent = parent;
	}

	public void addChild(FilterOption child) {
		children.add(child);
	}

	@Override
	public ArrayList<FilterOption> getChildren() {
		// The live list is returned, not a copy.
		return children;
	}

	@Override
	public Object getData() {
		return this;
	}
}
