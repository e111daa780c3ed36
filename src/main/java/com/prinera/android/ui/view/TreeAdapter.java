package com.prinera.android.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of a filter tree: the children of its parent node, one of them selected. A tap is
 * first offered to the listener (which may open the node's children); otherwise the node becomes
 * the selection and the listener is told.
 */
public class TreeAdapter extends CityAdapter implements AdapterView.OnItemClickListener {

	public interface NodeSelectListener {
		/** True when the tap was handled, e.g. by showing the node's children. */
		boolean onNodeClicked(FilterNode node);

		void onNodeSelected(FilterNode node);
	}

	private FilterNode selectedNode;
	private NodeSelectListener nodeSelectListener;

	public TreeAdapter(Context context, CityAdapterListener listener) {
		super(context, new ArrayList<FilterNode>(), listener);
	}

	public void setParentNode(FilterNode parent) {
		List<? extends FilterNode> children = parent == null ? null : parent.getChildren();
		// Copies the children, so later changes to the parent's list do not change the shown rows.
		// A null parent or a null child list shows nothing.
		items = children == null ? new ArrayList<FilterNode>() : new ArrayList<FilterNode>(children);
		notifyDataSetChanged();
	}

	@Override
	public FilterNode getItem(int position) {
		// Out-of-range positions give null rather than throwing, and onItemClick ignores them.
		return position >= 0 && position < items.size() ? (FilterNode) items.get(position) : null;
	}

	@SuppressWarnings("unchecked")
	public List<FilterNode> getItems() {
		return (List<FilterNode>) items;
	}

	public FilterNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(FilterNode node) {
		selectedNode = node;
		notifyDataSetChanged();
	}

	public void setNodeSelectListener(NodeSelectListener listener) {
		nodeSelectListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FilterNode node = getItem(position);
		// A listener that handles the tap leaves the selection unchanged. With no listener set,
		// every tap selects.
		if (node == null || nodeSelectListener != null && nodeSelectListener.onNodeClicked(node)) {
			return;
		}
		// The selection is set before onNodeSelected, so the listener sees the new node through
		// getSelectedNode.
		setSelectedNode(node);
		if (nodeSelectListener != null) {
			nodeSelectListener.onNodeSelected(node);
		}
	}
}
