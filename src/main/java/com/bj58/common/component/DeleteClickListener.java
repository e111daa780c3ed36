/*
 * Handles a tap on the delete button by asking for confirmation in a non-cancelable confirm
 * dialog; the confirm listener then drops the current image and the cancel listener does nothing.
 */
package com.bj58.common.component;

import android.content.Context;
import android.view.View;

import com.prinera.android.R;

/**
 * 简述：处理删除按钮事件
 * <p/>
 * Class DeleteClickListener
 */
class DeleteClickListener implements View.OnClickListener {

	final JobCompanyLocalImagePager	pager;
	/**
	 * Must implement ImageActionListener, because DeleteConfirmListener casts it when the deletion
	 * is confirmed.
	 */
	final Context					context;

	DeleteClickListener(JobCompanyLocalImagePager pager, Context context) {
		this.pager = pager;
		this.context = context;

	}

	@Override
	public void onClick(View v) {
		new ConfirmDialogBuilder(pager.context).setCancelable(false)
				.setMessage(R.string.job_image_pager_want_delete)
				.setPositiveButton(R.string.ok, new DeleteConfirmListener(this))
				.setNegativeButton(R.string.cancle, new DeleteCancelListener(this)).create().show();
	}
}
