package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Horizontal row of columnCount lists. Each column shows the children of the node selected in the
 * column to its left.
 */
public class MultiTreeListView extends LinearLayout {
	ListView[] listViews;
	private int columnCount = 1;
	TreeAdapter[] trees;
	private TreeAdapter.NodeSelectListener selectListener;
	private TreeItemCreator itemCreator;
	private FilterNode[] selectedNodes;

	// Scrolls every column so that its selected node is visible.
	static void scrollToSelection(MultiTreeListView paramView)
	{
		int length = paramView.trees.length;
		for (int i = 0; i < length; i++) {
			ListView localListView = paramView.listViews[i];
			FilterNode localSelected = paramView.trees[i].getSelectedNode();
			int position;
			if (localSelected != null) {
				int visibleCount = localListView.getLastVisiblePosition()
						- localListView.getFirstVisiblePosition();
				int index = paramView.trees[i].getItems().indexOf(localSelected);
				// The offset adds 2 plus the column index beyond the visible span. For example,
				// with index 12, 5 visible rows and column 1, the position is 12-5+1+2=10.
				if (index >= visibleCount)
					position = index - visibleCount + i + 2;
				else
					position = 0;
			} else {
				position = 0;
			}
			localListView.setSelection(position);
		}
	}

	public MultiTreeListView(Context paramContext)
	{
		super(paramContext);
	}

	public MultiTreeListView(Context paramContext,
			AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	/**
	 * Applies only to later setRootNode calls, which size the arrays. Values of 0 or below are
	 * ignored.
	 */
	public final void setColumnCount(int paramInt)
	{
		if (paramInt > 0)
			this.columnCount = paramInt;
	}

	public final void setSelectListener(
			TreeAdapter.NodeSelectListener paramNodeSelectListener)
	{
		this.selectListener = paramNodeSelectListener;
	}

	public final void setItemCreator(TreeItemCreator paramTreeItemCreator)
	{
		this.itemCreator = paramTreeItemCreator;
	}

	public final void setRootNode(FilterNode paramFilterNode)
	{
		// A null root, or a root with null children, leaves the existing columns in place.
		if ((paramFilterNode == null) || (paramFilterNode.getChildren() == null))
			return;
		if (this.itemCreator == null)
			throw new IllegalArgumentException(
					"tree list item creator must not be null!");
		removeAllViews();
		this.listViews = new ListView[this.columnCount];
		this.trees = new TreeAdapter[this.columnCount];
		this.selectedNodes = new FilterNode[this.columnCount];
		for (int i = 0; i < this.columnCount; i++) {
			ListView localDropDownListView = new DropDownListView(getContext());
			localDropDownListView.setDividerHeight(0);
			localDropDownListView.setCacheColorHint(0);
			LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT);
			localLayoutParams.weight = 1.0F;
			localDropDownListView.setLayoutParams(localLayoutParams);
			addView(localDropDownListView);
			// Each column gets its own adapter plus listeners that hold its index, so clicks and
			// binds know which column they belong to.
			TreeAdapter localTreeAdapter = new TreeAdapter(getContext(), null);
			localTreeAdapter.setNodeSelectListener(new ColumnSelectListener(i));
			localDropDownListView.setOnItemClickListener(localTreeAdapter);
			localTreeAdapter.setAdapterListener(new NodeViewBinder(i));
			this.listViews[i] = localDropDownListView;
			this.trees[i] = localTreeAdapter;
			this.listViews[i].setVerticalScrollBarEnabled(false);
			this.listViews[i].setHorizontalScrollBarEnabled(false);
			this.listViews[i].setHorizontalScrollBarEnabled(false);
		}
		// Only the first column is filled here. The others get adapters when a node is clicked or
		// setSelectedNode runs.
		this.trees[0].setParentNode(paramFilterNode);
		this.listViews[0].setAdapter(trees[0]);
	}

	public final ListView[] getListViews()
	{
		return this.listViews;
	}

