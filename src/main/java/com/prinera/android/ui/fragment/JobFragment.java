/*
 * Hosts a search bar and a job list as child fragments and links them through EventBus. A search
 * from the bar builds a new JobSearchRequest with an empty item list and posts it; paging and
 * retries post that same object again. Loaded and error events are matched by identity against the
 * current request, so replies to an older search are dropped. State codes follow JobListFragment:
 * 0 loading, 1 list, 2 error, 3 empty.
 */
package com.prinera.android.ui.fragment;

import android.content.ContentValues;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.core.event.job.JobListErrorEvent;
import com.prinera.android.core.event.job.JobListLoadedEvent;
import com.prinera.android.core.event.job.JobSearchRequest;
import com.prinera.android.ui.activity.JobListCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The job tab: a search bar over the job list, and a link to the star companies. Results count
 * only for the latest search request.
 */
public class JobFragment extends BaseFragment implements View.OnClickListener,
		JobListFragment.JobListFragmentListener, SearchBarFragment.SearchBarFragmentListener {

	private SearchBarFragment searchBarFragment;
	private JobListFragment jobListFragment;
	/**
	 * Null until the first search, so refresh and reset do nothing before one.
	 */
	JobSearchRequest jobSearchRequest;

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_job;
	}

	@Override
	public void initView() {
		((TextView) findView(R.id.titleTv)).setText("职位");
		TextView starText = (TextView) findView(R.id.otherTv);
		starText.setText("明星企业");
		starText.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Restored children are looked up first; new ones are added only when none exist.
		searchBarFragment = (SearchBarFragment) getChildFragmentManager().findFragmentById(R.id.layout_search_bar);
		jobListFragment = (JobListFragment) getChildFragmentManager().findFragmentById(R.id.layout_job_list);
		if (searchBarFragment == null) {
			searchBarFragment = new SearchBarFragment();
			// A null URI still schedules the bar's start-up search, with no base params.
			searchBarFragment.setUri(null);
			jobListFragment = new JobListFragment();
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.add(R.id.layout_search_bar, searchBarFragment);
			transaction.add(R.id.layout_job_list, jobListFragment);
			transaction.commit();
		}
		// Set after both branches, since restored children do not keep these listener fields.
		searchBarFragment.setListener(this);
		jobListFragment.setListener(this);
		jobListFragment.setJobListCallback(new JobListCallback(getActivity()));
	}

	@Override
	public void onClick(View v) {
		ContentValues values = new ContentValues();
		values.put("title", "明星企业");
		ActivityNavigator.navigate(getActivity(), "starJobListActivity", values);
	}

	@Override
	public void onSearch(HashMap<String, String> params) {
		jobSearchRequest = new JobSearchRequest();
		jobSearchRequest.params = params;
		jobSearchRequest.items = new ArrayList<>();
		EventBus.getDefault().post(jobSearchRequest);
		jobListFragment.setState(0);
	}

	/** Next page: the request is posted again with the jobs loaded so far. */
	@Override
	public void onRefresh() {
		if (jobSearchRequest != null) {
			EventBus.getDefault().post(jobSearchRequest);
		}
	}

	@Override
	public void onReset() {
		if (jobSearchRequest != null) {
			// Emptying the loaded jobs makes the reload start over, and a failure then counts as a
			// full error.
			jobSearchRequest.items.clear();
			EventBus.getDefault().post(jobSearchRequest);
		}
	}

	public void onEventMainThread(JobListLoadedEvent e) {
		// Identity check: replies to a request that a newer search replaced are ignored.
		if (e.request == jobSearchRequest) {
			// A null or empty result shows the empty notice, which also clears old rows.
			if (e.items == null || e.items.size() == 0) {
				jobListFragment.setState(3);
			} else {
				jobListFragment.setState(1);
				jobListFragment.setItems(e.items);
			}
		}
	}

	public void onEventMainThread(JobListErrorEvent e) {
		// A failure with nothing loaded shows the error overlay; a failure while paging keeps the
		// list (state 1), which also ends the pending load-more.
		if (e.request == jobSearchRequest && (e.request.items == null || e.request.items.size() == 0)) {
			jobListFragment.setState(2);
		} else if (e.request == jobSearchRequest) {
			jobListFragment.setState(1);
		}
	}
}
