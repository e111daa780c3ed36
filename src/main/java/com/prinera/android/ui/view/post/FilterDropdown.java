/*
 * Shows a filter tree in a popup as a MultiTreeListView with one column per level, 300dp high on
 * white. The dropdown serves as the list's item creator: it builds each row as a padded TextView
 * and, on binding, highlights the row equal to its column's selected node. Selection and the
 * select listener pass straight through to the tree view.
 */
package com.prinera.android.ui.view.post;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.prinera.android.ui.view.FilterNode;
import com.prinera.android.ui.view.MultiTreeListView;
import com.prinera.android.ui.view.TreeAdapter;
import com.prinera.android.ui.view.post.model.FilterOption;

/**
 * A filter popup with one list per tree level (depth columns); the selected row of each column is
 * highlighted.
 */
public class FilterDropdown extends FilterPopup implements MultiTreeListView.TreeItemCreator {
	private final MultiTreeListView treeView;
	/**
	 * Kept so setSelectedNode can tell whether a tree was ever set.
	 */
	private FilterOption root;

	public FilterDropdown(Context context, int depth) {
		super(context);
		treeView = new MultiTreeListView(context);
		treeView.setBackgroundColor(Color.WHITE);
		treeView.setColumnCount(depth);
		treeView.setItemCreator(this);
		treeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (300 * context.getResources().getDisplayMetrics().density)));
		setContentView(treeView);
	}

	public void setRoot(FilterOption root) {
		this.root = root;
		treeView.setRootNode(root);
	}

	public void setNodeSelectListener(TreeAdapter.NodeSelectListener listener) {
		treeView.setSelectListener(listener);
	}

	@Override
	public void setSelectedNode(FilterNode node) {
		if (root != null) {
			// Before setRoot a selection is dropped.
			treeView.setSelectedNode(node);
		}
	}

	@Override
	public View createView(ViewGroup parent, LayoutInflater inflater) {
		TextView text = new TextView(parent.getContext());
		int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		return text;
	}

	@Override
	public void bindView(Object item, View view, int column, TreeAdapter adapter) {
		FilterNode node = (FilterNode) item;
		TextView text = (TextView) view;
		text.setText(node.getName());
		// FilterOption does not override equals, so for options this is identity: only the very
		// object selected in this column is highlighted.
		boolean selected = node.equals(adapter.getSelectedNode());
		// Selected rows get the accent text on a tinted background; the others dark text on white.
		text.setTextColor(selected ? Color.parseColor("#ff5b45") : Color.parseColor("#333333"));
		text.setBackgroundColor(selected ? Color.parseColor("#f5f5f5") : Color.WHITE);
	}
}
