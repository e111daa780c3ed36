/*
 * Opens the detail screen for one post in the post list when its isValid check runs. It passes the
 * post id as a string under newsid and the list position as an int under pos. It then applies the
 * enter and exit animations through the adapter's context, which must be a MainActivity.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.circle.DynamicDetailActivity;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.view.Validatable;
import com.prinera.android.R;

/**
 * 帖子条目详情点击监听器
 * */
class DynamicDetailClickListener2 implements Validatable {
    final DynamicListAdapter adapter;
    final int position;
    final DynamicBean bean;

    DynamicDetailClickListener2(DynamicListAdapter adapter, int position, DynamicBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public boolean isValid() {
        Intent intent = new Intent(adapter.context, DynamicDetailActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("newsid", String.valueOf(bean.id));
        adapter.context.startActivity(intent);
        // The cast throws ClassCastException when the adapter's context is not a MainActivity.
        MainActivity activity = (MainActivity) adapter.context;
        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        return false;
    }
}
