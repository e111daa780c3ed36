/*
 * Pages through the application list. Each pull posts a DeliveryListRequest on the default
 * EventBus with the current offset and page size, then moves the offset on and shows the loading
 * popup.
 */
package com.prinera.android.ui.activity;

import android.widget.ListView;

import com.prinera.android.R;
import com.prinera.android.api.request.DeliveryListRequest;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshBase;

import de.greenrobot.event.EventBus;

/**
 * A pull on the application list asks for the next page; without network it only says so.
 */
final class DeliveryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	private final DeliveryListActivity activity;

	DeliveryRefreshListener(DeliveryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (CommonUtils.isNetworkAvailable(activity)) {
			DeliveryListRequest request = new DeliveryListRequest();
			// The request takes both numbers as strings, so they are concatenated with an empty
			// string.
			request.offset = activity.offset + "";
			request.pageSize = activity.pageSize + "";
			EventBus.getDefault().post(request);
			// The offset moves on as soon as the request is posted. With offset 0 and pageSize 10,
			// this pull asks for "0" and the next one asks for "10".
			activity.offset += activity.pageSize;
			activity.showPopup();
		} else {
			ToastUtils.show(activity, activity.getResources().getString(R.string.pub_toast_no_net));
			// Without network no request is posted, so the pull is ended here.
			activity.listView.onRefreshComplete();
		}
	}
}
