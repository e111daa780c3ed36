/*
 * Shows one help question and its answer, passed in by the caller as the Intent extras "name" and
 * "answer". Everything happens in initView, which reads the extras and fills two text views, so no
 * network request or response handling is involved. The back icon is the only interactive element.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.prinera.android.R;

/**
 * 查看帮助详情
 */
public class HelpDetailActivity extends BaseActivity implements View.OnClickListener {

    /** 返回按钮 */
    private ImageView backIcon;

    /** 标题栏 */
    private TextView titleView;
    /**
     * Empty strings are the defaults used when the Intent is null.
     */
    private String questionTitle = "";
    private String answerContent = "";

    /** 标题和内容 */
    private TextView helpTitleView = null;
    private TextView helpContentView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_help_detail);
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
        helpTitleView = (TextView) findViewById(R.id.tv_help_title);
        helpContentView = (TextView) findViewById(R.id.tv_help_content);

        titleView.setText(getResources().getString(R.string.help));
        // 接收页面参数
        Intent intent = getIntent();
        // Without an Intent both texts keep their empty defaults.
        if (intent != null) {
            // A missing extra returns null, which replaces the empty default.
            questionTitle = intent.getStringExtra("name");
            answerContent = intent.getStringExtra("answer");
        }

        // The texts are set once here and not updated later.
        helpTitleView.setText(questionTitle);
        helpContentView.setText(answerContent);
    }

    @Override
    protected void initListener() {
        backIcon.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Left empty because this screen sends no requests.
     */
    @Override
    protected void onResponse(ProxyEntity proxyEntity) {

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
            MobclickAgent.onPageStart("HelpDetailActivity");
            MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("HelpDetailActivity");
            MobclickAgent.onPause(this);
        }
    }
}
