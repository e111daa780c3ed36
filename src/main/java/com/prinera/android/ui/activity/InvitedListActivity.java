/*
 * Shows a paged list of invitations fetched over EventBus. The three load paths (initDate,
 * pull-to-refresh and tapping the empty background) each post an InvitedListRequest with the
 * current offset, advance offset by pageSize and show a loading popup. Each response handler then
 * dismisses the popup, ends the refresh and either shows the returned items or steps offset back.
 * initView must run before initDate, which uses titleBar.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.event.InvitedListRequest;
import com.prinera.android.data.model.InvitedItem;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.adapter.InvitedAdapter;
import com.prinera.android.ui.dialog.PopupFactory;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshBase;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

public class InvitedListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	PullToRefreshListView pullListView;
	private List<InvitedItem> invitedList;
	private LinearLayout titleLeftLayout, defaultBgLayout;
	private TextView titleText, tipText;
	private View titleBar;
	private InvitedAdapter adapter;
	/**
	 * Offset of the next request. It moves ahead by pageSize on each send and back by pageSize
	 * when a reply is empty or fails. For example, 0 is sent and offset becomes 10, then 10 is
	 * sent and offset becomes 20, and an empty reply puts it back to 10.
	 */
	int offset = 0;
	int pageSize = 10;
	private PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts empty so the response handlers can test its size before any data arrives.
		invitedList = new ArrayList<InvitedItem>();
	}

	@Override
	public void initView() {
		titleBar = this.findViewById(R.id.title);
		titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		titleText = (TextView) findViewById(R.id.titleTv);
		defaultBgLayout = (LinearLayout) findViewById(R.id.defaultBgLlyt);
		pullListView = (PullToRefreshListView) findViewById(R.id.listView);
		tipText = (TextView) findViewById(R.id.tipTv);
		pullListView.setPullLoadEnabled(false);
		String label = new SimpleDateFormat("MM-dd HH:mm:ss")
				.format(new Date());
		pullListView.setLastUpdatedLabel(label);
		adapter = new InvitedAdapter(this);
		pullListView.setAdapter(adapter);
		// Without network the refresh is ended at once so the pull indicator does not stay active.
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (CommonUtils.isNetworkAvailable(InvitedListActivity.this)) {
					InvitedListRequest request = new InvitedListRequest();
					request.offset = "" + offset;
					request.pageSize = "" + pageSize;
					EventBus.getDefault().post(request);
					offset += pageSize;
					showPopup();
				} else {
					ToastUtils.show(InvitedListActivity.this, getResources().getString(R.string.pub_toast_no_net));
					pullListView.onRefreshComplete();
				}
			}
		});
		titleLeftLayout.setOnClickListener(this);
		defaultBgLayout.setOnClickListener(this);
		titleText.setText("面试安排");
	}

	@Override
	public void initDate() {
		if (CommonUtils.isNetworkAvailable(this)) {
			InvitedListRequest request = new InvitedListRequest();
			request.offset = "" + offset;
			request.pageSize = "" + pageSize;
			EventBus.getDefault().post(request);
			offset += pageSize;
			// showAtLocation needs its anchor view attached to a window, so the popup is deferred
			// to a later pass of the main looper instead of being shown during setup.
			titleBar.post(new Runnable() {
				@Override
				public void run() {
					showPopup();
				}
			});

		} else {
			// With no network nothing is requested; the empty background is shown, and tapping it
			// retries through onClick.
			defaultBgLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
			ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_invited_list;
	}

	@Override
	public void parseURI(Uri uri) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleLeftLlyt:
			finish();
			break;
		case R.id.defaultBgLlyt:
			if (CommonUtils.isNetworkAvailable(this)) {
				InvitedListRequest request = new InvitedListRequest();
				request.offset = "" + offset;
				request.pageSize = "" + pageSize;
				EventBus.getDefault().post(request);
				offset += pageSize;
				showPopup();
			} else {
				ToastUtils.show(InvitedListActivity.this, getResources().getString(R.string.pub_toast_no_net));
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * An empty reply undoes the offset advance made when the request was sent. If nothing is shown
	 * yet, the empty background and tip appear; otherwise the list stays and only the tip is
	 * hidden. A non-empty reply replaces the shown list with event.items.
	 */
	public void onEventMainThread(InvitedListRequest.InvitedListEvent event) {
		dismissPopup();
		pullListView.onRefreshComplete();
		if (event.items.size() <= 0 && invitedList.size() <= 0) {
			offset -= pageSize;
			ToastUtils.show(this, "没有数据");
			defaultBgLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
			tipText.setText("没有数据");
		} else if (event.items.size() <= 0 && invitedList.size() >= 0) {
			offset -= pageSize;
			ToastUtils.show(this, "没有数据了");
			tipText.setVisibility(View.GONE);
		} else {
			if (invitedList == null) {
				invitedList = new ArrayList<InvitedItem>();
			}
			defaultBgLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);
			invitedList.clear();
			invitedList = event.items;
			adapter.setData(invitedList);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Undoes the offset advance and shows the empty background only when no items are loaded, so
	 * earlier results stay visible.
	 */
	public void onEventMainThread(InvitedListRequest.InvitedListFailEvent event) {
		dismissPopup();
		pullListView.onRefreshComplete();
		offset -= pageSize;
		ToastUtils.show(this, "获取数据失败");
		if (null == invitedList
				|| (null != invitedList && invitedList.size() <= 0)) {
			defaultBgLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
		}
	}

	final void showPopup() {
		if (popupWindow == null) {
			popupWindow = PopupFactory.createLoadingPopup(this);
		}
		popupWindow.showAtLocation(pullListView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Clearing the field makes the next showPopup build a new popup from PopupFactory.
	 */
	private void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
