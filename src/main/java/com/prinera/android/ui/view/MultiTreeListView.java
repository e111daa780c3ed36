/*
 * Shows a tree as side-by-side list columns, where each column lists the children of the node
 * selected in the column to its left. setRootNode builds the columns and loads the root's children
 * into the first one; clicks on a node with children fill the next column and empty those after
 * it, and setSelectedNode opens the columns along the path to a given node. Each column has its
 * own TreeAdapter, and item views come from the caller's TreeItemCreator, which is told the column
 * index.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class MultiTreeListView extends LinearLayout {
	ListView[] listViews;
	private int columnCount = 1;
	TreeAdapter[] trees;
	private TreeAdapter.NodeSelectListener selectListener;
	private TreeItemCreator itemCreator;
	private FilterNode[] selectedNodes;

	// Scrolls every column so that its selected node is visible.
	static void scrollToSelection(MultiTreeListView treeView)
	{
		int length = treeView.trees.length;
		for (int i = 0; i < length; i++) {
			ListView listView = treeView.listViews[i];
			FilterNode selected = treeView.trees[i].getSelectedNode();
			int position;
			if (selected != null) {
				int visibleCount = listView.getLastVisiblePosition()
						- listView.getFirstVisiblePosition();
				int index = treeView.trees[i].getItems().indexOf(selected);
				// When the selected item lies beyond the first screenful, the list starts a
				// column-dependent distance above it; for example 7 visible, index 10 in column 1
				// gives 10 - 7 + 1 + 2 = 6. Otherwise the column goes to the top. Visible
				// positions come from the current layout, so the result depends on the lists
				// having been laid out.
				if (index >= visibleCount)
					position = index - visibleCount + i + 2;
				else
					position = 0;
			} else {
				position = 0;
			}
			listView.setSelection(position);
		}
	}

	public MultiTreeListView(Context context)
	{
		super(context);
	}

	public MultiTreeListView(Context context,
			AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Only takes effect on the next setRootNode call, which sizes the column arrays; zero or
	 * negative counts are ignored.
	 */
	public final void setColumnCount(int count)
	{
		if (count > 0)
			this.columnCount = count;
	}

	public final void setSelectListener(
			TreeAdapter.NodeSelectListener listener)
	{
		this.selectListener = listener;
	}

	public final void setItemCreator(TreeItemCreator creator)
	{
		this.itemCreator = creator;
	}

	/**
	 * A null root, or one without a child list, is ignored and leaves the current columns in
	 * place. Every column is rebuilt with equal width, but only the first gets an adapter; the
	 * rest stay empty until a node is clicked or selected.
	 */
	public final void setRootNode(FilterNode root)
	{
		if ((root == null) || (root.getChildren() == null))
			return;
		if (this.itemCreator == null)
			throw new IllegalArgumentException(
					"tree list item creator must not be null!");
		removeAllViews();
		this.listViews = new ListView[this.columnCount];
		this.trees = new TreeAdapter[this.columnCount];
		this.selectedNodes = new FilterNode[this.columnCount];
		for (int i = 0; i < this.columnCount; i++) {
			ListView listView = new DropDownListView(getContext());
			listView.setDividerHeight(0);
			listView.setCacheColorHint(0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT);
			params.weight = 1.0F;
			listView.setLayoutParams(params);
			addView(listView);
			TreeAdapter adapter = new TreeAdapter(getContext(), null);
			adapter.setNodeSelectListener(new ColumnSelectListener(i));
			listView.setOnItemClickListener(adapter);
			adapter.setAdapterListener(new NodeViewBinder(i));
			this.listViews[i] = listView;
			this.trees[i] = adapter;
			this.listViews[i].setVerticalScrollBarEnabled(false);
			this.listViews[i].setHorizontalScrollBarEnabled(false);
			this.listViews[i].setHorizontalScrollBarEnabled(false);
		}
		this.trees[0].setParentNode(root);
		this.listViews[0].setAdapter(trees[0]);
	}

	public final ListView[] getListViews()
	{
		return this.listViews;
	}

	/**
	 * Requires setRootNode to have run. The path from the top ancestor down to the node is built
	 * and the top ancestor dropped, since the first column shows its children. For node C under B
	 * under root R with three columns, column 0 selects B, column 1 selects C and column 2 selects
	 * the first of C's children. Each selection is also stored in selectedNodes for click
	 * handling.
	 */
	public final void setSelectedNode(FilterNode node)
	{
		ArrayList path = new ArrayList();
		for (; node != null; node = node.getParent())
			path.add(0, node);
		if (path.size() > 0)
			path.remove(0);
		this.selectedNodes = new FilterNode[this.columnCount];
		int i = this.trees.length;
		for (int j = 0; j < i; j++) {
			FilterNode selected;
			if (path.size() > j)
				selected = (FilterNode) path
						.get(j);
			else
				selected = (FilterNode) this.trees[j]
						.getItem(0);
			this.trees[j].setSelectedNode(selected);
			this.selectedNodes[j] = selected;
			if (j < i - 1) {
				this.trees[(j + 1)]
						.setParentNode(this.trees[j].getSelectedNode());
				this.listViews[(j + 1)]
						.setAdapter(this.trees[(j + 1)]);
			}
		}
		// Posted to the view's message queue rather than run now, so it follows the adapter
		// changes above.
		post(new SelectionRestorer(this));
	}

	private final class ColumnSelectListener implements
			TreeAdapter.NodeSelectListener {
		private int column;

		private ColumnSelectListener(int column) {
			this.column = column;
		}

		@Override
		public final boolean onNodeClicked(FilterNode node) {
			// Handles only nodes with children in a column that has a next column, returning true
			// for them and false otherwise.
			if ((column < columnCount - 1)
					&& (node.getChildren() != null)
					&& (node.getChildren().size() > 0)) {
				trees[this.column].setSelectedNode(node);
				trees[(1 + this.column)].setParentNode(node);
				// Clicking back onto the node chosen by the last setSelectedNode call restores
				// that call's choice in the next column; any other node opens the next column with
				// nothing selected.
				if (node.equals(selectedNodes[this.column]))
					trees[(1 + this.column)]
							.setSelectedNode(selectedNodes[(1 + this.column)]);
				else
					trees[(1 + this.column)].setSelectedNode((FilterNode) null);
				listViews[(1 + this.column)]
						.setAdapter(trees[(1 + this.column)]);
				// Columns beyond the next one are emptied, since their parents no longer lie on
				// the selected path.
				if (2 + this.column < columnCount)
					for (int j = 2 + this.column; j < columnCount; j++) {
						listViews[j].setAdapter(null);
					}
				return true;
			}
			return false;
		}

		@Override
		public final void onNodeSelected(FilterNode node) {
			if (selectListener == null)
				return;
			selectListener.onNodeSelected(node);
		}
	}

	/**
	 * Relays adapter view requests to the caller's item creator, adding the column index and that
	 * column's adapter; setRootNode refuses to build columns without a creator.
	 */
	private final class NodeViewBinder implements CityAdapter.CityAdapterListener {
		private int column;

		private NodeViewBinder(int column) {
			this.column = column;
		}

		@Override
		public final View createView(int position,
				ViewGroup parent,
				LayoutInflater inflater) {
			return itemCreator.createView(parent,
					inflater);
		}

		@Override
		public final void bindView(int position, Object item,
				View view) {
			itemCreator.bindView(item, view,
					this.column, trees[this.column]);
		}
	}

	public static abstract interface TreeItemCreator {
		public abstract void bindView(Object item, View view,
				int column, TreeAdapter adapter);

		public abstract View createView(ViewGroup parent,
				LayoutInflater inflater);
	}
}