	/**
	 * Builds the path from the root to the node, then drops the root itself, because column 0
	 * shows the root's children. Columns deeper than the path fall back to their first item.
	 */
	public final void setSelectedNode(FilterNode paramFilterNode)
	{
		ArrayList localArrayList = new ArrayList();
		for (; paramFilterNode != null; paramFilterNode = paramFilterNode.getParent())
			localArrayList.add(0, paramFilterNode);
		if (localArrayList.size() > 0)
			localArrayList.remove(0);
		this.selectedNodes = new FilterNode[this.columnCount];
		int i = this.trees.length;
		for (int j = 0; j < i; j++) {
			FilterNode localFilterNode;
			if (localArrayList.size() > j)
				localFilterNode = (FilterNode) localArrayList
						.get(j);
			else
				localFilterNode = (FilterNode) this.trees[j]
						.getItem(0);
			this.trees[j].setSelectedNode(localFilterNode);
			this.selectedNodes[j] = localFilterNode;
			// Each column's selection becomes the parent of the next column, so columns must be
			// processed left to right.
			if (j < i - 1) {
				this.trees[(j + 1)]
						.setParentNode(this.trees[j].getSelectedNode());
				this.listViews[(j + 1)]
						.setAdapter(this.trees[(j + 1)]);
			}
		}
		// Posted so that scrolling runs after the new adapters have been laid out and the visible
		// positions are valid.
		post(new SelectionRestorer(this));
	}

	private final class ColumnSelectListener implements
			TreeAdapter.NodeSelectListener {
		private int position;

		private ColumnSelectListener(int paramInt) {
			this.position = paramInt;
		}

		@Override
		public final boolean onNodeClicked(FilterNode paramFilterNode) {
			// Only nodes that have children and are not in the last column expand. Returning false
			// leaves the click to the adapter's own selection handling.
			if ((position < columnCount - 1)
					&& (paramFilterNode.getChildren() != null)
					&& (paramFilterNode.getChildren().size() > 0)) {
				trees[this.position].setSelectedNode(paramFilterNode);
				trees[(1 + this.position)].setParentNode(paramFilterNode);
				// Reopening the previously committed branch restores its deeper selection. A
				// different branch starts with no selection.
				if (paramFilterNode.equals(selectedNodes[this.position]))
					trees[(1 + this.position)]
							.setSelectedNode(selectedNodes[(1 + this.position)]);
				else
					trees[(1 + this.position)].setSelectedNode((FilterNode) null);
				listViews[(1 + this.position)]
						.setAdapter(trees[(1 + this.position)]);
				// Columns beyond the next one are emptied, because their parents are no longer
				// selected.
				if (2 + this.position < columnCount)
					for (int j = 2 + this.position; j < columnCount; j++) {
						listViews[j].setAdapter(null);
					}
				return true;
			}
			return false;
		}

		@Override
		public final void onNodeSelected(FilterNode paramFilterNode) {
			if (selectListener == null)
				return;
			selectListener.onNodeSelected(paramFilterNode);
		}
	}

	private final class NodeViewBinder implements CityAdapter.CityAdapterListener {
		private int position;

		private NodeViewBinder(int paramInt) {
			this.position = paramInt;
		}

		@Override
		public final View createView(int paramInt,
				ViewGroup paramViewGroup,
				LayoutInflater paramLayoutInflater) {
			return itemCreator.createView(paramViewGroup,
					paramLayoutInflater);
		}

		@Override
		public final void bindView(int paramInt, Object paramObject,
				View paramView) {
			itemCreator.bindView(paramObject, paramView,
					this.position, trees[this.position]);
		}
	}

	public static abstract interface TreeItemCreator {
		public abstract void bindView(Object paramObject, View paramView,
				int paramInt, TreeAdapter paramTreeAdapter);

		public abstract View createView(ViewGroup paramViewGroup,
				LayoutInflater paramLayoutInflater);
	}
}
