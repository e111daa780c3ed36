/*
 * Opens the detail screen for one feed item when its row is tapped. It passes the row position as
 * the int extra "pos" and the item id as the string extra "newsid", then plays the custom enter
 * and exit animations.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.bj58.quicktohire.utils.EventTimer;
import com.prinera.android.R;

class DynamicClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final int position;
    final long newsId;



    DynamicClickListener(DynamicListAdapter dynamicListAdapter, int i, long l) {
        adapter = dynamicListAdapter;
        position = i;
        newsId = l;
    }

	
	@Override
	public void onClick(View v) {
		// The "circledetailshow" timer starts before the launch. The context must be a
		// MainActivity for the transition cast.
		EventTimer.recordStart("circledetailshow");
		Intent intent = new Intent(adapter.context, DynamicDetailActivity.class);
		intent.putExtra("pos", position);
		intent.putExtra("newsid", String.valueOf(newsId));
		adapter.context.startActivity(intent);
		((MainActivity) adapter.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
	}
}
