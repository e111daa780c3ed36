/*
 * Makes the image shown in the pager the cover by moving it to the front of a new list, passing
 * that list and its old index to the ImageActionListener behind the context, then showing a
 * confirmation toast.
 */
package com.bj58.common.component;

import android.content.Context;
import android.view.View;

import com.bj58.common.utils.ToastUtils;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于设置封面的监听事件
 * <p/>
 * Class SetCoverClickListener
 */
class SetCoverClickListener implements View.OnClickListener {

	final JobCompanyLocalImagePager	pager;
	/**
	 * Must implement ImageActionListener, or onClick throws ClassCastException when a cover is
	 * set.
	 */
	final Context					context;

	SetCoverClickListener(JobCompanyLocalImagePager pager, Context context) {
		this.pager = pager;
		this.context = context;

	}

	@Override
	public void onClick(View v) {
	    //当前需要设置为封面的图片的位置
		int currentPosition = pager.viewPager.getCurrentItem();
		//判断当前图片集合是否为空以及需要设置为封面的图片的位置的有效性
		if (pager.images != null && currentPosition > 0
				&& currentPosition < pager.images.size()) {
		    //将当前需要设置为封面的图片放到新建的数据结构中
			List<String> images = new ArrayList<String>();
			// For images [a, b, c] with page 2 shown, the new list is [c, a, b] and the callback
			// gets index 2; nothing happens when page 0 is shown, since it is already first.
			images.add(pager.images.get(currentPosition));
			//将除了当前需要设置为封面的图片外的其他图片按顺序放入新建的数据结构中
			for (int iPos = 0; iPos < pager.images.size(); iPos++) {
				if (iPos != currentPosition) {
					images.add(pager.images.get(iPos));
				}
			}
			
			//通过和上下文context的绑定，调用对应activity的onSetCover方法完成设置封面操作
			ImageActionListener listener = (ImageActionListener) context;
			
			listener.onSetCover(images, currentPosition);
			
			// The toast follows the callback, so it is shown only after onSetCover returns
			// normally.
			ToastUtils.show(pager.context, R.string.set_as_cover_complete);
		}
	}

}
