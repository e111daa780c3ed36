package com.prinera.android.ui.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prinera.android.R;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.ui.adapter.JobListAdapter;
import com.prinera.android.ui.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A job list with a loading / error / empty overlay (states 0 loading, 1 list, 2 error, 3 empty).
 * Reaching the bottom asks the host for more; tapping the error overlay asks for a reload.
 */
public class JobListFragment extends BaseFragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, LoadingLayout.RetryListener {

	/**
	 * The host's list requests. onLoadMore and onReset fall back to onRefresh for hosts that
	 * name only one of them.
	 */
	public interface JobListFragmentListener {
		void onRefresh();

		default void onLoadMore() {
			onRefresh();
		}

		default void onReset() {
			onRefresh();
		}
	}

	/** A tap on a job. */
	public interface OnJobClickListener {
		void onJobClick(JobInfo job);
	}

	private ListView listView;
	private LoadingLayout loadingLayout;
	private JobListAdapter adapter;
	private JobListFragmentListener listener;
	private OnJobClickListener jobClickListener;
	private final ArrayList<JobInfo> items = new ArrayList<JobInfo>();
	/**
	 * The state is kept so that a state set before the view exists is shown by initData.
	 */
	private int state = 0;
	/**
	 * This is true while a next page is requested. Any non-loading state or new items clear it, so
	 * only one page request is out at a time.
	 */
	private boolean loadingMore;
	private boolean hasMore = true;
	/** The size of the list the last load brought; 0 once a new search or reload starts. */
	private int lastCount;

	@Override
	public int getContentView() {
		return R.layout.fragment_job_list;
	}

	@Override
	public void initView() {
		listView = (ListView) findView(R.id.lv_jobs);
		loadingLayout = (LoadingLayout) findView(R.id.layout_loading);
		adapter = new JobListAdapter(getActivity());
		adapter.setData(items);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		loadingLayout.setRetryListener(this);
	}

	@Override
	public void initData() {
		showState(state);
	}

	public void setListener(JobListFragmentListener listener) {
		this.listener = listener;
	}

	public void setJobListListener(JobListFragmentListener listener) {
		setListener(listener);
	}

	public void setJobListCallback(OnJobClickListener listener) {
		this.jobClickListener = listener;
	}

	public void setOnJobClickListener(OnJobClickListener listener) {
		setJobListCallback(listener);
	}

	public void setState(int state) {
		this.state = state;
		if (state == 3) {
			// an empty result shows the notice alone, without the rows of the last search
			clearItems();
		}
		// A new load resets paging, so the next setItems counts its growth from zero.
		if (state != 0) {
			loadingMore = false;
		} else {
			lastCount = 0;
			hasMore = true;
		}
		if (loadingLayout != null) {
			// While more pages load, the list stays on screen.
			loadingLayout.setLoadState(state == 0 && !items.isEmpty() ? 1 : state);
		}
	}

	public void showState(int state) {
		setState(state);
	}

	/** Empties the rows; the hosts do this before showing a grown list, so paging goes on. */
	public void clearItems() {
		items.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void reset() {
		clearItems();
	}

	/** Shows the whole list so far; a list that did not grow since the last load ends the paging. */
	public void setItems(List<JobInfo> jobs) {
		items.clear();
		items.addAll(jobs);
		// Example: 20 rows after one page, then 20 again on the next load means no growth. hasMore
		// becomes false and scrolling stops asking.
		hasMore = items.size() > lastCount;
		lastCount = items.size();
		loadingMore = false;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void setJobs(List<JobInfo> jobs) {
		setItems(jobs);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// More is requested only when the list is at rest and the last row is visible. An empty
		// list never triggers paging.
		if (scrollState == SCROLL_STATE_IDLE && listener != null && hasMore && !loadingMore && !items.isEmpty()
				&& view.getLastVisiblePosition() >= items.size() - 1) {
			loadingMore = true;
			listener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position outside the rows is ignored.
		if (jobClickListener != null && position < items.size()) {
			jobClickListener.onJobClick(items.get(position));
		}
	}

	@Override
	public void onRetry() {
		if (listener != null) {
			// The state returns to loading before the host reloads, which also clears hasMore and
			// lastCount.
			setState(0);
			listener.onReset();
		}
	}
}
