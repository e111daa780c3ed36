/*
 * Runs a job search whose results come back over EventBus. The search bar fragment calls onSearch,
 * which posts a new JobSearchRequest and sets the list fragment to state 0, while refresh and
 * reset post the same request again. Result and error events are matched by identity against the
 * current request. The list state is then chosen from whether the event or the request holds any
 * items.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.core.event.job.JobListErrorEvent;
import com.prinera.android.core.event.job.JobListLoadedEvent;
import com.prinera.android.core.event.job.JobSearchRequest;
import com.prinera.android.ui.fragment.JobListFragment;
import com.prinera.android.ui.fragment.SearchBarFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts a search bar fragment and a job list fragment, both set up in parseURI, and matches
 * loaded results to the latest search request.
 */
public class AllJobListActivity extends BaseActivity implements View.OnClickListener, JobListFragment.JobListFragmentListener, SearchBarFragment.SearchBarFragmentListener {
	private View titleLeftView;
	private TextView titleText, backText;
	private SearchBarFragment searchBarFragment;
	private JobListFragment jobListFragment;

	@Override
	public void initView() {
		titleLeftView = findViewById(R.id.titleLeftLlyt);
		titleText = (TextView) findViewById(R.id.titleTv);
		backText = (TextView) findViewById(R.id.backTv);
	}

	@Override
	public void initDate() {

		titleLeftView.setOnClickListener(this);

		// The fragments are set up in parseURI, which BaseActivity runs before initDate, so they
		// are not null here.
		searchBarFragment.setListener(this);
		jobListFragment.setListener(this);
	}

	/**
	 * onRefresh and onReset post this same object again, so onSearch must have set it before
	 * either of them is called.
	 */
	JobSearchRequest jobSearchRequest;

	public void onEventMainThread(JobListLoadedEvent e) {
		// This compares by identity. Only the object from the latest onSearch matches, so replies
		// to earlier searches are dropped, while replies to a refresh or reset still match.
		if (e.request == jobSearchRequest) {
			// A null or empty result sets state 3. Otherwise the old rows are cleared before
			// setItems is called.
			if (e.items == null || e.items.size() == 0) {
				jobListFragment.setState(3);
			} else {
				jobListFragment.clearItems();
				jobListFragment.setState(1);
				jobListFragment.setItems(e.items);
			}
		}
	}

	public void onEventMainThread(JobListErrorEvent e) {
		if (e.request == jobSearchRequest) {
			// This checks the request's own item list rather than the event. If that list already
			// holds items, the state is 1; only a request with nothing loaded shows state 2.
			if (e.request.items == null || e.request.items.size() == 0) {
				jobListFragment.setState(2);
			} else {
				jobListFragment.setState(1);
			}
		}
	}

	@Override
	public int getContentView() {

		return R.layout.activity_all_job;
	}

	@Override
	public void parseURI(Uri uri) {
		String title = uri.getQueryParameter("title");

		// initView runs before parseURI, so titleText is already bound. A missing or empty title
		// parameter falls back to a fixed heading.
		if (TextUtils.isEmpty(title)) {
			titleText.setText("全部职位");
		} else {
			titleText.setText(title);
		}
		// BaseActivity calls parseURI from every onCreate; fragments restored by the manager
		// are reused, and only missing ones are added.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		searchBarFragment = (SearchBarFragment) getSupportFragmentManager().findFragmentById(R.id.layout_search_bar);
		if (searchBarFragment == null) {
			searchBarFragment = new SearchBarFragment();
			transaction.add(R.id.layout_search_bar, searchBarFragment);
		}
		jobListFragment = (JobListFragment) getSupportFragmentManager().findFragmentById(R.id.layout_job_list);
		if (jobListFragment == null) {
			jobListFragment = new JobListFragment();
			transaction.add(R.id.layout_job_list, jobListFragment);
		}

		// The Uri is passed to the search bar whether the fragment is new or reused.
		searchBarFragment.setUri(uri);

		transaction.commit();

		jobListFragment.setJobListCallback(new JobListCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v == titleLeftView) {
			finish();
			return;
		}
	}

	@Override
	public final void onSearch(HashMap<String, String> params) {

		// Each search gets a new object, so events from older searches fail the identity checks.
		// Its items list starts empty, so an error that comes before any items are loaded selects
		// state 2.
		jobSearchRequest = new JobSearchRequest();
		jobSearchRequest.params = params;
		jobSearchRequest.items = new ArrayList<>();
		EventBus.getDefault().post(jobSearchRequest);

		jobListFragment.setState(0);
	}

	@Override
	public final void onRefresh() {
		EventBus.getDefault().post(jobSearchRequest);
	}

	@Override
	public final void onReset() {
		// Clearing the shared list means a later error falls into state 2. Because the object is
		// the same one, its replies still match.
		jobSearchRequest.items.clear();
		EventBus.getDefault().post(jobSearchRequest);

	}

}
