/*
 * Shows the remaining free call minutes and animates an arc progress bar up to a maximum derived
 * from them. onCreate sends the free-time request, and postResult converts the returned seconds to
 * minutes, shows them, and either starts a Timer or shows the note page when none remain. The
 * timer's FreeTimeTask runs on a background thread and only posts a message to FreeTimeHandler.
 * That handler raises progress on its own thread and stops the timer after maxProgress. progress,
 * maxProgress, progressBar and handler are package-visible so these helper classes can share them.
 */
package com.bj58.quicktohire.activity.freetel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.view.ArcProgressBar;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.eventbus.TimeLeftBean;
import com.bj58.quicktohire.request.InterviewCallApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示当前剩余的免费通话时长
 * 剩余时长大于0时用定时器逐步推进弧形进度条，否则显示说明页面
 */
public class FreeTimeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 页头返回按钮
     */
    private ImageView backButton;
    /**
     * 页头显示标题
     */
    private TextView titleText;
    /**
     * 页头右上角图标（隐藏）
     */
    private ImageView rightImage;
    /**
     * 中间显示剩余时长的弧形进度条
     */
    ArcProgressBar progressBar;
    /**
     * 没有剩余时长时显示的说明页面
     */
    private LinearLayout notePage;
    /**
     * 剩余时长（分钟）
     */
    private TextView remainTimeText;

    /**
     * 剩余免费时长
     */
    private int freeTime = 0;
    /**
     * 进度条最大值，上限
     */
    int maxProgress = 0;
    /**
     * 定时器周期（毫秒）
     */
    private int period = 2;
    /**
     * 当前进度值
     */
    int progress = 0;

    /**
     * 免费时长接口请求
     */
    private InterviewCallApi timeRequest;
    /**
     * 定时器
     */
    private Timer timer;
    /**
     * 定时任务
     */
    private TimerTask timerTask;
    /**
     * 接收定时任务的消息，推进进度条
     */
    Handler handler = new FreeTimeHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            freeTime = intent.getIntExtra("freetime", 0);
        }
        freeTime = 40;
        // Six progress steps per minute, so 40 minutes gives a maxProgress of 240; postResult
        // recomputes this from the server value.
        maxProgress = freeTime * 6;
        // The reply to this request reaches postResult with the action "getFreeTime".
        timeRequest = new InterviewCallApi(getProxyHandler(), this);
        Map<String, String> map = RequestParams.getBaseParams();
        map.put("tok", UserPrefs.getInstance(this).getLoginToken());
        timeRequest.getFreeTime(RequestParams.getEncryptedParamsFromMap(map));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_free_time);
    }

    @Override
    protected void initView() {
        // On KitKat and later the placeholder layout takes the status bar's height, so the header
        // starts below the bar.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBarLayout = (LinearLayout) findViewById(R.id.ll_freetime_statusbar);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
            lp.height = getStatusBarHeight();
            statusBarLayout.setLayoutParams(lp);
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightImage = (ImageView) findViewById(R.id.right_img);
        rightImage.setVisibility(View.GONE);
        progressBar = (ArcProgressBar) findViewById(R.id.apb_time_circle);
        notePage = (LinearLayout) findViewById(R.id.ll_note_page);
        remainTimeText = (TextView) findViewById(R.id.tv_remain_time);
        titleText.setText("免费时长");
        rightImage.setImageResource(R.drawable.time_flag);
        rightImage.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        backButton.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The bar starts empty; the timer later raises it one step per tick.
        progressBar.setBgColor(getResources().getColor(R.color.time_circle_bg));
        progressBar.setBarStrokeWidth(30);
        progressBar.setProgress(0);
    }

    @Override
    protected void postResult(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "getFreeTime":
                // Only code 100 changes the page; any other code leaves the bar empty and the note
                // page hidden.
                if (entity.getErrorCode() == 100) {
                    // 接口返回秒数，这里换算为分钟
                    freeTime = ((TimeLeftBean) entity.getData()).timeLeft / 60;

                    remainTimeText.setText("" + freeTime);
                    // Integer division drops partial minutes: 150 seconds shows 2, and anything
                    // under 60 seconds gives 0, which shows the note page instead of starting the
                    // timer.
                    if (freeTime > 0) {
                        // For example, 2 minutes gives maxProgress 12, so the handler draws 12
                        // steps and stops the timer on the 13th message.
                        maxProgress = freeTime * 6;
                        startTimer();
                    } else {
                        notePage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 启动定时器，逐步推进进度条
     */
    public void startTimer() {
        // A fresh Timer and task are built on every start, because a cancelled Timer or TimerTask
        // cannot be scheduled again.
        initTimer();
        // The first tick comes after 450 ms, then one every period (2 ms); 240 steps therefore
        // take roughly half a second after that delay.
        timer.schedule(timerTask, 450, period);
    }

    /**
     * 初始化定时器类
     */
    private void initTimer() {
        timer = new Timer();
        timerTask = new FreeTimeTask(this);
    }

    /**
     * 结束定时器
     */
    public void stopTimer() {
        // Both references are set to null, so a repeated call does nothing and a later startTimer
        // builds new ones.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 页面统计的调用代码
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics run only when the app config enables them; onPause closes the same page
        // name.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("FreeTimeActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    /**
     * 页面统计的调用代码
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("FreeTimeActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
