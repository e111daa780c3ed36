/*
 * A header layout that shows a grid of navigation entries. After inflation it binds a NavAdapter
 * to the child grid with id gv_nav. setNavItems replaces the adapter's items and refreshes the
 * grid, and setJobSummaries turns job summaries into entries before taking the same path.
 */
package com.prinera.android.ui.view.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.prinera.android.R;
import com.prinera.android.data.model.JobSummary;
import com.prinera.android.data.model.NavItem;

import java.util.ArrayList;

public class HomeHeaderLayout extends LinearLayout {
    private GridView navGrid;
    private NavAdapter navAdapter;

    public HomeHeaderLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public HomeHeaderLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeaderLayout(final Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The grid and adapter are created only here, so the two setters must not run before
        // inflation finishes or navAdapter is still null.
        navGrid = (GridView) findViewById(R.id.gv_nav);

        navAdapter = new NavAdapter();
        navGrid.setAdapter(navAdapter);
    }

    public final void setNavItems(final ArrayList<NavItem> items) {
        navAdapter.setItems(items);
        navAdapter.notifyDataSetChanged();
    }

    /** Shows each job category as a grid cell "name (count)"; null shows none. */
    public final void setJobSummaries(final ArrayList<JobSummary> summaries) {
        ArrayList<NavItem> items = new ArrayList<NavItem>();
        if (summaries != null) {
            for (JobSummary summary : summaries) {
                NavItem item = new NavItem();
                item.id = summary.id;
                // A summary named "Design" with count 12 gets the label "Design (12)", and its id
                // is copied unchanged.
                item.name = summary.name + " (" + summary.count + ")";
                items.add(item);
            }
        }
        setNavItems(items);
    }

}
