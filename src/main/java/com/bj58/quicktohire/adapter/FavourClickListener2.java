/*
 * Handles a tap on a post's like button. A logged-out user sees a toast and is sent to the login
 * screen. A user with an empty nickname is sent to EditPersonalInfoActivity with source "favour".
 * Anyone else gets the like animation: FavourAnimationListener runs when the post is not yet
 * liked, and LikeAnimationListener runs when it is.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.mine.EditPersonalInfoActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.model.DynamicBean;
import com.prinera.android.R;

class FavourClickListener2 implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final DynamicBean dynamic;
    final DynamicItemHolder holder;
    final int position;



    FavourClickListener2(DynamicListAdapter dynamicListAdapter, DynamicBean dynamicBean, DynamicItemHolder dynamicItemHolder, int i) {
        adapter = dynamicListAdapter;
        dynamic = dynamicBean;
        holder = dynamicItemHolder;
        position = i;
    }

	
	@Override
	public void onClick(View v) {
		if(adapter.userSession.isLoggedIn()) {
			String nickName = adapter.userSession.getNickName();	
			// getNickName must not return null here, since isEmpty is called on it directly.
			if(nickName.isEmpty()) {
				Intent intent = new Intent(adapter.context, EditPersonalInfoActivity.class);
	    		intent.putExtra("source", "favour");
	    		adapter.context.startActivity(intent);
			} else {
				if(!dynamic.islike) {
	    			Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.dianzan_anim);
	    			// The animation listener receives this object and reads adapter, dynamic,
	    			// holder and position from it.
	    			animation.setAnimationListener(new FavourAnimationListener(this));
	    			holder.contentIcon.startAnimation(animation);
	    		} else {
	    			if(dynamic.islike) {
                        Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.dianzan_anim);
	    				animation.setAnimationListener(new LikeAnimationListener(this));
	    				holder.contentIcon.startAnimation(animation);
	    			} 
	    		}
			}
		} else {
			ToastUtils.showToast(adapter.context, "登录后才能点赞");
			Intent loginIntent = new Intent(adapter.context, CommonLoginActivity.class);
			adapter.context.startActivity(loginIntent);
		}
	}
}
