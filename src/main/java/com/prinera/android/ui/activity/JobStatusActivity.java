/*
 * Lets the user pick a job-seeking status from a cached list and save it through two chained
 * EventBus requests. Tapping a row stores that item's id in jobState and derives a tracking code
 * from the row's label. The save button posts SaveStatusRequest, and when that succeeds an
 * UpdateStatusRequest follows with the same jobState plus the userId read from the "current_data"
 * preferences. One loading popup stays up across both requests; any failure dismisses it, and
 * final success dismisses it and closes the screen.
 */
package com.prinera.android.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.event.JobStatusEvents;
import com.prinera.android.data.model.DegreeItem;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.adapter.JobStatusAdapter;
import com.prinera.android.ui.widget.PopupFactory;
import com.prinera.android.ui.util.ToastUtils;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 求职状态 ( JobSeekerStatus )
 * 
 */
public class JobStatusActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private View titleBar;

	private TextView titleTextView;

	private TextView rightTextView;

	private LinearLayout leftLayout;

	private ListView listView;

	/*
	 * Popup
	 */
	private PopupWindow savePopup;

	private String token = "";

	/**
	 * Read from the "current_data" preferences by loadPreferences and sent with
	 * UpdateStatusRequest.
	 */
	private String userId = "";

	// 用户求职状态
	private String jobState = "";

	private String selectedJobId = "";

	private ArrayList<DegreeItem> statusList = null;

	private JobStatusAdapter adapter;

	/**
	 * Tracking value "1", "2" or "3", chosen from the tapped row's label. It stays empty until a
	 * row whose label matches one of the three is tapped, so saving before that tracks an empty
	 * value.
	 */
	private String selectedStatusCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The preferences and the list are set before super.onCreate, so they are already in place
		// for whatever the base class runs during creation.
		loadPreferences();
		statusList = new ArrayList<DegreeItem>();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// Reloaded on every resume, so a userId or token written meanwhile is picked up before
		// saving. The login screen writes both into this same "current_data" file.
		loadPreferences();
		super.onResume();
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleTextView = (TextView) findViewById(R.id.titleTv);
		rightTextView = (TextView) findViewById(R.id.otherTv);
		leftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new JobStatusAdapter(this);
		listView.setAdapter(adapter);
		// 设置点击事件
		rightTextView.setOnClickListener(this);
		leftLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		titleTextView.setText("求职状态");

		rightTextView.setBackgroundResource(R.drawable.title_save_btn_bg);

		// 保存按键
		rightTextView.setText("保存");
		rightTextView.setTextSize(15);
		rightTextView.setTextColor(Color.parseColor("#00C0FF"));
	}

	@Override
	public void initDate() {
		// Replaces the empty list from onCreate with the cached items. If the cache returns null
		// or nothing, the adapter is left untouched and the list shows no rows.
		statusList = CacheUtil.getItemList("findjob_status");
		// jobstatus
		if (statusList != null && statusList.size() > 0) {
			adapter.setData(statusList);
			// Pre-selects the status passed in through the URI. jobState is null here if the URI
			// had no findJobState parameter.
			adapter.setSelectedStatus(jobState);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_job_status;
	}

	@Override
	public void parseURI(Uri uri) {
		jobState = uri.getQueryParameter("findJobState");
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.titleLeftLlyt:
				finish();
				break;

			// 保存求职状态
			case R.id.otherTv:
				// 点击保存按钮
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ai", selectedStatusCode);
				StatsTracker.track("100000000786003100000010", map);
				// Without a network no request is sent and no popup is shown; only the toast
				// appears.
				if (CommonUtils.isNetworkAvailable(this)) {
					// 网络正常
					if (savePopup == null) {
						// Created once and reused for later saves; onDestroy dismisses it and
						// drops the reference.
						savePopup = PopupFactory.createLoadingPopup(this);
					}
					savePopup.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
					// 保存求职状态
					JobStatusEvents.SaveStatusRequest saveJobStateEvent = new JobStatusEvents.SaveStatusRequest();
					// Sends jobState: the id of the tapped item, or the status from the URI if
					// nothing was tapped. selectedStatusCode is used only for tracking.
					saveJobStateEvent.status = jobState;
					EventBus.getDefault().post(saveJobStateEvent);

				} else {
					// 网络不正常
					ToastUtils.show(JobStatusActivity.this, getResources().getString(R.string.pub_toast_no_net));
				}
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item id becomes the status to save; the item name is kept separately in
		// selectedJobId.
		jobState = ((DegreeItem) adapter.getItem(position)).id;
		selectedJobId = ((DegreeItem) adapter.getItem(position)).name;
		ImageView statusIv = (ImageView) view.findViewById(R.id.jobStatusIv);
		// Shows the check mark on the tapped row at once. The notifyDataSetChanged below then
		// redraws every row from the adapter's selected status.
		statusIv.setVisibility(View.VISIBLE);

		// jobstatus
		adapter.setSelectedStatus(jobState);
		adapter.notifyDataSetChanged();

		// Example: a row labelled 求职中 gives code "1". A label matching none of the three leaves
		// the previous code unchanged.
		if (((TextView) (view.findViewById(R.id.jobStatusTv))).getText().toString().equals("求职中")) {
			selectedStatusCode = "1";
		} else if (((TextView) (view.findViewById(R.id.jobStatusTv))).getText().toString().equals("不想找工作")) {
			selectedStatusCode = "2";
		} else if (((TextView) (view.findViewById(R.id.jobStatusTv))).getText().toString().equals("已入职")) {
			selectedStatusCode = "3";
		}
	}

	// 求职状态更新
	public void onEventMainThread(JobStatusEvents.SaveStatusSuccess event) {
		// The first request succeeded, so the second is chained with the same jobState and the
		// userId from preferences. The popup stays visible until this one finishes.
		JobStatusEvents.UpdateStatusRequest e = new JobStatusEvents.UpdateStatusRequest();
		e.status = jobState;
		e.userId = userId;
		EventBus.getDefault().post(e);
	}

	public void onEventMainThread(JobStatusEvents.SaveStatusFailure e) {
		dismissPopup();
		// The server message is shown when present, otherwise a fixed failure text.
		if (!TextUtils.isEmpty(e.message)) {
			ToastUtils.show(this, e.message);
		} else {
			ToastUtils.show(this, "求职状态更新失败");
		}
	}

	public void onEventMainThread(JobStatusEvents.UpdateStatusSuccess response) {
		dismissPopup();
		ToastUtils.show(this, "求职状态更新成功");
		finish();
	}

	public void onEventMainThread(JobStatusEvents.UpdateStatusFailure e) {
		dismissPopup();
		ToastUtils.show(this, "求职状态更新失败");
	}

	/**
	 * 读取偏好设置
	 */
	private void loadPreferences() {
		SharedPreferences mPrefs = getSharedPreferences("current_data", MODE_PRIVATE);
		token = mPrefs.getString("token", "");
		userId = mPrefs.getString("user_id", "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (savePopup != null) {
			savePopup.dismiss();
			savePopup = null;
		}
	}

	private void dismissPopup() {
		// Only hides a popup that is showing and keeps the instance for reuse, whereas onDestroy
		// also drops it.
		if (savePopup != null && savePopup.isShowing())
			savePopup.dismiss();
	}
}
