/*
 * Shows the number being called and the user's own login number while a server call-back is set
 * up, rocking the avatar until an event closes the page. The two RotateAnimations are
 * package-visible so ForwardAnimListener and BackwardAnimListener can start each other in turn.
 * The loop begins whenever the window gains focus. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, and a CountEvent whose count is 1 finishes it.
 */
package com.bj58.quicktohire.activity.freetel;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.eventbus.CountEvent;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 点击拨打按钮之后显示的等待接通页面
 * 显示的本机号码来自登录信息，需要修改时要重新登录
 */
public class WatingCallActivity extends BaseActivity {

    /**
     * 来自上一个页面点击拨打的号码
     */
    private String calledPhone;
    /**
     * 头像
     */
    ImageView photoImage;
    /**
     * 显示正在接通的号码
     */
    private TextView phoneText;
    /**
     * 显示本机号码
     */
    private TextView myPhoneText;
    /**
     * 头像来回摆动的动画
     */
    RotateAnimation forwardAnim = null;
    RotateAnimation backwardAnim = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        calledPhone = intent.getStringExtra("extraPhone");
        // Registration is paired with unregister in onDestroy; without that, the default bus would
        // keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wating_call);
    }

    @Override
    protected void initView() {
        photoImage = (ImageView) findViewById(R.id.iv_photo);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        myPhoneText = (TextView) findViewById(R.id.tv_my_phone);

        // Each swing turns between +1.8 and -1.8 degrees around the image's bottom centre (pivot
        // at 0.5 of its width and 1.0 of its height), so the avatar rocks from its base; the
        // forward half lasts 40 ms.
        forwardAnim = new RotateAnimation(1.8f, -1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        backwardAnim = new RotateAnimation(-1.8f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        forwardAnim.setDuration(40);
        // Each listener starts the other animation when its own ends, which makes the loop endless
        // without any repeat count.
        forwardAnim.setAnimationListener(new ForwardAnimListener(this));
        backwardAnim.setAnimationListener(new BackwardAnimListener(this));

        phoneText.setText("正在为您免费接通" + calledPhone);
        myPhoneText.setText("您的电话：" + UserPrefs.getInstance(this).getLoginPhone() + "  如需要修改请重新登录");
    }

    /**
     * 页面统计的调用代码
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("WatingCallActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The swing restarts from the forward half on every focus gain, such as returning to this
        // page.
        if (hasFocus) {
            photoImage.startAnimation(forwardAnim);
        }
    }

    @Override
    protected void postResult(ProxyEntity entity) {
    }

    /**
     * 收到计数为1的事件时关闭页面
     * @param event
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        // The subscriber takes Object, so every posted event reaches it; only a CountEvent with a
        // count of exactly 1 closes the page, and all other events are ignored.
        if (event instanceof CountEvent) {
            int count = ((CountEvent) event).getCount();
            if (count == 1) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("WatingCallActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
