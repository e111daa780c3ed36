package com.prinera.android.ui.view;

import java.util.List;

/**
 * A node of a filter-option tree.
 */
public interface FilterNode {
	String getName();

	FilterNode getParent();

	List<? extends FilterNode> getChildren();

	/** The option this node stands for. */
	Object getData();
}
