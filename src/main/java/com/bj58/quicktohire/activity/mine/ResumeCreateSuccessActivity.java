/*
 * Confirmation screen shown after a resume is filled in; its only way forward leads back to
 * ResumeActivity. onCreate reads the source extra before super.onCreate runs, and that value picks
 * which analytics events fire on arrival and on leaving: "has" selects one pair, while any other
 * value, including a missing extra, selects the other. The back icon and the preview button share
 * one path through onBackPressed, which opens ResumeActivity and then finishes this screen. No
 * requests are sent, so the base-class result and retry callbacks stay empty.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

public class ResumeCreateSuccessActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;

    private Button scanResumeButton;

    // 来源页
    private String source = "";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_resume_create_success);
    }

    @Override
    protected void initViews() {
        // 适配kitkat++透明状态栏
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout ll_statusbar = (LinearLayout) findViewById(R.id.ll_resumecreatesuccess_statusbar);
            LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) ll_statusbar
                    .getLayoutParams();
            statusParams.height = getStatusBarHeight();
            ll_statusbar.setLayoutParams(statusParams);
        }
        // 头部
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("我的简历");
        // 内容主体
        scanResumeButton = (Button) findViewById(R.id.btn_scan_resume);
    }

    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(this);
        scanResumeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_scan_resume:
                // The leaving event is chosen by the same source test as the arrival event in
                // onCreate, so the two always come from the same pair.
                if (AppConfig.analyticsEnabled) {
                    // 预览简历分析
                    if ("has".equals(source)) {
                        MobclickAgent.onEvent(this, "baoming_youjingyan_yulanjianli_ok");
                    } else {
                        MobclickAgent.onEvent(this, "baoming_wujinyan_yulanjinali_ok");
                    }

                }
                onBackPressed();
                break;

            default:
                break;

        }
    }

    /**
     * This screen sends no requests, so there is nothing to retry and no result to handle.
     */
    @Override
    protected void onRetry() {
    }

    @Override
    protected void onResult(ProxyEntity result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 保留来源页的source
        Intent sourceSuc = getIntent();
        if (null != sourceSuc) {
            // getStringExtra returns null when the extra is absent; "has".equals(null) is false,
            // so a missing source takes the no-experience branch in both places it is tested.
            source = sourceSuc.getStringExtra("source");
        }
        if (AppConfig.analyticsEnabled) {
            if ("has".equals(source)) {
                // 有经验填写成功
                MobclickAgent.onEvent(this, "baoming_youjingyan_tianxiejingyan_ok");
            } else {
                // 无经验填写成功
                MobclickAgent.onEvent(this, "baoming_wujingyan_yulanjianli");
            }
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        // Page tracking starts after super.onResume and ends in onPause under the same page name,
        // and only when analytics is enabled.
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("ResumeCreateSuccessActivity");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("ResumeCreateSuccessActivity");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onBackPressed() {
        // ResumeActivity is opened first, then the default back handling runs and finish closes
        // this screen, so the user ends up on the resume preview.
        this.openActivity(this,
                ResumeActivity.class);
        super.onBackPressed();
        finish();
    }
}
