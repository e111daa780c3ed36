/*
 * Detaches the overlay view of a JobCompanyLocalImageView from its decor view when run, so the
 * removal can be posted.
 */
package com.bj58.common.component;

/**
 * 简述：移除图片浏览runnable
 * <p/>
 * Class RemoveImageViewRunnable
 */
class RemoveImageViewRunnable implements Runnable {

	final JobCompanyLocalImageView	view;

	RemoveImageViewRunnable(JobCompanyLocalImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.decorView.removeView(view.overlayView);
	}
}
