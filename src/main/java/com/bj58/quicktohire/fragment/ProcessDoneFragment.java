/*
 * Lists finished processes. On setup it either shows the offline layout or sends an encrypted
 * apply-list request with tag "3", and onProxyResult fills the list from the "getApplyLists"
 * result. The loader is built in createView with this fragment's handler. Refresh, row taps and
 * retry go to listener classes that take this fragment and use its package-visible fields.
 */
package com.bj58.quicktohire.fragment;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.adapter.ProcessDoingAdapter;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.bj58.quicktohire.request.ApplyListApi;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.List;
import java.util.Map;

/**
 * 已结束
 *
 */
public class ProcessDoneFragment extends BaseFragment {

    ListView listView;
    SwipeRefreshLayout refreshLayout;
    private ProcessDoingAdapter adapter;
    /**
     * Replaced by each result and shared with the adapter built from it.
     */
    List<ProcessDoingBean> applyList;
    RelativeLayout noDataLayout;
    ApplyListApi dataLoader;
    //网络加载相关
    public Dialog loadingDialog;
    /**
     * noInternetLayout and retryButton make up the offline page shown when setup finds no network.
     */
    View noInternetLayout;
    private Button retryButton;


    public static ProcessDoneFragment newInstance(String param1, String param2) {
        ProcessDoneFragment fragment = new ProcessDoneFragment();
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Created here because setUpData sends the first request through dataLoader.
        dataLoader = new ApplyListApi(getHandler(), getActivity());
        return inflater.inflate(R.layout.fragment_process_done, container, false);
    }

    @Override
    protected void setUpData() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fg_done_refresh);
        listView = (ListView) rootView.findViewById(R.id.fg_done_listview);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.fg_done_nodata_layout);

        noInternetLayout = rootView.findViewById(R.id.no_interent_layout);
        retryButton = (Button) rootView.findViewById(R.id.intent_agin_btn);

        // When offline, no request is sent and the offline layout replaces the empty view and the
        // refresh container. When online, no loading dialog is shown, so onProxyResult dismisses
        // whatever loadingDialog holds, possibly null.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            noInternetLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            Map<String, String> params = RequestParams.getBaseParams();
            params.put("tag", "3");
            params.put("tok", UserPrefs.getInstance(context).getLoginToken());
            dataLoader.getApplyList(RequestParams.getEncryptedParamsFromMap(params));
        }
    }

    @Override
    protected void setUpListeners() {
        refreshLayout.setColorSchemeResources(R.color.blue_title_bar,
                R.color.blue_title_bar,
                R.color.blue_title_bar);
    }

    @Override
    protected void setUpTitle() {

        // retryButton and the other views are bound in setUpData, so that must run before this
        // method.
        refreshLayout.setOnRefreshListener(new ProcessDoneRefreshListener(this));
        listView.setOnItemClickListener(new ProcessDoneItemClickListener(this));

        retryButton.setOnClickListener(new ProcessDoneClickListener(this));

    }

    @Override
    protected void onProxyResult(ProxyEntity result) {
        // Only the "getApplyLists" action is handled; any other action leaves the views untouched.
        switch (result.getAction()) {
            case "getApplyLists":
                // Unchecked cast: the result data must be a List of ProcessDoingBean or null.
                applyList = (List<ProcessDoingBean>) result.getData();
                // A non-empty list gets a new adapter and shows the list. A null or empty list
                // shows the no-data layout and hides the refresh container.
                if (applyList != null && applyList.size() > 0) {
                    adapter = new ProcessDoingAdapter(context, 3, applyList);
                    listView.setAdapter(adapter);
                    listView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }

                // Whatever the outcome, the offline page is hidden, the dialog dismissed and the
                // spinner stopped, so first loads and pull-to-refresh both end settled.
                noInternetLayout.setVisibility(View.GONE);
                DialogUtils.dismissDialog(loadingDialog);
                refreshLayout.setRefreshing(false);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the page end in onPause under the same name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("ProcessDoneFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("ProcessDoneFragment");
        }
    }

}
