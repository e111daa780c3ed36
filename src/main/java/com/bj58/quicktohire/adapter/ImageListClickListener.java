/*
 * Opens ImageDetailsActivity on the first of a dynamic item's image URLs, passing position 0 and
 * the whole URL list. The list is cast to Serializable for the extra, so its implementation must
 * be serializable. The adapter's context must be a TopicDetailActivity for the transition call.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.ImageDetailsActivity;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.prinera.android.R;

import java.io.Serializable;
import java.util.List;

class ImageListClickListener implements View.OnClickListener {
	final DynamicAdapter adapter;
	final List<String> imageUrls;

	ImageListClickListener(DynamicAdapter adapter, List<String> imageUrls) {
		this.adapter = adapter;
		this.imageUrls = imageUrls;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, ImageDetailsActivity.class);
		intent.putExtra("position", 0);
		intent.putExtra("listUrl", (Serializable)this.imageUrls);
		this.adapter.context.startActivity(intent);
		((TopicDetailActivity) this.adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
	}
}
