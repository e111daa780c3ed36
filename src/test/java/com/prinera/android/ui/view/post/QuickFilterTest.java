/*
 * Builds a QuickFilterBar from FilterItems, each shown as a QuickFilterView. The first item, area,
 * holds the given options and the rest hold none. A listener records the name of the first option
 * of each change. One test checks the child count with four and with five filters; the other
 * selects options on the first view and checks its label and the changes that were recorded.
 */
package com.prinera.android.ui.view.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.ui.view.post.model.FilterItem;
import com.prinera.android.ui.view.post.model.FilterOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The quick filter bar's rules: how many filters fit a row, and what a choice means. */
@RunWith(RobolectricTestRunner.class)
public class QuickFilterTest {

	private final ArrayList<String> changes = new ArrayList<String>();

	private final FilterListener listener = new FilterListener() {
		@Override
		public void onFilterClick(ArrayList<FilterItem> items) {
		}

		@Override
		public void onFilterChange(ArrayList<FilterOption> options) {
			changes.add(options.get(0).getName());
		}
	};

	/**
	 * Links the two both ways, so the child knows its parent and the parent lists the child.
	 */
	private static FilterOption option(String name, FilterOption parent) {
		FilterOption option = new FilterOption();
		option.setName(name);
		if (parent != null) {
			option.setParent(parent);
			parent.addChild(option);
		}
		return option;
	}

	private QuickFilterBar bar(int filters, ArrayList<FilterOption> firstOptions) {
		final Context context = RuntimeEnvironment.getApplication();
		ArrayList<FilterItem> items = new ArrayList<FilterItem>();
		items.add(new FilterItem("area", "区域", firstOptions));
		for (int i = 1; i < filters; i++) {
			items.add(new FilterItem("k" + i, "筛选项" + i, new ArrayList<FilterOption>()));
		}
		QuickFilterBar bar = new QuickFilterBar(context, null);
		bar.populate(items, new QuickFilterBar.FilterViewFactory() {
			@Override
			public FilterView createView(FilterItem item) {
				return new QuickFilterView(context, 1);
			}
		}, listener);
		return bar;
	}

	@Test
	public void fourFiltersShareARowAndMoreFoldIntoTheButton() {
		QuickFilterBar four = bar(4, new ArrayList<FilterOption>());
		// Four filters give seven children, and the last is still a filter view; with five, the
		// child count stays seven and the last becomes the button labelled 筛选.
		assertEquals(7, four.getChildCount());
		assertTrue(four.getChildAt(6) instanceof QuickFilterView);

		QuickFilterBar five = bar(5, new ArrayList<FilterOption>());
		assertEquals(7, five.getChildCount());
		assertEquals("筛选", ((TextView) five.getChildAt(6).findViewById(R.id.txt2)).getText().toString());
	}

	@Test
	public void unlimitedStandsForItsParentAndTheTopOneClearsTheChoice() {
		ArrayList<FilterOption> options = new ArrayList<FilterOption>();
		FilterOption any = option("不限", null);
		FilterOption chaoyang = option("全部朝阳区", null);
		FilterOption chaoyangAny = option("不限", chaoyang);
		option("望京", chaoyang);
		options.add(any);
		options.add(chaoyang);
		QuickFilterView view = (QuickFilterView) bar(2, options).getChildAt(0);
		TextView label = (TextView) view.findViewById(R.id.label);

		// Worked trace: the top 不限 leaves the item title 区域, and the child 不限 under 全部朝阳区 shows
		// 朝阳区; across the four selections, exactly two changes reach the listener, in the order
		// asserted below.
		view.onNodeSelected(any);
		assertEquals("区域", label.getText().toString());
		view.onNodeSelected(chaoyangAny);
		assertEquals("朝阳区", label.getText().toString());
		view.onNodeSelected(chaoyang);
		view.onNodeSelected(any);
		assertEquals("区域", label.getText().toString());
		assertEquals("[全部朝阳区, 不限]", changes.toString());
	}
}
