/*
 * Validatable callback that opens the dynamic detail screen for one DynamicBean, held in the field
 * named adapter. isValid starts the activity with the bean id as the newsid string extra, applies
 * the enter and exit animations, and always returns false. The DynamicAdapter's context must be a
 * TopicDetailActivity, or the cast throws.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;

import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.bj58.quicktohire.activity.opportunity.TopicDetailActivity;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.view.Validatable;
import com.prinera.android.R;

class DynamicDetailClickListener3 implements Validatable {
	final DynamicBean adapter;
	final DynamicAdapter adapter2;

	DynamicDetailClickListener3(DynamicAdapter dynamicAdapter, DynamicBean bean) {
		this.adapter2 = dynamicAdapter;
		this.adapter = bean;
	}

	@Override
	public boolean isValid() {
		Intent intent = new Intent(this.adapter2.context, DynamicDetailActivity.class);
		intent.putExtra("newsid", String.valueOf(this.adapter.id));
		this.adapter2.context.startActivity(intent);
		((TopicDetailActivity) this.adapter2.context).overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
		return false;
	}
}
