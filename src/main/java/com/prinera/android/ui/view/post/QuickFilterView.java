/*
 * A single quick-filter cell. setItems inflates a clickable anchor that shows the first item's
 * name. A click creates a FilterDropdown once, shows it at the anchor, and on the first click
 * fills it with the first item's options hung under a synthetic node named "root". onNodeSelected
 * hides the popup, adjusts the chosen node, updates the label and reports the option to the
 * FilterListener. setItems must run before applyOptions, onClick or setBackgroundResource, since
 * those read items or the anchor views.
 */
package com.prinera.android.ui.view.post;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.view.FilterNode;
import com.prinera.android.ui.view.TreeAdapter;
import com.prinera.android.ui.view.post.model.FilterItem;
import com.prinera.android.ui.view.post.model.FilterOption;

import java.util.ArrayList;
import java.util.HashMap;

public class QuickFilterView extends LinearLayout implements View.OnClickListener, TreeAdapter.NodeSelectListener,
        FilterView {

    protected View anchorView;
    protected TextView labelView;
    protected FilterNode selectedNode;
    protected FilterListener listener;
    protected FilterPopup popup;
    protected ArrayList<FilterItem> items;
    /**
     * Passed to FilterDropdown when the popup is created; it stays 1 for the XML constructors.
     */
    protected int depth = 1;
    /**
     * Cleared on the first click, after which the dropdown tree is not built again.
     */
    private boolean needsPopulate = true;

    public QuickFilterView(final Context context, final int depth) {
        super(context);
        this.depth = depth;
    }

    public QuickFilterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickFilterView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void setItems(final ArrayList<FilterItem> items) {
        // Null or empty input leaves the current content as it is.
        if (items == null || items.size() == 0) {
            return;
        }

        this.items = items;
        removeAllViews();

        anchorView = LayoutInflater.from(getContext()).inflate(R.layout.filter_quick_view, this, false);
        anchorView.setOnClickListener(this);
        addView(anchorView);

        labelView = (TextView) anchorView.findViewById(R.id.label);
        CommonUtils.applyTextStyle(labelView);
        labelView.setText(this.items.get(0).getName());

        // Zero width with weight 1 gives each such cell an equal share of the width left over in a
        // horizontal parent.
        setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
    }

    @Override
    public final void applyOptions(final HashMap<String, FilterOption> filterOptions) {
        // A missing entry leaves selectedNode null. An option with an empty name is treated the
        // same way, so in both cases the label falls back to the item's own name.
        final FilterOption filterOption = filterOptions.get(items.get(0).getKey());

        if (filterOption != null && "".equalsIgnoreCase(filterOption.getName())) {
            selectedNode = null;
        } else {
            selectedNode = filterOption;
        }

        updateLabel(selectedNode);
    }

    @Override
    public final void setListener(final FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean hidePopup() {
        // Returns true only when a showing popup was actually dismissed.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        } else {
            return false;
        }
    }

    protected final void clearAnchorSelection() {
        if (anchorView != null) {
            anchorView.setSelected(false);
        }
    }

    @Override
    public void onClick(final View v) {
        // The popup is built once and reused, and its hide listener is bound to this view.
        if (popup == null) {
            final FilterDropdown dropdown = new FilterDropdown(getContext(), depth);
            dropdown.setNodeSelectListener((TreeAdapter.NodeSelectListener) this);
            popup = dropdown;
            popup.setOnHideListener(new FilterPopupDismissListener(this));
        }

        final long now = SystemClock.elapsedRealtime();

        // Ignore a click that arrives right after the popup for this anchor was closed
        if (anchorView != popup.getAnchor() || now - popup.getLastHideTime() > 500) {
            // If the popup for this anchor was hidden at 1000 ms, a click at 1300 ms is only 300
            // ms later and leaves it closed, while a click at 1600 ms reopens it.
            popup.setSelectedNode(selectedNode);
            popup.showAt(anchorView);

            if (anchorView != null) {
                anchorView.setSelected(true);
            }
        }

        // The first option list is wrapped under a node named "root" so that onNodeSelected and
        // updateLabel can tell top-level options apart.
        if (needsPopulate) {
            needsPopulate = false;

            if (popup instanceof FilterDropdown) {
                final FilterOption root = new FilterOption();
                root.setName("root");

                for (final FilterOption option : items.get(0).getOptions()) {
                    // Each option's parent is reset to the new root, which links the item's
                    // options into this tree.
                    option.setParent(root);
                    root.addChild(option);
                }

                ((FilterDropdown) popup).setRoot(root);
                ((FilterDropdown) popup).setSelectedNode(selectedNode);
            }
        }

        // The listener hears every click, including one that the time check kept from reopening
        // the popup.
        if (listener != null) {
            listener.onFilterClick(items);
        }
    }

    @Override
    public void setBackgroundResource(final int resid) {
        anchorView.setBackgroundResource(resid);
    }

    @Override
    public final boolean onNodeClicked(final FilterNode node) {
        return false;
    }

    @Override
    public final void onNodeSelected(FilterNode node) {
        // The popup closes on every selection, even one that changes nothing.
        hidePopup();

        if (node != null) {
            final FilterNode parent = node.getParent();

            // Choosing 不限 under a node A that is not the root selects A itself.
            if (parent != null && !"root".equals(parent.getName()) && isUnlimited(node)) {
                node = parent;
            }

            // A top-level 不限 is ignored while nothing is selected, and choosing the current node
            // again does nothing, so the listener fires only on a real change.
            if (selectedNode != null || !isUnlimited(node)) {
                if (!node.equals(selectedNode)) {
                    updateLabel(node);

                    selectedNode = node;

                    if (listener != null) {
                        final ArrayList<FilterOption> list = new ArrayList<FilterOption>();
                        list.add((FilterOption) selectedNode.getData());
                        listener.onFilterChange(list);
                    }
                }
            }
        }
    }

    private static boolean isUnlimited(final FilterNode node) {
        return node != null && "不限".equals(node.getName());
    }

    /**
     * Walks from the node toward the root and shows the first usable name, stripping a leading 全部
     * or 全, so a node named 全部X shows as X.
     */
    private void updateLabel(final FilterNode selectedNode) {
        FilterNode node;
        for (node = selectedNode; node != null; node = node.getParent()) {
            String label = node.getName();

            if (label.startsWith("全部")) {
                label = label.substring(2);
            } else if (label.startsWith("全")) {
                label = label.substring(1);
            } else if (label.equals("不限")) {
                // A top-level 不限 shows the item's own name; deeper down, the loop moves on to the
                // parent's name.
                if (node.getParent() == null || node.getParent().getName().equals("root")) {
                    label = items.get(0).getName();
                } else {
                    continue;
                }
            }

            labelView.setText(label);
            return;
        }

        // Reached after the walk passes the top, including for a null selection, and then the
        // item's own name is shown.
        if (node == null) {
            labelView.setText(items.get(0).getName());
        }
    }
}
