/*
 * Feeds the sort options of JobListActivity to a list view, one row per SortListBean showing its
 * txt, and colors the row at selectedPosition with colorPrimary. SortItemClickListener sets the
 * selection and then notifies the adapter so rows are redrawn.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj58.quicktohire.model.SortListBean;
import com.prinera.android.R;

import java.util.List;

/**
 * 排序适配器
 */
class SortAdapter extends BaseAdapter {

    /**
     * The raw List is stored into a List<SortListBean> field, so each element must be a
     * SortListBean or getView throws a ClassCastException.
     */
    public SortAdapter(JobListActivity activity, List sortList) {
        this.activity = activity;
        this.sortList = sortList;
    }

    @Override
    public int getCount() {
        return sortList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call without using convertView, so each row starts with
        // its layout's default color and only the selected row is recolored.
        View view = View.inflate(activity.context, R.layout.item_pop, null);
        TextView textView = (TextView) view.findViewById(R.id.item_pop_tv);
        textView.setText(sortList.get(position).txt);
        if (selectedPosition == position) {
            textView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        }
        return view;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    final JobListActivity activity;
    /**
     * Starts at 0, so the first option is highlighted until another is chosen.
     */
    private int selectedPosition;
    private List<SortListBean> sortList;
}
