/*
 * Handles a tap on a row's like area. A logged-out user gets a toast and the login screen, and a
 * logged-in user with an empty nickname gets a toast and the profile editor. Otherwise it plays
 * the like animation and moves the shown count by one, choosing the like or unlike listener from
 * bean.islike. That listener reports the change to the adapter's callback when the animation ends.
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

class FavourClickListener implements View.OnClickListener {

    final DynamicAdapter adapter;
    final DynamicBean bean;
    final DynamicViewHolder holder;
    /**
     * Row position at bind time, forwarded to the callback together with the bean id.
     */
    final int position;

    FavourClickListener(DynamicAdapter adapter, DynamicBean bean, DynamicViewHolder holder, int position) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Login is checked before the nickname, so a logged-out user never reaches the profile
        // prompt.
        if (this.adapter.loginManager.isLoggedIn()) {

            if (this.adapter.loginManager.getNickName().isEmpty()) {
                ToastUtils.show(this.adapter.context, "请先完善个人资料");
                Intent intent = new Intent(this.adapter.context, EditPersonalInfoActivity.class);
                this.adapter.context.startActivity(intent);
            } else {

                // The branch follows bean.islike as it was bound; this method does not change the
                // bean.
                if (!this.bean.islike) {
                    Animation animationLike = AnimationUtils.loadAnimation(this.adapter.context, R.anim.dianzan_anim);
                    animationLike.setAnimationListener(new LikeAnimationListener2(this));
                    this.holder.favourIcon.startAnimation(animationLike);
                    // The count is parsed back from the text that bindItem set from likenum, e.g.
                    // "7" becomes 8. Non-numeric text would throw NumberFormatException.
                    Integer likeNum = Integer.valueOf(this.holder.favourCount.getText().toString()) + 1;
                    this.holder.favourCount.setText(String.valueOf(likeNum));
                } else if (this.bean.islike) {
                    // Both branches load the same animation resource; only the attached listener
                    // differs.
                    Animation animationUnlike = AnimationUtils.loadAnimation(this.adapter.context, R.anim.dianzan_anim);
                    animationUnlike.setAnimationListener(new UnlikeAnimationListener(this));
                    this.holder.favourIcon.startAnimation(animationUnlike);
                    // Same round trip downward, e.g. "7" becomes 6.
                    Integer unlikeNum = Integer.valueOf(this.holder.favourCount.getText().toString()) - 1;
                    this.holder.favourCount.setText(String.valueOf(unlikeNum));
                }


            }



        } else {
            ToastUtils.show(this.adapter.context, "登录后才能点赞");
            Intent requestlog = new Intent(this.adapter.context, CommonLoginActivity.class);
            this.adapter.context.startActivity(requestlog);
        }
    }
}
