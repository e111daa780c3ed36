/*
 * Job list screen with a search bar fragment and a job list fragment, driven by one
 * JobListRequestEvent kept in jobListRequest. initDate posts the first request. A search replaces
 * the request object, while refresh and load-more repost the current one. Result events are
 * accepted only when their request is that same object, so answers to an earlier search are
 * dropped once a new one is posted.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.core.event.JobListEvents;
import com.prinera.android.ui.fragment.JobListFragment;
import com.prinera.android.ui.fragment.SearchBarFragment;

import java.util.ArrayList;
import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * 明星企业界面
 */
public class StarJobListActivity extends BaseActivity implements View.OnClickListener,
        JobListFragment.JobListFragmentListener, SearchBarFragment.SearchBarFragmentListener {

    // 返回按钮所在布局
    private View titleLeftLayout;
    // 标题
    private TextView titleTextView;
    // 返回文字
    private TextView backTextView;
    // 搜索框
    private SearchBarFragment searchFragment;
    // 职位列表
    private JobListFragment jobListFragment;
    // 职位请求
    JobListEvents.JobListRequestEvent jobListRequest;

    @Override
    public void initView() {
        titleLeftLayout = findViewById(R.id.titleLeftLlyt);
        titleTextView = (TextView) findViewById(R.id.titleTv);
        backTextView = (TextView) findViewById(R.id.backTv);
    }

    @Override
    public void initDate() {
        titleLeftLayout.setOnClickListener(this);
        searchFragment = new SearchBarFragment();
        jobListFragment = new JobListFragment();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(R.id.layout_search_bar, searchFragment);
        transaction.add(R.id.layout_job_list, jobListFragment);
        transaction.commit();
        searchFragment.setSearchListener(this);
        jobListFragment.setJobListListener(this);
        jobListFragment.setOnJobClickListener(new JobListItemListener(this));
        jobListRequest = new JobListEvents.JobListRequestEvent();
        EventBus.getDefault().post(jobListRequest);
        jobListFragment.showState(0);
    }

    public void onEventMainThread(JobListEvents.JobListLoadedEvent event) {
        // 不是当前发出的职位列表请求时直接返回
        if (event.request != jobListRequest) {
            return;
        }
        // A loaded event with no jobs sets state 3. Otherwise the fragment is reset before the new
        // list is set, so the old rows are not kept.
        if (event.jobs == null || event.jobs.size() == 0) {
            jobListFragment.showState(3);
        } else {
            jobListFragment.reset();
            jobListFragment.showState(1);
            // 填充数据
            jobListFragment.setJobs(event.jobs);
        }
    }

    public void onEventMainThread(JobListEvents.JobListEmptyEvent event) {
        // 不是当前发出的职位列表请求时直接返回
        if (event.request != jobListRequest) {
            return;
        }
        // event.request is jobListRequest here, so this checks the jobs list held on the current
        // request: state 2 if it has none, else state 1.
        if (event.request.jobs == null || event.request.jobs.size() == 0) {
            jobListFragment.showState(2);
        } else {
            jobListFragment.showState(1);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_all_job;
    }

    @Override
    public void parseURI(Uri uri) {
        // A missing or empty title query parameter falls back to the default heading.
        String title = uri.getQueryParameter("title");
        if (TextUtils.isEmpty(title)) {
            titleTextView.setText("明星企业");
        } else {
            titleTextView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == titleLeftLayout) {
            finish();
        }
    }

    @Override
    public final void onSearch(HashMap<String, String> params) {
        // A fresh request object with the search params and an empty jobs list replaces the old
        // one. Responses to earlier requests then fail the identity check.
        jobListRequest = new JobListEvents.JobListRequestEvent();
        jobListRequest.params = params;
        jobListRequest.jobs = new ArrayList<>();
        EventBus.getDefault().post(jobListRequest);
        jobListFragment.showState(0);
    }

    @Override
    public final void onLoadMore() {
        // Reposts the same request object, so its response still passes the identity check in the
        // handlers.
        EventBus.getDefault().post(jobListRequest);
    }

    @Override
    public final void onRefresh() {
        // Empties the jobs list held on the current request before reposting it.
        jobListRequest.jobs.clear();
        EventBus.getDefault().post(jobListRequest);
    }

}
