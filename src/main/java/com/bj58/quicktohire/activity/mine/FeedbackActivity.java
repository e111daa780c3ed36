/*
 * Takes a text message from the user and submits it with the login token, then closes the screen
 * once the server accepts it. onClick checks the input and sends the request, and onResponse
 * dismisses the progress indicator and either finishes or reports failure. The request object is
 * created in initData and must exist before the submit button is tapped.
 */
package com.bj58.quicktohire.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.request.FeedbackRequest;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.prinera.android.R;

/**
 * 反馈意见
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    private TextView titleView;
    private EditText feedbackInput;
    private Button submitButton;
    /**
     * Created in initData and used for every submit. Its results come back through onResponse
     * under the action "feedback".
     */
    private FeedbackRequest feedbackRequest;
    private UserPrefs userManager;

    /**
     * 初始化方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the token lookup in onClick always has a UserPrefs
        // instance.
        userManager = UserPrefs.getInstance(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 绑定布局文件
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feedback);
    }

    /**
     * 设置View组件状态
     */
    @Override
    protected void initView() {
        // 沉浸式状态栏，添加占位view
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBarLayout = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
            params.height = getStatusBarHeight();
            statusBarLayout.setLayoutParams(params);
        }

        backIcon = (ImageView) findViewById(R.id.iv_back); // 返回按钮
        titleView = (TextView) findViewById(R.id.tv_title);
        submitButton = (Button) findViewById(R.id.btn_submit); // 提交按钮
        feedbackInput = (EditText) findViewById(R.id.et_feedback); // 输入框

        titleView.setText(getResources().getString(R.string.feedback_title)); // 设置标题
    }

    /**
     * 设置事件监听器
     */
    @Override
    protected void initListener() {
        backIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 初始化请求对象
     */
    @Override
    protected void initData() {
        // onClick calls submitFeedback on this object, so it must be created before the submit
        // button is tapped.
        feedbackRequest = new FeedbackRequest(getHandler(), this);
    }

    /**
     * 处理点击事件
     *
     * @param v 当前点击的view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回按钮
                finish();
                break;
            case R.id.btn_submit: // 提交按钮
                // Trimming means input made only of spaces counts as empty. For example, "   "
                // becomes "" and is rejected below.
                String feedbackMessage = feedbackInput.getText().toString().trim();
                // Empty input shows a toast and returns before the analytics event, the progress
                // indicator or any request.
                if (TextUtils.isEmpty(feedbackMessage)) { // 检查输入框
                    ToastUtils.show(this, "\u53cd\u9988\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }

                // The analytics event is counted only for submissions that pass the empty check.
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "yijianfankui_tijiao");
                }

                // 进行反馈
                showProgress("\u6b63\u5728\u53cd\u9988\uff0c\u8bf7\u7a0d\u540e...");
                StringBuilder params = RequestParams.getBaseParamsString();
                params.append("&tok=").append(CommonUtils.urlEncode(userManager.getLoginToken()));
                // The message is URL-encoded as one value, and then the whole parameter string is
                // encrypted.
                params.append("&msg=").append(CommonUtils.urlEncode(feedbackMessage));
                feedbackRequest.submitFeedback(RequestParams.getEncryptedParams(params.toString()));
                break;
        }
    }

    /**
     * 接收数据回调的方法
     *
     * @param proxyEntity 数据的封装类
     */
    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        switch (proxyEntity.getAction()) {
            case "feedback": // 提交反馈意见的请求方法
                // Only error code 100 clears the input and closes the screen; any other code keeps
                // the text so the user can try again.
                if (100 == proxyEntity.getErrorCode()) {
                    dismissProgress();
                    ToastUtils.show(FeedbackActivity.this, "\u53cd\u9988\u6210\u529f");
                    // The input is cleared before finish, so the screen closes with no leftover
                    // text.
                    feedbackInput.setText("");
                    finish();
                } else {
                    dismissProgress();
                    ToastUtils.show(this, getResources().getString(R.string.request_failed));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("FeedbackActivity");
            MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("FeedbackActivity");
            MobclickAgent.onPause(this);
        }
    }
}
