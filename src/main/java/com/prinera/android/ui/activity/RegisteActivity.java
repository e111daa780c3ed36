/*
 * Handles phone-number registration: the user enters a phone, requests a verification code, then
 * submits the phone and the code. Requests go out as EventBus posts. Replies come back through the
 * onEventMainThread handlers, which show failures as toasts. On success, a handler stores the user
 * id and token under the "current_data" preferences, opens the job main screen and closes this
 * one. Two text watchers keep the code button enabled only for a non-blank phone, and the register
 * button only when both fields are filled. A 30-second countdown locks the phone field and the
 * code button after each code request.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.request.RegisterRequestEvent;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.dialog.PopupFactory;
import de.greenrobot.event.EventBus;

/**
 * 注册页面
 * 
 * 
 */
public class RegisteActivity extends BaseActivity implements View.OnClickListener
{
    /** 标题 */
    private View titleView;
    
    /** 标题文字 */
    private TextView titleText;
    
    /** 标题左侧返回 */
    private LinearLayout titleLeftLayout;
    
    /** 手机号输入框 */
    EditText phoneEdit;
    
    /** 验证码输入框 */
    EditText verifyEdit;
    
    /** 获取验证码按钮 */
    TextView verifyCodeButton;
    
    /** 注册按钮 */
    Button registerButton;
    
    /** 验证码倒计时控件 */
    private VerifyCountDownTimer countDownTimer;
    
