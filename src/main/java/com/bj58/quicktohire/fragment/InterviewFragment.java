/*
 * Shows a list of application records fetched over the network, with a no-network panel, an
 * empty-data panel, pull-to-refresh and a retry button. setUpData finds the views and either shows
 * the no-network panel or sends the first list request, and pull-to-refresh and retry send the
 * same request. Results for the getApplyLists action are handled in onProxyResult, which replaces
 * processList, rebuilds the adapter and switches the panels. Item clicks read processList by
 * position, so they depend on the latest result having been stored there. Page start and end are
 * reported to Umeng analytics only when analytics is enabled in AppConfig.
 */
package com.bj58.quicktohire.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.opportunity.JobDetailAndResumeActivity;
import com.bj58.quicktohire.adapter.ProcessDoingAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.bj58.quicktohire.request.ApplyListApi;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.List;
import java.util.Map;

public class InterviewFragment extends BaseFragment {
    private ListView listView;
    RelativeLayout noDataLayout;
    SwipeRefreshLayout refreshLayout;
    private ProcessDoingAdapter adapter;
    ApplyListApi loader;
    /**
     * Holds the last list result and is replaced on every result. Item clicks index it by
     * position, which matches the list index because no header row is added to this list view.
     */
    List<ProcessDoingBean> processList;
    /**
     * Dismissed through DialogUtils whenever a list result arrives.
     */
    public Dialog loadingDialog;
    View noNetworkLayout;
    private Button retryButton;

    public static InterviewFragment newInstance(String param1, String param2) {
        InterviewFragment fragment = new InterviewFragment();
        return fragment;
    }

    public InterviewFragment() {
        // Required empty public constructor
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The loader is created with the fragment's handler before setUpData runs, because
        // setUpData may already send the first request through it.
        loader = new ApplyListApi(getHandler(), getActivity());
        return inflater.inflate(R.layout.fragment_interview, container, false);
    }

    @Override
    protected void setUpData() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fg_interview_refresh);
        listView = (ListView) rootView.findViewById(R.id.fg_interview_listview);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.fg_interview_nodata_layout);
        noNetworkLayout = rootView.findViewById(R.id.no_interent_layout);
        retryButton = (Button) rootView.findViewById(R.id.intent_agin_btn);
        // Without a connection no request is sent; only the no-network panel is shown, and the
        // retry button is the way to load later.
        if (!NetworkUtils.isConnected(context)) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            // 请求报名列表
            Map<String, String> map = RequestParams.getBaseParams();
            // The same three request parameters are also built in the refresh and retry handlers
            // below, so all three copies have to be changed together.
            map.put("tag", "2");
            map.put("tok", UserPrefs.getInstance(context).getLoginToken());
            loader.getApplyList(RequestParams.getEncryptedParamsFromMap(map));
        }
    }

    @Override
    protected void setUpListeners() {
        // All three colors are the same, so the refresh spinner keeps one color as it cycles.
        refreshLayout.setColorSchemeResources(R.color.blue_title_bar, R.color.blue_title_bar, R.color.blue_title_bar);
    }

    @Override
    protected void setUpTitle() {
        // Listeners are attached here rather than in setUpListeners, and each one uses views found
        // in setUpData.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Map<String, String> map = RequestParams.getBaseParams();
                map.put("tag", "2");
                map.put("tok", UserPrefs.getInstance(context).getLoginToken());
                loader.getApplyList(RequestParams.getEncryptedParamsFromMap(map));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes processList directly because the adapter is built from that
                // same list in onProxyResult. applyind is turned into a string by concatenating it
                // with an empty string, and tp is always sent as a fixed value.
                ProcessDoingBean bean = processList.get(position);
                Intent intent = new Intent(getActivity(), JobDetailAndResumeActivity.class);
                intent.putExtra("applyid", bean.applyid);
                intent.putExtra("applyind", "" + bean.applyind);
                intent.putExtra("tp", "1");
                intent.putExtra("bussinessId", bean.bussinessid);
                intent.putExtra("trackid",bean.trackid);
                startActivity(intent);
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks connectivity again on each tap. When the device is still offline it
                // keeps the no-network panel and shows a toast without sending a request.
                if (!NetworkUtils.isConnected(context)) {
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show(getActivity(), "请检查您的网络");
                } else {
                    // When online, both panels are hidden before the request so that the refresh
                    // area is showing while the list loads.
                    noNetworkLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    Map<String, String> map = RequestParams.getBaseParams();
                    map.put("tag", "2");
                    map.put("tok", UserPrefs.getInstance(context).getLoginToken());
                    loader.getApplyList(RequestParams.getEncryptedParamsFromMap(map));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same name so the analytics library can
        // pair them.
        if (AppConfig.analyticsEnabled) {

            com.umeng.analytics.MobclickAgent.onPageStart("InterviewFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (AppConfig.analyticsEnabled) {

            com.umeng.analytics.MobclickAgent.onPageEnd("InterviewFragment");
        }
    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "getApplyLists":
                processList = (List<ProcessDoingBean>) entity.getData();
                // A null or empty result shows the empty-data panel and stores 0 as the count in
                // FilterPrefs. Otherwise the stored count equals the list size, so a result of 3
                // records stores 3.
                if (processList != null && processList.size() > 0) {
                    adapter = new ProcessDoingAdapter(context, 2, processList);
                    listView.setAdapter(adapter);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                   FilterPrefs.setInterviewSize(processList.size());
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                   FilterPrefs.setInterviewSize(0);
                }
                // These three steps run for both outcomes, so the no-network panel, the loading
                // dialog and the refresh spinner are always cleared after any list result.
                noNetworkLayout.setVisibility(View.GONE);
                DialogUtils.dismissDialog(loadingDialog);
                refreshLayout.setRefreshing(false);
                break;
        }
    }
}
