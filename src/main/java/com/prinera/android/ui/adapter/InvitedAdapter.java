package com.prinera.android.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.prinera.android.data.model.InvitedItem;

/**
 * Rows of the interview invitations: job title, company and address, salary and date.
 */
public class InvitedAdapter extends BaseListAdapter<InvitedItem> {

	public InvitedAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected void bind(int position, InvitedItem item, TextView title, TextView detail, TextView note) {
		title.setText(item.title);
		detail.setText(join(item.companyName, item.address));
		// Empty parts are dropped by join, so a missing salary leaves just the date.
		note.setText(join(item.price, item.date));
	}
}
