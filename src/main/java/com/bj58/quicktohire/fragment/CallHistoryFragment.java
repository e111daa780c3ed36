/*
 * Lists recent call logs held by the ContactsManager singleton and places calls for them. The
 * adapter calls back into dial through the PhoneDialer interface. dial checks the network,
 * remembers the number and sends an encrypted callByLaidian request. onProxyResult then opens the
 * waiting screen, falls back to the system dialer, or shows an error toast. EventBus events,
 * registered from onCreate to onDestroy, reload or refresh the logs and create the adapter after
 * login.
 */
package com.bj58.quicktohire.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.activity.freetel.WatingCallActivity;
import com.bj58.quicktohire.adapter.CallLogAdapter2;
import com.bj58.quicktohire.adapter.PhoneDialer;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.LaidianBean;
import com.bj58.quicktohire.model.eventbus.CountEvent;
import com.bj58.quicktohire.model.eventbus.LoginEvent;
import com.bj58.quicktohire.request.InterviewCallApi;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.ContactsManager;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Map;

/**
 * [历史记录的页面fragment]
 *
 */
public class CallHistoryFragment extends BaseFragment implements PhoneDialer {
    /**
     * Read from the arguments in onCreate; newInstance stores them under param1 and param2.
     */
    private String firstParam;
    private String secondParam;
    /**
     * Set by dial before the request is sent and read back in onProxyResult, so it holds the most
     * recently dialed number.
     */
    private String phoneNumber;

    /**
     * Cleared in onDetach so the detached fragment drops its reference to the listener.
     */
    VisibilityListener listener;
    private RecyclerView recyclerView;
    /**
     * Stays null until setup finds call logs or a LoginEvent arrives.
     */
    private CallLogAdapter2 historyAdapter;

    public static CallHistoryFragment newInstance(String param1, String param2) {
        CallHistoryFragment fragment = new CallHistoryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CallHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    /**
     * 动态生成View
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_call_history, container, false);
    }

    @Override
    protected void setUpData() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Tells the RecyclerView its size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        //使用线性管理者
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        //绑定数据源和适配器
        if (!ContactsManager.getInstance().callLogs.isEmpty()) {
            //历史记录的适配器
            historyAdapter = new CallLogAdapter2(ContactsManager.getInstance().callLogs, getActivity());
            // The adapter calls dial on this fragment through the PhoneDialer interface.
            historyAdapter.setListener(this);
            recyclerView.setAdapter(historyAdapter);
        }
    }

    @Override
    protected void setUpListeners() {

    }

    @Override
    protected void setUpTitle() {
        // The scroll listener is built around this fragment.
        recyclerView.addOnScrollListener(new CallHistoryScrollListener(this));
    }

    /**
     * proxy请求结果
     *
     * @param entity
     */
    @Override
    protected void onProxyResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "callByLaidian": //直呼接口

                int errorCode = entity.getErrorCode();
                // Code 100 means the call was set up: the returned display number is saved to
                // contacts before the waiting screen opens with the dialed number.
                if (100 == entity.getErrorCode()) {
                    String displayNumber = ((LaidianBean) entity.getData()).srcDisplayNum;
                    // 保存号码到通讯录
                    ContactsManager.getInstance().saveNumberToContacts(displayNumber);
                    // 转入等待接通页面
                    Intent intent = new Intent(getActivity(), WatingCallActivity.class);
                    intent.putExtra ("extraPhone",phoneNumber);
                    getActivity().startActivity(intent);
                } else if (errorCode == -401) {    //通话时长不足
                    ToastUtils.show(getActivity(), "通话时长不足，使用系统电话拨出");
                    // 使用系统电话直接拨出
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                } else {
                    // Any other code only shows a toast asking the user to dial again.
                    ToastUtils.show(getActivity(), "呼出错误，请重新拨打");
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void dial(String phone) {
        // A network type of -1 counts as offline: a toast is shown and no request is sent.
        if (NetworkUtils.getNetworkType(getActivity()) == -1) {
            ToastUtils.show(getActivity(), getResources().getString(R.string.no_net));
            return;
        }
        // 先保存号码，在拨打
        phoneNumber = phone;
        // A new API object is made for each call and given this fragment's handler, so its reply
        // reaches onProxyResult.
        InterviewCallApi interviewApi = new InterviewCallApi(getHandler(), getActivity());

        // Parameters are the base set plus the login token, the user's login phone as src and the
        // target as dst, encrypted together.
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(getActivity()).getLoginToken());
        params.put("src", UserPrefs.getInstance(getActivity()).getLoginPhone());
        params.put("dst", phone);

        interviewApi.callByLaidian(RequestParams.getEncryptedParamsFromMap(params));
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof CountEvent) {
            final int count = ((CountEvent) event).getCount();
            // Count 2 reloads call logs with argument 20, and count 3 refreshes the list once
            // historyAdapter exists. All other counts are ignored.
            if (count == 2) {
                ContactsManager.getInstance().loadCallLogs(20);
            } else if (count == 3 && historyAdapter != null) {
                historyAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof LoginEvent) {
            //历史适配器初始化
            if (historyAdapter == null) {
                // Created on login only when setup found no call logs; an existing adapter is kept
                // as it is.
                historyAdapter = new CallLogAdapter2(ContactsManager.getInstance().callLogs, getActivity());
                historyAdapter.setListener(this);
                recyclerView.setAdapter(historyAdapter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported only when AppConfig enables analytics; onPause ends the same
        // page name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("CallHistoryFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("CallHistoryFragment");
        }
    }

}
