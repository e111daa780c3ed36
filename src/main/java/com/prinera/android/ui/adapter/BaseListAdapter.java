/*
 * Base for list adapters that show one item per row in a title, detail and note layout. getView
 * reuses or inflates the row, finds the three texts and hands them to the subclass's bind. It then
 * hides the detail line when bind left it empty. Subclasses may change the layout through
 * getLayoutId, and they use join to combine two optional strings.
 */
package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown in the three-text row (title, detail, note); subclasses fill the texts.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected final Activity activity;

	/**
	 * Never null, so getCount and getView need no null check.
	 */
	protected List<T> data = new ArrayList<T>();

	public BaseListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(List<T> data) {
		// Keeps the caller's list itself, not a copy, so later changes to that list show in the
		// rows; null becomes an empty list and the count becomes 0.
		this.data = data == null ? new ArrayList<T>() : data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected int getLayoutId() {
		// Whatever layout a subclass returns must still hold tv_row_title, tv_row_detail and
		// tv_row_note, because getView looks all three up.
		return R.layout.item_prinera_text_row;
	}

	/** Fills the row's title, detail and note texts. */
	protected abstract void bind(int position, T item, TextView title, TextView detail, TextView note);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.tv_row_title);
		TextView detail = (TextView) convertView.findViewById(R.id.tv_row_detail);
		TextView note = (TextView) convertView.findViewById(R.id.tv_row_note);
		bind(position, data.get(position), title, detail, note);
		// Runs after bind so it sees the final text; a reused row that had a detail before shows
		// it again only if the new text is non-empty.
		detail.setVisibility(detail.length() == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}

	/**
	 * Joins with two spaces and drops empty or null parts, for example ("Acme", null) gives "Acme"
	 * and (null, null) gives "".
	 */
	protected static String join(String a, String b) {
		if (a == null || a.length() == 0) {
			return b == null ? "" : b;
		}
		return b == null || b.length() == 0 ? a : a + "  " + b;
	}
}
