/*
 * Hosts a single smtt-SDK WebView inside a LinearLayout and sets it up for HTML5 pages.
 * Construction first decides the engine: the system WebView is forced unless the installed
 * com.tencent.mtt package passes a version check. It then creates the WebView, and setWebView
 * installs the chrome client, applies the storage, cache and user-agent settings, turns on
 * debugging for debuggable builds and adds the view. The chrome client confirms alerts silently,
 * cancels confirms and prompts, and hands page titles to the host Html5Activity. A page's file
 * upload request opens a system chooser, and the picked file reaches the page only when the host
 * activity passes its onActivityResult to this wrapper.
 */
package com.prinera.android.ui.html5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.TextUtils;
import android.util.AttributeSet;
import com.tencent.smtt.sdk.ValueCallback;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.oblalor.lib.core.util.AppContext;
import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.common.config.AppInfo;
import com.prinera.android.common.util.VersionUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class WebViewWrapper extends LinearLayout {

    /**
     * Host activity, obtained by casting the context in init, so the constructors need an Activity
     * context.
     */
    Activity mActivity;
    /**
     * Request code given to startActivityForResult in openFileChooser and matched again in
     * onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE_FILE = 1111;
    /**
     * Callback of the file-chooser request in flight; while it is non-null, new chooser requests
     * are ignored until onActivityResult delivers a value and clears it.
     */
    ValueCallback mUploadMessage;

    private WebView mWebView;

    public WebViewWrapper(Context context) {
        super(context);
        init();
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    private void init() {
        mActivity = (Activity) getContext();
        // The engine choice is made before the first WebView is created on the next line.
        initQQBrowser();
        setWebView(new WebView(mActivity));
    }

    private void initQQBrowser() {

        // Stays null when the com.tencent.mtt package is not installed, because getPackageInfo
        // throws NameNotFoundException, which is swallowed.
        String versionName = null;
        try {
            versionName = getContext().getPackageManager().getPackageInfo("com.tencent.mtt", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore;
        }
        // versionName is compared with 5 and 5; a null or negative result forces the system
        // WebView, and any other result leaves the SDK engine in use.
        Integer compareTo = VersionUtil.compare(versionName, 5, 5);
        boolean whetherUseQQBrowserEngine = compareTo == null || compareTo < 0;
        if (whetherUseQQBrowserEngine) {
            QbSdk.forceSysWebView();
        }
        // The logged enabled value is the negation of whetherUseQQBrowserEngine, so true means the
        // system WebView was not forced.
        LogUtils.debug("html5", "QQBrowser version: " + WebView.getTbsCoreVersion(mActivity) + "\nversionName:" + versionName
                + "\nenabled: " + (whetherUseQQBrowserEngine == false));
    }

    private void configWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The cast requires the hosting context to be an Html5Activity; a fixed title is
                // left alone, otherwise the page title replaces the activity title.
                Html5Activity activity = ((Html5Activity) WebViewWrapper.this.getContext());
                if (activity.isFixTitle() == false)
                    activity.setTitle(title);//获取页面上的title

            }

            // A dialog asks the user: allow grants, while deny and a back-press cancel both
            // refuse; the third invoke argument false means the answer is not retained for the
            // origin.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                // 第一个参数指定Geolocation permissions的来源url
                // 是否允许地理位置
                new AlertDialog.Builder(mActivity)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /**
             * 支持h5打开本地相册上传图片
             */
            @Override
            public void openFileChooser(ValueCallback uploadFile, String acceptType, String capture) {
                // Only one chooser can be pending: a request arriving while mUploadMessage is set
                // is ignored and its callback is not stored.
                if (mUploadMessage == null) {
                    if (mActivity != null) {
                        mUploadMessage = uploadFile;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        // An empty accept type falls back to images only.
                        i.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);
                        // The chosen file comes back through the activity's onActivityResult,
                        // which must call this wrapper's onActivityResult for the page to receive
                        // it.
                        mActivity.startActivityForResult(Intent.createChooser(i, "选择文件"), REQUEST_CODE_CHOOSE_FILE);
                    } else {
                        super.openFileChooser(uploadFile, acceptType, capture);
                    }
                }
            }

            // Alerts are confirmed at once without showing anything; returning true tells the
            // engine the app handled the dialog, so no default dialog appears.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;// 屏蔽js的alert，onJsConfirm，onJsPrompt调用
            }

            // Confirms are cancelled, so page scripts see them as declined.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }

            // Prompts are cancelled as well, so the page receives no input.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.cancel();
                return true;
            }

            // The quota is set to twice the estimated size: an estimate of 5 MB gives a quota of
            // 10 MB.
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
            }

            // The app cache is doubled the same way: needing 2 MB requests 4 MB.
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });

    }

    /**
     * Acts only on the chooser request code and only while a callback is pending; all other
     * results are ignored here.
     */
    public void onActivityResult(int requestCode, int resCode, Intent intent) {

        if (requestCode == REQUEST_CODE_CHOOSE_FILE && mUploadMessage != null) {
            // A cancelled pick or a missing intent yields null, which is still delivered below so
            // that the page's request finishes.
            Uri result = intent == null || resCode != Activity.RESULT_OK ? null : intent.getData();
            // A URI with an authority, such as a content URI, is queried through the content
            // resolver to find a real file path.
            if (result != null && !TextUtils.isEmpty(result.getAuthority())) {
                Cursor cursor = mActivity.getContentResolver().query(result,
                        null, null, null, null);
                // When the query returns no cursor, a toast is shown and the pending callback is
                // dropped without being given a value.
                if (cursor == null) {
                    Toast.makeText(mActivity, "图片没找到", Toast.LENGTH_SHORT).show();
                    mUploadMessage = null;
                    return;
                } else {
                    try {
                        cursor.moveToFirst();
                        // If the provider exposes a DATA column that names an existing file, the
                        // URI is replaced by a file URI for it; otherwise the original URI is
                        // kept.
                        int idx = cursor.getColumnIndex(ImageColumns.DATA);
                        if (idx >= 0) {
                            String path = cursor.getString(idx);
                            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                                result = Uri.fromFile(new File(path));
                            }
                        }
                    } finally {
                        // Closing in finally releases the cursor even if reading the column
                        // throws.
                        cursor.close();
                    }
                }
            }
            // Clearing the callback after delivery lets the next openFileChooser call start a
            // chooser.
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Static, so it can configure any WebView; the storage paths are built from the application
     * context's package name under /data/data/.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void enableHtml5(final WebView web) {
        WebSettings websetting = web.getSettings();
        // 启用js

        websetting.setJavaScriptEnabled(true);
        //启用数据库
        websetting.setDatabaseEnabled(true);
        //设置数据库路径
        String dir = "/data/data/" + AppContext.context.getPackageName() + "/localstorage/";
        // Web SQL databases are kept under localstorage/ in the app's data directory, and DOM
        // storage is enabled alongside them.
        websetting.setDatabasePath(dir);
        websetting.setDomStorageEnabled(true);

        //禁止保存密码
        websetting.setSavePassword(false);
        // Passwords are not saved, but form data is.
        websetting.setSaveFormData(true);
        // 禁用缩放
        websetting.setSupportZoom(false);

        //地理定位
        websetting.setGeolocationEnabled(true);

        websetting.setAppCacheEnabled(true);

        // 使用File协议
        websetting.setAllowFileAccess(true);

        //开启缓存
        final String cachePath = "/data/data/" + AppContext.context.getPackageName() + "/cache/";

        // The app cache is limited to 1024*1024*100 = 104,857,600 bytes (100 MB) and stored in the
        // app's cache directory.
        websetting.setAppCacheMaxSize(1024 * 1024 * 100);
        websetting.setAppCachePath(cachePath);
        // LOAD_DEFAULT follows normal HTTP caching; after it, the user agent gets a suffix of two
        // spaces, nimbus_, the client tag, an underscore and the app version.
        websetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置UA
        websetting.setUserAgentString(websetting.getUserAgentString()
                + "  nimbus_" + AppInfo.clientTag + "_" + AppContext.version);

    }

    /**
     * Remote debugging is enabled only on API 19 or later and only when the app is built
     * debuggable; the static call applies to every WebView in the process.
     */
    @SuppressLint("NewApi")
    private void enableWebviewDebug() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Configures the given WebView (chrome client, HTML5 settings, debugging) before attaching it,
     * and removes any previous child so the wrapper always holds exactly this one view.
     */
    public void setWebView(WebView v) {
        this.mWebView = v;
        configWebChromeClient();
        enableHtml5(mWebView);
        enableWebviewDebug();

        //先移除所有的view
        removeAllViews();
        //若根本没有layout param(第一次创建)则创建
        if (mWebView.getLayoutParams() == null) {
            // A WebView that already has layout params keeps them; otherwise it is made to fill
            // this layout.
            LinearLayout.LayoutParams mLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(mLayParam);
        }
        //添加内容;

        addView(mWebView);

    }

    /**
     * 得到webview
     */
    public WebView getWebView() {
        return mWebView;
    }

}
