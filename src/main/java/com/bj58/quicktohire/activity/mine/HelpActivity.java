/*
 * Loads a list of help questions from the server and shows them in a divider-separated vertical
 * list, or the offline page if the load fails. initView sends the request and opens a loading
 * dialog, and onResponse fills the list and closes that dialog. No retry is wired up here, so a
 * failed load stays on the offline page until the screen is reopened.
 */
package com.bj58.quicktohire.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.ProblemAdapter;
import com.bj58.quicktohire.request.ProblemApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.view.DividerItemDecoration;
import com.bj58.quicktohire.config.AppConfig;
import com.umeng.analytics.MobclickAgent;
import com.prinera.android.R;

import java.util.ArrayList;

/**
 * 帮助页面
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

    /** 返回按钮 */
    private ImageView backIcon;

    /** 标题栏 */
    private TextView titleView;

    private RecyclerView listView;
    private LinearLayoutManager layoutManager;
    private Dialog loadingDialog;
    private View noDataView;
    private ProblemApi helpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_help);

    }

    @Override
    protected void initView() {
        // 沉浸式状态栏，添加占位view
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBarLayout = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
            params.height = getStatusBarHeight();
            statusBarLayout.setLayoutParams(params);
        }

        backIcon = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (RecyclerView) findViewById(R.id.recycler_view);
        // This layout is shown in place of the list when the load fails.
        noDataView = findViewById(R.id.ll_nowifi_page);

        titleView.setText(getResources().getString(R.string.help)); // 设置标题

        // The request starts while the views are still being set up; the list gets its adapter
        // only when the response arrives.
        helpRequest = new ProblemApi(getHandler(), HelpActivity.this);
        helpRequest.loadProblems();
        // The dialog is dismissed in onResponse whatever the response is.
        loadingDialog = DialogUtils.showDialog(HelpActivity.this, getString(R.string.loading));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager with the divider decoration below gives one row per
        // question, separated by lines.
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new DividerItemDecoration(HelpActivity.this)); // 设置分割线
    }

    @Override
    protected void initListener() {
        backIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // Responses with any other action, or a null entity, skip both branches and only close the
        // dialog.
        if (entity != null && "problem".equals(entity.getAction())) {
            if (entity.getErrorCode() == 100) {
                listView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                // A raw ArrayList is passed to ProblemAdapter without checking what its elements
                // are.
                ArrayList problems = (ArrayList) entity.getData();
                ProblemAdapter problemAdapter = new ProblemAdapter(problems);
                listView.setAdapter(problemAdapter);

            } else {
                // Any error code other than 100 hides the list and shows the offline page.
                listView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
        // Placed outside the checks so the loading dialog closes on every response, including
        // failures.
        DialogUtils.dismiss(loadingDialog);
    }

    /**
     * 处理点击事件
     * @param view View组件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回上一个界面
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("HelpActivity");
            MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("HelpActivity");
            MobclickAgent.onPause(this);
        }
    }
}
