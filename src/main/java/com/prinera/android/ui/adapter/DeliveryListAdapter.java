package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.DeliveryItem;

/**
 * Rows of the jobs the user applied to: title, company and address, salary and date.
 */
public class DeliveryListAdapter extends BaseListAdapter<DeliveryItem> {

	public DeliveryListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void bind(int position, DeliveryItem item, TextView title, TextView detail, TextView note) {
		title.setText(item.title);
		// join drops an empty company or address so no stray spacing shows.
		detail.setText(join(item.companyName, item.address));
		note.setText(join(item.price, item.date));
	}
}
