/*
 * A horizontal bar of filter views. populate rebuilds it from a list of FilterItem: it asks the
 * supplied factory for one view per item, gives each view its own item and the shared listener,
 * and separates the views with 1-pixel dividers. When many items remain, the row stops early and
 * ends with a labelled button whose clicks go to a FilterItemClickListener bound to this bar.
 * applyOptions forwards an option map to the views built by the last populate, so it reaches
 * nothing before populate runs.
 */
package com.prinera.android.ui.view.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.ui.view.post.model.FilterItem;
import com.prinera.android.ui.view.post.model.FilterOption;

import java.util.ArrayList;
import java.util.HashMap;

public class QuickFilterBar extends LinearLayout {

    /**
     * Returning null leaves that item out of the bar.
     */
    public static interface FilterViewFactory {
        FilterView createView(FilterItem item);
    }

    private ArrayList<FilterItem> items;
    /**
     * Holds the views currently in the bar; populate rebuilds it and applyOptions walks it.
     */
    private ArrayList<FilterView> filterViews = new ArrayList<FilterView>();
    /**
     * With 4, at most three filter views are shown before the overflow button takes the fourth
     * place.
     */
    private int maxPerRow = 4;
    private String label = "筛选";
    FilterViewFactory viewFactory;

    public QuickFilterBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyOptions(final HashMap<String, FilterOption> filterOptions) {
        for (final FilterView v : filterViews) {
            v.applyOptions(filterOptions);
        }
    }

    public final void populate(final ArrayList<FilterItem> items, final FilterViewFactory viewFactory,
            final FilterListener listener) {
        this.viewFactory = viewFactory;

        // Open popups are dismissed before the old views are dropped, so none stays showing for a
        // view that has left the bar.
        for (final FilterView v : filterViews) {
            v.hidePopup();
        }

        filterViews.clear();
        removeAllViews();

        this.items = items;

        // A null or empty list hides the whole bar.
        if (this.items == null || this.items.size() == 0) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);

            final int len = this.items.size();
            int i = 0;
            int j = 0;
            boolean more = false;

            for (; i < len; i++) {
                final FilterItem item = this.items.get(i);
                final FilterView filterView = this.viewFactory.createView(item);

                if (filterView != null) {
                    // A divider goes before every child except the first, so n views get n-1
                    // dividers.
                    if (getChildCount() > 0) {
                        addView(createDivider());
                    }

                    // Each view receives a one-element list holding only its own item.
                    final ArrayList<FilterItem> list = new ArrayList<FilterItem>();
                    list.add(item);
                    filterView.setItems(list);
                    filterView.setListener(listener);

                    addView((View) filterView);

                    filterViews.add(filterView);

                    // j counts only the views actually added; items the factory rejects are not
                    // counted.
                    j++;

                    // The row stops once three views are added and at least two items remain after
                    // this one. With 5 items, at i = 2 there are 2 left, so it breaks and the
                    // button stands in for items 3 and 4. With 4 items only 1 is left, so all four
                    // are shown.
                    if (j == maxPerRow - 1 && len - 1 - i >= 2) {
                        more = true;
                        break;
                    }
                }
            }

            if (more) {
                addView(createDivider());

                final View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_item_button, this, false);
                // Weight 0 with wrap-content width keeps the button at its natural width while it
                // fills the bar's height.
                v.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 0.0F));
                v.findViewById(R.id.txt1).setVisibility(View.GONE);
                final TextView txt2 = ((TextView) v.findViewById(R.id.txt2));
                txt2.setVisibility(View.VISIBLE);
                txt2.setText(label);
                v.setOnClickListener(new FilterItemClickListener(this));
                addView(v);
            }
        }
    }

    private View createDivider() {
        final ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.filter_quick_divider);
        // The divider is one pixel wide and as tall as the bar.
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(1, ViewGroup.MarginLayoutParams.MATCH_PARENT));

        return imageView;
    }
}
