package com.bj58.common.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that builds pages with a list-adapter style getView and hands a page removed from
 * the pager back as the convertView of the next page it builds.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final List<View> recycled = new ArrayList<View>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the page removed last; with an empty pool convertView is null and getView must
        // build a new page.
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Kept for reuse by the next instantiateItem.
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on each data change.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing comes before super, so the pages the pager destroys during this change still
        // return to the pool.
        recycled.clear();
        super.notifyDataSetChanged();
    }
}
