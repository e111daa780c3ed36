/*
 * Lets a user log in with a phone number and a six-digit SMS verification code. The phone field
 * starts with the number kept in UserPrefs. The code button checks the number, asks VerifyCodeApi
 * to send a code and starts a 60-second countdown. The login button checks both fields, stores the
 * phone and sends the login request behind a loading dialog. onResponse handles the "login" reply:
 * on success it saves the login info through LoginHelper, posts a LoginEvent2 picked by the
 * fromPage extra and closes the screen; on failure it shows a message. Umeng events fire only
 * while AppConfig.analyticsEnabled is set.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.utils.DeviceInfo;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.PhoneCode;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.request.VerifyCodeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.LoginHelper;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.MyCodeButton;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class CommonLoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private EditText phoneInput;
    private EditText codeInput;
    private MyCodeButton codeButton;
    private TextView titleView;
    private Button loginButton;

    /**
     * Holds the login phone and token. The phone is read to fill the input, written before each
     * login attempt, and blanked together with the token after most failed logins.
     */
    private UserPrefs userInfoStore;
    /**
     * Created lazily by whichever button is tapped first, then reused for both the code request
     * and the login, so both replies use the same callback handler.
     */
    private VerifyCodeApi loginRequester;
    /**
     * Read from the "fromPage" extra in trackOpenPage, whether or not analytics is enabled.
     */
    private int fromPage = 0;


    @Override
    protected void initContentView() {
        // Assigned here rather than in initViews because initViews reads the stored phone from it,
        // so this method must run first.
        userInfoStore = UserPrefs.getInstance(this);
        setContentView(R.layout.activity_get_telephoe);

        // Reads fromPage at content setup, so the value is in place before any login reply can
        // reach postLoginEvent.
        trackOpenPage();
    }

    @Override
    protected void initViews() {

        // Make room for the status bar when it is translucent
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_common_login);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) linearLayout
                    .getLayoutParams();
            // The spacer takes exactly the status bar height, so the header below it is not drawn
            // under the bar.
            lp.height = getStatusBarHeight();
            linearLayout.setLayoutParams(lp);
        }

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        phoneInput = (EditText) findViewById(R.id.et_telephone);
        codeInput = (EditText) findViewById(R.id.et_checknumber);
        codeButton = (MyCodeButton) findViewById(R.id.mcb_get_checknum);
        loginButton = (Button) findViewById(R.id.btn_enter_next);

        phoneInput.setText(userInfoStore.getLoginPhone());

        loginButton.setText(R.string.login);
        titleView.setText(R.string.login);

        // The countdown lasts 60 * 1000 ms = 60 seconds from start() in onClick. onResponse calls
        // reset() after every login reply.
        codeButton.setCountingPrefix("重新发送(");
        codeButton.setCountingSuffix(")");
        codeButton.setNormalText("获取验证码");
        codeButton.setCountingBackground(R.drawable.bg_get_vrf_press);
        codeButton.setCountingTextColor(R.color.tip_city_text_color);
        codeButton.setNormalBackground(R.drawable.bg_get_vrf_normal);
        codeButton.setNormalTextColor(R.color.colorPrimary);
        codeButton.setCountdownMillis(60 * 1000L);

    }

    @Override
    protected void initListeners() {
        codeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResponse(ProxyEntity response) {
        String action = response.getAction();
        switch (action) {
            case "login":
                // Reset comes before the error code is checked, so the countdown stops on success
                // and on every failure alike.
                codeButton.reset();
                dismissLoading();
                int code = response.getErrorCode();

                if (code == 100) {
                    PhoneCode resumeInfo = (PhoneCode) response.getData();
                    ToastUtils.show(this, R.string.login_success);

                    LoginHelper.saveLoginInfo(resumeInfo, this);
                    postLoginEvent(resumeInfo);
                    finish();
                } else if (code == 1000) {
                    userInfoStore.setLoginToken("");
                    userInfoStore.setLoginPhone("");
                    ToastUtils.show(this, R.string.login_not_success);
                } else if (code == -102) {
                    ToastUtils.show(this, R.string.login_vcode_error);
                } else {
                    userInfoStore.setLoginToken("");
                    userInfoStore.setLoginPhone("");
                    ToastUtils.show(this, R.string.login_not_success);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Picks the first LoginEvent2 argument from fromPage. Values 4 or 5 give 2, and 7 gives 5. Any
     * other value gives 3, including the default 0 when no extra was passed. Every event carries
     * the emchat username and password from the response, so resumeInfo.emchat must not be null.
     */
    private void postLoginEvent(PhoneCode resumeInfo) {
        switch (fromPage) {
            case 4:
            case 5:
                EventBus.getDefault().post(new LoginEvent2(2, null,
                        resumeInfo.emchat.username, resumeInfo.emchat.password));
                break;
            case 7:
                EventBus.getDefault().post(new LoginEvent2(5, null, resumeInfo.emchat.username,
                        resumeInfo.emchat.password));
                break;
            default:
                EventBus.getDefault().post(new LoginEvent2(3, null, resumeInfo.emchat.username,
                        resumeInfo.emchat.password));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logs a skip event before closing. The system back key goes through onBackPressed
            // instead and closes without this event.
            case R.id.iv_back: {
                if (AppConfig.analyticsEnabled) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "通用登录页");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "denglu_tiaoguo", map);
                }
                finish();
                break;
            }
            case R.id.mcb_get_checknum: {
                if (AppConfig.analyticsEnabled) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", "通用登录页");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "denglu_huoquyanzhengma", map);
                }

                // A network type of -1 counts as offline. This is checked before the input is
                // read, so an offline tap shows only the network message.
                if (NetworkUtils.getNetworkType(this) == -1) {
                    ToastUtils.showText(this, getResources().getString(R.string.no_net));
                    return;
                }

                String phone = phoneInput.getText().toString().trim();
                // Empty input is tested before the format check so it gets its own message; for
                // example "   " trims to "" and stops here.
                if (phone.equals("")) {
                    ToastUtils.show(this, R.string.login_phonenumber_isnull);
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(this, R.string.login_phonenumber_iserror);
                    if (AppConfig.analyticsEnabled) {
                        com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_denglu_shoujihaocuowu");
                    }
                    return;
                }

                codeInput.setFocusable(true);
                codeInput.requestFocus();

                // Both buttons share this lazy creation, so the requester exists whichever button
                // is pressed first.
                if (loginRequester == null) {
                    loginRequester = new VerifyCodeApi(getCallbackHandler(), this);
                }

                StringBuilder params = RequestParams.getBaseParamsString();
                params.append("phone=").append(CommonUtils.urlEncode(phone));
                loginRequester.requestVerifyCode(params.toString());

                // The countdown starts only after the request is issued; every failed check
                // returns earlier and leaves the button idle.
                codeButton.start();
                break;
            }
            case R.id.btn_enter_next: {
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "denglu_denglu");
                }

                if (NetworkUtils.getNetworkType(this) == -1) {
                    ToastUtils.showText(this, getResources().getString(R.string.no_net));
                    return;
                }

                String phone = phoneInput.getText().toString().trim();
                String vcode = codeInput.getText().toString().trim();

                if (phone.equals("")) {
                    ToastUtils.show(this, R.string.login_phonenumber_isnull);
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(this, R.string.login_phonenumber_iserror);
                    if (AppConfig.analyticsEnabled) {
                        com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_denglu_shoujihaocuowu");
                    }
                    return;
                }
                // The length must be exactly 6. For example, "12345" and "1234567" are rejected on
                // the device with the same message that a server -102 reply shows.
                if (vcode.length() != 6) {
                    ToastUtils.show(this, R.string.login_vcode_error);
                    if (AppConfig.analyticsEnabled) {
                        com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_denglu_yanzhengmacuowu");
                    }
                    return;
                }

                // Saved before the request is sent. onResponse blanks it again on any failure
                // except -102.
                userInfoStore.setLoginPhone(phone);

                StringBuilder builder = RequestParams.getBaseParamsString();
                builder.append("phone=").append(CommonUtils.urlEncode(phone));
                // Code, a fixed isRem=false and the device id are appended URL-encoded after the
                // phone.
                builder.append("&vc=").append(CommonUtils.urlEncode(vcode));
                builder.append("&isRem=").append("false");
                builder.append("&imei=").append(
                        CommonUtils.urlEncode(DeviceInfo.getDeviceId2()));

                // The "login" branch of onResponse dismisses this dialog on every reply code.
                showLoading("正在登录，请稍后...");
                if (loginRequester == null) {
                    loginRequester = new VerifyCodeApi(getCallbackHandler(), this);
                }
                loginRequester.login(builder.toString());
                break;
            }
            default:
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Closes without the skip event that the on-screen back button logs.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls pair with the page end and pause calls in onPause, under the same flag.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("CommonLoginActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("CommonLoginActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    /**
     * Records which page opened login. fromPage is read before the analytics check, so
     * postLoginEvent sees it even when analytics is disabled.
     */
    private void trackOpenPage() {
        Intent intent = getIntent();
        if (intent != null) {
            fromPage = intent.getIntExtra("fromPage", 0);
        }
        if (!AppConfig.analyticsEnabled) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (intent != null) {
            fromPage = intent.getIntExtra("fromPage", 0);
            // Values 1 to 11 each map to their own openPage label. Any other value, including the
            // default 0, gets the last label. The event name is always "dengluye"; only the label
            // changes.
            switch (fromPage) {
                case 1:
                    map.put("openPage", "引导页");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 2:
                    map.put("openPage", "首页点击收藏");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 3:
                    map.put("openPage", "首页点击在线报名");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 4:
                    map.put("openPage", "详情页点击收藏");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 5:
                    map.put("openPage", "详情页点击在线报名");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 6:
                    map.put("openPage", "消息tab点击");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 7:
                    map.put("openPage", "免费电话tab点击");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 8:
                    map.put("openPage", "个人中心头像点击");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 9:
                    map.put("openPage", "个人中心我的简历点击");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 10:
                    map.put("openPage", "个人中心我的收藏点击");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                case 11:
                    map.put("openPage", "个人中心免费电话点击");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
                default:
                    map.put("openPage", "引导界面");
                    com.umeng.analytics.MobclickAgent.onEvent(this, "dengluye", map);
                    break;
            }

        }
    }
}
