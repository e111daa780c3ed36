/*
 * Shows a web page whose title and URL come from intent extras, with JavaScript enabled and a page
 * view client attached. A loading dialog is shown during view setup, and initData loads the URL.
 * Back steps through the page history until the current page is the starting URL, then leaves the
 * activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

/**
 * 网页跳转
 */
public class WebOperateActivity extends BaseActivity implements View.OnClickListener{
    //标题栏部分
    private ImageView backIcon = null;
    private TextView titleView = null;

    //main
    private WebView webView = null;

    private UserPrefs userManager = null;

    private String bannerName = "";
    private String webUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are stored before super.onCreate; initViews uses bannerName as the title and
        // initData loads webUrl.
        Intent intent = getIntent();
        if(intent != null){
            bannerName = intent.getStringExtra("bannerName");
            webUrl = intent.getStringExtra("webUrl");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        userManager = UserPrefs.getInstance(this);
        setContentView(R.layout.activity_web_operate);
    }

    @Override
    protected void initViews() {
        if(CommonUtils.isAtLeastKitKat())
        {
            LinearLayout statusBar = (LinearLayout)findViewById(R.id.ll_operate_statusbar);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            p.height = getStatusBarHeight();
            statusBar.setLayoutParams(p);
        }
        backIcon = (ImageView)findViewById(R.id.iv_back);
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText(bannerName);
        webView = (WebView)findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "UserInfo");
        }
        webView.setWebViewClient(new WebOperateViewClient(this));
        showLoading("正在加载中，请稍后...");
    }

    @Override
    protected void initListeners() {
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        webView.loadUrl(webUrl);
    }

    @Override
    protected void onResponse(ProxyEntity entity) {

    }

    /**
     * Starting at X and going to Y, back returns to X. Back pressed again finishes the activity
     * even if history remains, because the current URL equals the starting URL.
     */
    @Override
    public void onBackPressed() {
        // 如果有上一个网页则返回，否则退出直接结束页面
        if(webView.canGoBack()) {
            // 如果是第一个页面就直接退出
            if(webView.getUrl().equals(webUrl)) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed after the base teardown, and only if it was created.
        super.onDestroy();
        if (webView != null)
            webView.destroy();
    }
}
