/*
 * Copies a picked item into JobIntentActivity's tvJobIntent view and hides tvNoJobIntent; no
 * activity field is set beyond these views.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

class JobIntentTextListener2 implements OnItemPickedListener {

	final JobIntentActivity activity;

	JobIntentTextListener2(JobIntentActivity jobIntentActivity) {
		this.activity = jobIntentActivity;
	}

	@Override
	public void onItemPicked(String item) {
		activity.tvJobIntent.setText(item);
		activity.tvNoJobIntent.setVisibility(View.GONE);
	}

}
