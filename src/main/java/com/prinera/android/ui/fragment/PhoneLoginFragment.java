/*
 * Drives a phone-number plus verification-code login form: clicks on the code button and the login
 * button become events posted on the default EventBus, and the fragment sends no network request
 * itself. Requesting a code clears the code field and runs a VerifyCountdown that disables the
 * phone field and the code button until it finishes, when both are enabled again. initView binds
 * the four views and registers this fragment as their click listener, so onClick depends on it
 * having run. One timer instance is kept in verifyTimer, reused for later requests and cancelled
 * in onDestroy.
 */
package com.prinera.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.data.event.VerifyCodeEvents;
import com.prinera.android.ui.activity.LoginActivity;
import com.prinera.android.ui.toast.ToastUtils;
import de.greenrobot.event.EventBus;

public class PhoneLoginFragment extends BaseFragment
        implements View.OnClickListener {

    /**
     * 手机号
     */
    EditText phoneInput;
    /**
     * 验证码
     */
    EditText verifyInput;
    TextView verifyButton;
    /**
     * 登陆
     */
    Button loginButton;

    /**
     * Created on the first successful code request and reused afterwards; set back to null once
     * onDestroy cancels it.
     */
    private VerifyCountdown verifyTimer;
    /**
     * An inner, non-static class, so its callbacks can reach the fragment's views and resources;
     * it is created from onClick, so its callbacks arrive on the UI thread.
     */
    final class VerifyCountdown extends CountDownTimer {
        public VerifyCountdown(long millisInFuture, long countDownInterval) {
            // 固定倒计时30秒，间隔1秒
            super(30000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Applies the disabled look again on every tick and shows whole seconds left: 29400 ms
            // remaining gives 29400 / 1000 = 29, so the label reads the get-code text followed by
            // "(29)".
            phoneInput.setEnabled(false);
            verifyButton.setEnabled(false);
            verifyButton.setBackgroundResource(R.drawable.btn_bg_press);
            verifyButton.setText(getResources().getString(R.string.pub_get_verify) + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public final void onFinish() {
            // Undoes what onTick set: the enabled state, the normal background and the plain
            // label.
            verifyButton.setEnabled(true);
            verifyButton.setBackgroundResource(R.drawable.btn_bg);
            verifyButton.setText(getResources().getString(R.string.pub_get_verify));
            phoneInput.setEnabled(true);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views of a destroyed fragment; clearing
        // the field makes a later onClick build a new timer.
        if (verifyTimer != null) {
            verifyTimer.cancel();
            verifyTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVerifyTv: {
                // Checked before any input is read, so with no network only a toast appears and
                // nothing else changes.
                if (!CommonUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.pub_toast_no_net));
                    break;
                }
                String phoneNumber = phoneInput.getText().toString().trim();
                // An empty phone number sends no request and does not clear the code field or start
                // the countdown.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // 触发发送验证码请求
                    VerifyCodeEvents.VerifyCodeEvent event = new VerifyCodeEvents.VerifyCodeEvent();
                    event.phone = phoneNumber;
                    // The code request itself is left to whatever subscribes to VerifyCodeEvent;
                    // the phone number is sent trimmed.
                    EventBus.getDefault().post(event);
                } else {
                    break;
                }

                // 清空验证码
                verifyInput.setText("");
                // 开始倒计时
                if (verifyTimer == null) {
                    verifyTimer = new VerifyCountdown(30000, 1000);
                }
                // The same timer object is started again for each request.
                verifyTimer.start();

                break;
            }
            case R.id.loginBtn: {
                if (!CommonUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.pub_toast_no_net));
                    break;
                }
                LoginActivity.phone = "1";

                // 通知登录开始
                VerifyCodeEvents.LoginStartEvent event = new VerifyCodeEvents.LoginStartEvent();
                // Posted before the fields are checked, so subscribers see a login start even when
                // no LoginEvent follows.
                EventBus.getDefault().post(event);

                // 登陆
                boolean noPhoneAndCode = TextUtils.isEmpty(phoneInput.getText().toString().trim()) || TextUtils.isEmpty(verifyInput.getText().toString().trim());
                if (!noPhoneAndCode) {
                    VerifyCodeEvents.LoginEvent loginEvent = new VerifyCodeEvents.LoginEvent();
                    // Every login posted from this form carries the fixed loginType "authcode".
                    loginEvent.loginType = "authcode";
                    loginEvent.phone = phoneInput.getText().toString().trim();
                    loginEvent.verifyCode = verifyInput.getText().toString().trim();
                    EventBus.getDefault().post(loginEvent);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void initView() {
        phoneInput = (EditText) findView(R.id.phoneEt);
        verifyInput = (EditText) findView(R.id.verifyEt);
        verifyButton = (TextView) findView(R.id.getVerifyTv);
        loginButton = (Button) findView(R.id.loginBtn);
        // Both buttons share this fragment as listener; onClick tells them apart by view id.
        verifyButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        verifyInput.addTextChangedListener(new VerifyInputWatcher(this));

    }

    @Override
    public final void initData() {

    }

    @Override
    public final int getContentView() {
        return R.layout.fragment_phone_login;
    }

}
