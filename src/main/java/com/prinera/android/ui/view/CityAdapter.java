/*
 * BaseAdapter over a list whose rows come from a CityAdapterListener: createView runs only when
 * there is no recycled view, and bindView runs for every row. A null list is replaced by an empty
 * one.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter whose rows the listener makes and fills.
 */
public class CityAdapter extends BaseAdapter {

	public interface CityAdapterListener {
		View createView(int position, ViewGroup parent, LayoutInflater inflater);

		void bindView(int position, Object item, View view);
	}

	private final LayoutInflater inflater;
	protected ArrayList<?> items;
	private CityAdapterListener listener;

	public CityAdapter(Context context, ArrayList<?> items, CityAdapterListener listener) {
		this.inflater = LayoutInflater.from(context);
		// A null list becomes empty, so getCount returns 0.
		this.items = items == null ? new ArrayList<Object>() : items;
		this.listener = listener;
	}

	public void setItems(ArrayList<?> items) {
		// Does not notify the list; callers call notifyDataSetChanged after swapping items.
		this.items = items == null ? new ArrayList<Object>() : items;
	}

	public void setAdapterListener(CityAdapterListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The listener must be set before the list asks for rows.
		View view = convertView == null ? listener.createView(position, parent, inflater) : convertView;
		listener.bindView(position, getItem(position), view);
		return view;
	}
}
