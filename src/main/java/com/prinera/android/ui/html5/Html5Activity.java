/*
 * Shows a web page in a Tencent X5 WebView, taking the URL, title and title-bar layout from Intent
 * extras. onCreate finds the title-bar views, gives the WebView a LocalStorage bridge and a
 * client, applies the title extras and then queues the page load. The client sends links ending in
 * ".apk" to ApkInstallerService and closes the activity, hands tel: and mailto: links to the
 * system, and swaps in a load-failure view when a page finishes after an error while the network
 * is down. Back, from the key or the title-bar button, walks the WebView history before finishing.
 */
package com.prinera.android.ui.html5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.DensityUtils;
import com.oblalor.lib.core.util.LogUtils;
import com.oblalor.android.core.utils.NetworkStatus;
import com.prinera.android.R;
import com.prinera.android.common.upgrade.ApkInstallerService;
import com.prinera.android.ui.activity.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class Html5Activity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_SHOW_TITLE_BAR = "extra_show_title_bar";
    public static final String EXTRA_SHOW_SEARCHBOX = "extra_show_searchbox";
    public static final String EXTRA_SHOW_RIGHT_ICON_BTN = "extra_show_right_icon_btn";
    public static final String EXTRA_ICON_BTN_PARAMS = "extra_icon_btn_params";

    public static final String EXTRA_FIX_TITLE = "extra_fix_title";

    public static final String EXTRA_SEARCHBOX_HINT = "extra_searchbox_hint";
    public static final String EXTRA_SEARCHBOX_KEYWORD = "extra_searchbox_keyword";

    public static final String PATH = "html5Activity";
    /**
     * Built from AppContext.packageName when the class is initialised, so that value has to be set
     * before this class is first used.
     */
    public static final String ACTION = AppContext.packageName + ".ACTION_VIEW_HTML5";

    public static final int REQUEST_CODE_LOGIN = 1;
    public static final int REQUEST_CODE_END_CALLPHONE = 2;
    public static final int REQUEST_CODE_OPEN_WEBVIEW = 3;
    public static final int REQUEST_CODE_BACK_SEARCH_KEYWORD = 4;

    // titleBar布局
    protected View mTitleTextContainer;
    protected TextView mTitleTextView;
    protected View mTitleSearchContainer;
    protected EditText mTitleSearchBox;
    protected View mTitleSearchBoxInnerIcon;
    protected View mClearTextBtn;
    protected ImageView mTitleBarRightImageButton;
    protected TextView mTitleBarRightTextButton;

    // titlebar state
    protected static final int TITLEBAR_STATE_NORMAL = 0;
    protected static final int TITLEBAR_STATE_SEARCHBOX_FOCUSED = 1;
    /**
     * Holds the last state passed to updateTitleBar; it starts as TITLEBAR_STATE_NORMAL.
     */
    protected int mTitlebarState = TITLEBAR_STATE_NORMAL;

    // webview
    protected WebViewWrapper mWebViewWrapper;
    protected WebView mWebView;
    protected View mLoadFailContainer;
    private View mTitleBar;
    private View mBackBtn;

    private boolean isFixTitle;

    /**
     * Set to false in onPageStarted and to true in onPageFinished.
     */
    boolean mPageLoadFinished;
    /**
     * Set by onReceivedError and read in onPageFinished to decide on the failure view.
     */
    boolean mWebViewReceivedError;

    @Override
    public void initView() {

    }

    @Override
    public void initDate() {

    }

    @Override
    public int getContentView() {
        return R.layout.html5_html5_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, no views or WebView are set
        // up and no URL is loaded.
        if (isFinishing()) {
            return;
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The order matters: setupWebview and initTitle use views found by setupCommonViews, and
        // the URL load needs the mWebView that setupWebview assigns.
        setupCommonViews();
        setupWebview();
        initTitle();
        final String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            // Posting puts the load on the WebView's message queue, so it runs after onCreate
            // returns; a missing or empty extra loads nothing.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.debug("html5", "open url: " + url);
                    mWebView.loadUrl(url);
                }
            });
        }
    }


    private void setupCommonViews() {
        mTitleBar = findViewById(R.id.titlebar);

        mTitleTextContainer = findViewById(R.id.center_text_container);
        mTitleTextView = (TextView) mTitleTextContainer.findViewById(R.id.center_text);

        mTitleSearchContainer = findViewById(R.id.center_input_container);
        mTitleSearchBox = (EditText) findViewById(R.id.center_edit);
        mTitleSearchBox.setOnClickListener(this);

        mTitleSearchBoxInnerIcon = mTitleSearchContainer.findViewById(R.id.input_search_icon);

        mTitleBarRightImageButton = (ImageView) findViewById(R.id.right_image_btn);
        mTitleBarRightImageButton.setOnClickListener(this);
        mTitleBarRightTextButton = (TextView) findViewById(R.id.right_text_btn);
        mTitleBarRightTextButton.setOnClickListener(this);

        mBackBtn = findViewById(R.id.titleLeftLlyt);

        mClearTextBtn = findViewById(R.id.clear_btn);

        mLoadFailContainer = findViewById(R.id.load_fail_container);
    }

    protected void setupWebview() {
        mWebViewWrapper = (WebViewWrapper) findViewById(R.id.webview);
        mWebView = mWebViewWrapper.getWebView();
        // Exposes one LocalStorage instance to page scripts under the name "LocalStorage", the
        // class's simple name.
        mWebView.addJavascriptInterface(new LocalStorage(), LocalStorage.class.getSimpleName());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True, so the WebView does not load the URL itself, when the activity's handler
                // took the link; otherwise the base client decides.
                return Html5Activity.this.shouldOverrideUrlLoading(view, url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.error("html5", "webview receive error: " + description);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only records the error; whether to show the failure view is decided later in
                // onPageFinished.
                mWebViewReceivedError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPageLoadFinished = true;
                // 加载出错且没有网络时，显示加载失败页面
                if (mWebViewReceivedError && !NetworkStatus.isAvailable()) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebViewWrapper.setVisibility(View.GONE);
                            mLoadFailContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPageLoadFinished = false;
                // Each new page starts with window.GJNativeAPI.onMessage set to null by this
                // script.
                mWebView.loadUrl("javascript: window.GJNativeAPI.onMessage = null;");
            }
        });
    }

    final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Example: a URL ending in "app.apk" is passed to the service together with the activity's
        // EXTRA_TITLE as the app name, and then this activity finishes.
        if (url.endsWith(".apk")) {
            // 交给下载服务处理apk下载
            Intent apkDownLoadServiceIntent = new Intent(this, ApkInstallerService.class);
            apkDownLoadServiceIntent.setAction("com.oblalor.android.ApkInstallerService.action.DOWNLOAD_APK");
            apkDownLoadServiceIntent.putExtra("extra_app_name", getIntent().getStringExtra(EXTRA_TITLE));
            apkDownLoadServiceIntent.putExtra("extra_apk_url", url);
            this.startService(apkDownLoadServiceIntent);
            finish();
            return true;

        } else if (url.startsWith("tel:") || url.startsWith("mailto:")) {
            try {
                // ActivityNotFoundException is logged and swallowed; in both cases true is
                // returned, so the WebView never tries to load a tel: or mailto: URL itself.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                LogUtils.error("html5", "no activity for url: " + url);
            }
            return true;
        }
        // False lets the client fall back to the base WebViewClient behaviour.
        return false;
    }


    @Override
    public void parseURI(Uri uri) {

    }


    protected void initTitle() {
        Intent intent = getIntent();
        // The title bar shows unless this extra is false; when it is hidden, none of the other
        // title extras are read.
        boolean showTitleBar = intent.getBooleanExtra(EXTRA_SHOW_TITLE_BAR, true);
        if (!showTitleBar) {
            mTitleBar.setVisibility(View.GONE);
            return;
        }

        boolean showSearchBox = intent.getBooleanExtra(EXTRA_SHOW_SEARCHBOX, false);
        if (showSearchBox) {
            // The search box is shown but made non-focusable, so it takes no typing and shows no
            // cursor until setupSearchBoxState(true) is called.
            setupSearchBoxState(false);
            mTitleSearchContainer.setVisibility(View.VISIBLE);
            mTitleTextContainer.setVisibility(View.GONE);

        } else {
            mTitleTextContainer.setVisibility(View.VISIBLE);
            mTitleSearchContainer.setVisibility(View.GONE);
            String title = intent.getStringExtra(EXTRA_TITLE);

            // Read only in the plain-title branch; in search-box mode the flag keeps its earlier
            // value.
            isFixTitle = intent.getBooleanExtra(EXTRA_FIX_TITLE, false);

            if (TextUtils.isEmpty(title)) {
                // A missing or empty EXTRA_TITLE falls back to the app name.
                title = getString(R.string.app_name);
            }

            mTitleTextView.setText(title);

            // The text button is always hidden in this branch; the image button stays visible only
            // when EXTRA_SHOW_RIGHT_ICON_BTN is true.
            mTitleBarRightTextButton.setVisibility(View.GONE);
            boolean showTitleRightButton = getIntent().getBooleanExtra(EXTRA_SHOW_RIGHT_ICON_BTN, false);
            if (showTitleRightButton) {
                String titleRightBtnParams = getIntent().getStringExtra(EXTRA_ICON_BTN_PARAMS);
            } else {
                mTitleBarRightImageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets all four properties together, so the box is either fully editable with a cursor or
     * fully inert.
     */
    private void setupSearchBoxState(boolean focueable) {
        mTitleSearchBox.setFocusable(focueable);
        mTitleSearchBox.setFocusableInTouchMode(focueable);
        mTitleSearchBox.setSelected(focueable);
        mTitleSearchBox.setCursorVisible(focueable);
    }

    protected void onBack() {
        // Back walks the page history first and closes the activity only when there is nothing
        // left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBackBtn != null) {
            // Bound again on every resume, replacing the earlier listener; skipped when the layout
            // has no back view.
            mBackBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onBack();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it never reaches the superclass; every other
        // key does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The wrapper gets the result before the superclass does.
        mWebViewWrapper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Example: NORMAL leaves 27 dp of left padding for the inner search icon and hides both right
     * buttons; FOCUSED hides that icon, cuts the padding to 10 dp and shows the right image button
     * with the search drawable. Top, right and bottom padding are kept, and any other state value
     * only updates mTitlebarState.
     */
    protected void updateTitleBar(int state) {
        mTitlebarState = state;
        if (state == TITLEBAR_STATE_NORMAL) {
            mTitleSearchBoxInnerIcon.setVisibility(View.VISIBLE);
            mTitleSearchBox.setPadding(DensityUtils.dipToPx(27), mTitleSearchBox
                    .getPaddingTop(), mTitleSearchBox.getPaddingRight(), mTitleSearchBox.getPaddingBottom());

            mTitleBarRightImageButton.setVisibility(View.GONE);
            mTitleBarRightTextButton.setVisibility(View.GONE);

        } else if (state == TITLEBAR_STATE_SEARCHBOX_FOCUSED) {
            mTitleSearchBoxInnerIcon.setVisibility(View.GONE);
            mTitleSearchBox.setPadding(DensityUtils.dipToPx(10), mTitleSearchBox
                    .getPaddingTop(), mTitleSearchBox.getPaddingRight(), mTitleSearchBox.getPaddingBottom());

            mTitleBarRightImageButton.setVisibility(View.VISIBLE);

            mTitleBarRightImageButton.setImageResource(R.drawable.html5_title_search_iocn);
            mTitleBarRightImageButton.setBackgroundResource(R.drawable.html5_title_btn_bg);

            mTitleBarRightTextButton.setVisibility(View.GONE);
        }
    }

    public boolean isFixTitle()
    {
        return isFixTitle;
    }

    public void setIsFixTitle(boolean fixTitle)
    {
        isFixTitle = fixTitle;
    }

    public void setTitle(String title) {
        // Writes straight to the text view, whatever isFixTitle holds or whichever title mode is
        // showing.
        mTitleTextView.setText(title);
    }
}
