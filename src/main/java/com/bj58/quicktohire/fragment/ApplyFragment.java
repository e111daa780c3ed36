/*
 * Loads and shows the user's application-progress list. When offline, setUpData shows only the
 * no-network panel. Otherwise it sends one encrypted request through ApplyListApi and opens a
 * loading dialog. The reply arrives in onProxyResult under the action getApplyLists: a non-empty
 * list gets a fresh adapter, and a null or empty one shows the empty panel. Either way, the
 * loading dialog and refresh spinner are closed there. Refresh, item click and retry are handled
 * by listener objects that hold this fragment.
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
import com.bj58.quicktohire.adapter.ProcessDoingAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.bj58.quicktohire.request.ApplyListApi;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.List;
import java.util.Map;

/**
 * [报名页面 fragment]
 *
 */
public class ApplyFragment extends BaseFragment {

    ListView listView;
    ApplyListApi dataLoader;
    List<ProcessDoingBean> applies;
    Dialog loadingDialog;
    RelativeLayout emptyLayout;
    SwipeRefreshLayout refreshLayout;
    private ProcessDoingAdapter adapter;
    View noNetworkLayout;
    private Button retryButton;

    public static ApplyFragment newInstance(String param1, String param2) {
        ApplyFragment fragment = new ApplyFragment();
        return fragment;
    }

    public ApplyFragment() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // The loader is given this fragment's handler and the host activity.
        dataLoader = new ApplyListApi(getHandler(), getActivity());
        return inflater.inflate(R.layout.fragment_apply, container, false);
    }
    //初始化数据
    @Override
    protected void setUpData() {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fg_apply_refresh);
        listView = (ListView) rootView.findViewById(R.id.fg_apply_listview);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.fg_apply_nodata_layout);
        noNetworkLayout=rootView.findViewById(R.id.no_interent_layout);
        retryButton= (Button) rootView.findViewById(R.id.intent_agin_btn);
        //判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Offline: only the no-network panel is visible, no request is sent, and loadingDialog
            // is not assigned.
            noNetworkLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            // Request parameters are the shared base map plus tag 1 and the stored login token,
            // encrypted together before sending.
            Map<String, String> f = RequestParams.getBaseParams();
            f.put("tag", "1");
            f.put("tok", UserPrefs.getInstance(context).getLoginToken());
            // The dialog opened here is closed in onProxyResult when the getApplyLists reply is
            // handled.
            loadingDialog = DialogUtils.showLoadingDialog(context, "正在加载中，请稍后...", true);
            dataLoader.getApplyList(RequestParams.getEncryptedParamsFromMap(f));
        }
    }

    //设置下拉刷新的颜色
    @Override
    protected void setUpListeners() {
        // All three scheme colours are the same resource, so the refresh spinner shows one colour.
        refreshLayout.setColorSchemeResources(R.color.blue_title_bar, R.color.blue_title_bar, R.color.blue_title_bar);
    }

    @Override
    protected void setUpTitle() {

        // Pull-to-refresh, item clicks and the retry button each get a listener built around this
        // fragment.
        refreshLayout.setOnRefreshListener(new ApplyRefreshListener(this));
        listView.setOnItemClickListener(new ApplyItemClickListener(this));
        retryButton.setOnClickListener(new ApplyRetryClickListener(this));
    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "getApplyLists": //报名流程
                applies = (List<ProcessDoingBean>) entity.getData();
                // A null list and an empty list are handled alike: the empty panel replaces the
                // refresh layout.
                if (applies != null && applies.size() > 0) {
                    // A new adapter is built for each result instead of updating the old one, so
                    // every reply replaces the whole list.
                    adapter = new ProcessDoingAdapter(context, 1, applies);
                    listView.setAdapter(adapter);
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                // Runs on both branches: it hides the offline panel, dismisses the loading dialog
                // and stops the pull-to-refresh spinner, so a refresh that returns no data still
                // ends.
                noNetworkLayout.setVisibility(View.GONE);
                DialogUtils.dismissDialog(loadingDialog);
                refreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing goes to the analytics SDK only when AppConfig enables it; onPause closes the
        // same page name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("ApplyFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("ApplyFragment");
        }
    }

}