    /**
     * Loading dialog shown while a registration request is pending. A new one is created on each
     * register click, and dismissLoadingDialog closes and clears it when a reply arrives.
     */
    private Dialog loadingDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A window feature must be requested before any content is set, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initView()
    {
        titleView = findViewById(R.id.title);
        titleLeftLayout = (LinearLayout)findViewById(R.id.titleLeftLlyt);
        titleText = (TextView)findViewById(R.id.titleTv);
        verifyCodeButton = (TextView)findViewById(R.id.getVerifyTv);
        registerButton = (Button)findViewById(R.id.registeBtn);
        phoneEdit = (EditText)findViewById(R.id.phoneEt);
        verifyEdit = (EditText)findViewById(R.id.verifyEt);
        verifyCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        titleLeftLayout.setOnClickListener(this);
        
        titleText.setText("注册");
        
        // Both watchers run the same checks, so editing either field re-evaluates both buttons. A
        // phone made only of spaces counts as empty because of trim().
        phoneEdit.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }
                
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }
                
            @Override
            public void afterTextChanged(Editable arg0)
            {
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()))
                {
                    verifyCodeButton.setEnabled(false);
                }
                else
                {
                    verifyCodeButton.setEnabled(true);
                }
            
                // Register needs both trimmed fields to be non-empty. For example, a filled phone
                // with a code of only spaces leaves the button disabled.
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())
                    || TextUtils.isEmpty(verifyEdit.getText().toString().trim()))
                {
                    registerButton.setEnabled(false);
                }
                else
                {
                    registerButton.setEnabled(true);
                }
            }
        });
        
        verifyEdit.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }
                
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {
            }
                
            @Override
            public void afterTextChanged(Editable arg0)
            {
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()))
                {
                    verifyCodeButton.setEnabled(false);
                }
                else
                {
                    verifyCodeButton.setEnabled(true);
                }
            
                if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())
                    || TextUtils.isEmpty(verifyEdit.getText().toString().trim()))
                {
                    registerButton.setEnabled(false);
                }
                else
                {
                    registerButton.setEnabled(true);
                }
            }
        });
    }
    
    @Override
    public void initDate()
    {
    
    }
    
    @Override
    public int getContentView()
    {
        return R.layout.activity_registe;
    }
    
    @Override
    public void parseURI(Uri uri)
    {
    
    }
    
    /**
     * A successful code request changes nothing here, because the countdown already started when
     * the request was posted.
     */
    public void onEventMainThread(RegisterRequestEvent.VerifyCodeSuccessEvent event)
    {
    
    }
    
    /**
     * EventBus calls these handlers on the main thread, matched by parameter type, while this
     * activity is registered. A failed code request only shows the message and leaves the
     * countdown running.
     */
    public void onEventMainThread(RegisterRequestEvent.VerifyCodeFailEvent event)
    {
        if (event != null)
        {
            ToastUtils.show(this, event.message);
        }
    }
    
    /**
     * Stores the new user id and token in the private "current_data" preferences, which other
     * screens such as the self-introduction page read back. commit() writes synchronously, so the
     * values are saved before the next screen opens.
     */
    public void onEventMainThread(RegisterRequestEvent.RegisterSuccessEvent event)
    {
        String userId = event.userId;
        String token = event.token;
        SharedPreferences sp = getSharedPreferences("current_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_id", userId);
        editor.putString("token", token);
        editor.commit();
        dismissLoadingDialog();
        if (event != null)
        {
            // Passes the user id to the job main screen, then finishes so that back does not
            // return to registration.
            ContentValues bundle = new ContentValues();
            bundle.put("user_id", event.userId);
            ActivityNavigator.open(this, JobTabMainActivity.TAG_NAME, bundle);
            finish();
        }
    }
    
    /**
     * On failure the loading dialog closes and the message is shown. Both fields keep their
     * content so the user can retry.
     */
    public void onEventMainThread(RegisterRequestEvent.RegisterFailEvent event)
    {
        dismissLoadingDialog();
        if (event != null)
        {
            ToastUtils.show(this, event.message);
        }
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.titleLeftLlyt:
                finish();
                break;
            
            case R.id.getVerifyTv:
                // A request is posted only for a non-blank phone. A blank phone neither clears the
                // code field nor starts the countdown.
                String phone = phoneEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phone))
                {
                    RegisterRequestEvent.VerifyCodeRequestEvent requestEvent =
                        new RegisterRequestEvent.VerifyCodeRequestEvent();
                    requestEvent.phone = phone;
                    EventBus.getDefault().post(requestEvent);
                }
                else
                {
                    break;
                }
                // Empties the code field so the code typed for an earlier request is not submitted
                // with the new one.
                verifyEdit.setText("");
                if (countDownTimer == null)
                {
                    // The timer is created once and reused. Calling start() again restarts the
                    // 30-second count from the top.
                    countDownTimer = new VerifyCountDownTimer(30000, 1000);
                }
                countDownTimer.start();
                break;
            case R.id.registeBtn:
                // Any earlier dialog is closed first so that only one is shown. The dialog appears
                // before the field check, and the request is posted only when both trimmed fields
                // are non-empty. The reply handlers close the dialog.
                dismissLoadingDialog();
                loadingDialog = PopupFactory.createLoadingDialog(this);
                loadingDialog.show();
                String phoneReg = phoneEdit.getText().toString().trim();
                String verifyCode = verifyEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneReg) && !TextUtils.isEmpty(verifyCode))
                {
                    RegisterRequestEvent regEvent = new RegisterRequestEvent();
                    regEvent.phone = phoneReg;
                    regEvent.verifyCode = verifyCode;
                    EventBus.getDefault().post(regEvent);
                }
                break;
        }
    }
    
    /**
     * Does nothing when no dialog is open. Nulling the field lets later calls and the next click
     * see that none is showing.
     */
    private void dismissLoadingDialog()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancels the countdown so its ticks stop touching this activity's views after it is
        // destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    
    /**
     * Countdown that locks the phone field and the code button while it runs and restores them
     * when it ends. It counts 30 seconds in one-second steps.
     */
    final class VerifyCountDownTimer extends CountDownTimer
    {
        
        public VerifyCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(30000, 1000);
        }
        
        @Override
        public final void onTick(long millisUntilFinished)
        {
            // Each tick shows the remaining whole seconds after the button label; for example,
            // 29500 ms left gives "(29)". The phone field is disabled so the number the code was
            // sent to cannot change during the count.
            phoneEdit.setEnabled(false);
            verifyCodeButton.setEnabled(false);
            verifyCodeButton.setBackgroundResource(R.drawable.btn_bg_press);
            verifyCodeButton.setText(getResources().getString(R.string.pub_get_verify) + "("
                + millisUntilFinished / 1000 + ")");
        }
        
        @Override
        public final void onFinish()
        {
            // Re-enables the code button even if the phone field has since been emptied. The
            // watchers apply the empty-phone rule again on the next edit.
            verifyCodeButton.setEnabled(true);
            verifyCodeButton.setBackgroundResource(R.drawable.btn_bg);
            verifyCodeButton.setText(getResources().getString(R.string.pub_get_verify));
            phoneEdit.setEnabled(true);
        }
    }
    
}
