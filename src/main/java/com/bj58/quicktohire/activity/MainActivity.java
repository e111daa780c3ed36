package com.bj58.quicktohire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bj58.chat.group.domin.InviteMessage;
import com.bj58.chat.group.domin.User;
import com.bj58.chat.group.model.BaseChatHelper;
import com.bj58.chat.group.model.ChatHelper;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.request.ChatGroupRequest;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.fragment.ChanceFragment;
import com.bj58.quicktohire.fragment.JobCircleFragment;
import com.bj58.quicktohire.fragment.MineFragment;
import com.bj58.quicktohire.fragment.NewMessageFragment;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.model.JobListBean;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.model.eventbus.PositionEvent;
import com.bj58.quicktohire.model.eventbus.ResumeEvent;
import com.bj58.quicktohire.track.TrackManager;
import com.bj58.quicktohire.update.UpdateChecker;
import com.bj58.quicktohire.utils.BadgeView;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
    private FrameLayout contentPanel;
    private RadioButton opportunityTab;
    private RadioButton processTab;
    private RadioButton freetelTab;
    private Button messageButton;
    private RadioGroup tabGroup;
    public FragmentManager fragmentManager;
    ChanceFragment chanceFragment;
    NewMessageFragment messageFragment;
    MineFragment mineFragment;
    JobCircleFragment jobCircleFragment;
    View opportunityLine,processLine ,mineLine,freetelLine;

    UserPrefs loginHelper;
    private BadgeView badgeView;
    String tag = "MainActivity";
    private String chatType = "";

    private GroupEventListener groupChangeListener = null;

    private JobApi sessionService = null;

    private ChatGroupRequest reporter = null;

    private long lastBackPressTime = -1;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loginHelper = UserPrefs.getInstance(this);

        sessionService = new JobApi(getHandler(), this);
        reporter = new ChatGroupRequest(getHandler(), this);
        if (loginHelper.isLoggedIn()) {//取已有数据
            uploadToken();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        new TrackManager(this);
        TrackManager.start();
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initView() {

    	EventBus.getDefault().register(this);
        registerGroupListener();


        chanceFragment = ChanceFragment.newInstance(null, null);
        messageFragment = NewMessageFragment.newInstance(null, null);
        mineFragment = MineFragment.newInstance(null, null);
        jobCircleFragment =JobCircleFragment.newInstance(null,null);

        contentPanel = (FrameLayout) findViewById(R.id.contentPanel);
        opportunityTab = (RadioButton) findViewById(R.id.main_tab_opportunity);
        processTab = (RadioButton) findViewById(R.id.main_tab_process);
        opportunityLine = findViewById(R.id.v_opportunity_line);
        processLine = findViewById(R.id.v_process_line);
        mineLine = findViewById(R.id.v_mine_line);
        freetelLine = findViewById(R.id.v_freetel_line);

        tabGroup = (RadioGroup) findViewById(R.id.rgTab);
        freetelTab = (RadioButton) findViewById(R.id.main_tab_freetel);
        messageButton = (Button) findViewById(R.id.bt_show_message);
        badgeView = new BadgeView(this, messageButton);
        fragmentManager.beginTransaction().add(R.id.contentPanel, chanceFragment).commit();
        fragmentManager.beginTransaction().add(R.id.contentPanel, messageFragment).commit();
        fragmentManager.beginTransaction().add(R.id.contentPanel, mineFragment).commit();
        fragmentManager.beginTransaction().add(R.id.contentPanel, jobCircleFragment).commit();
        fragmentManager.beginTransaction().hide(messageFragment).commit();
        fragmentManager.beginTransaction().hide(mineFragment).commit();
        fragmentManager.beginTransaction().hide(jobCircleFragment).commit();

    }

    @Override
    protected void initListener() {

        freetelTab.setOnClickListener(this);

        tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    public void selectFreetelTab() {
        freetelTab.setChecked(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            chatType = intent.getStringExtra("chat");
            if ("chat".equals(chatType)) {
                processTab.setChecked(true);
            }
        }
        new UpdateChecker(this);
        UpdateChecker.checkUpdate();
    }

    @Override
    protected void onDataResult(ProxyEntity proxyEntity) {
        switch (proxyEntity.getAction()) {
            case "getRequestJobList":
                if (100 == proxyEntity.getErrorCode()) {
                    List<JobListBean> jobBeanList = (List<JobListBean>) proxyEntity.getData();
                    AppConfig.requestJobIds = CommonUtils.extractJobIds(jobBeanList);
                }
                break;
            case "getFavorJobList":
                if (100 == proxyEntity.getErrorCode()) {
                    List<JobListBean> jobBeanList = (List<JobListBean>) proxyEntity.getData();
                    AppConfig.favoriteJobIds = extractJobIds(jobBeanList);
                }
                break;
            case "getChatGroupList":
                if (100 == proxyEntity.getErrorCode()) {
                    List<ChatGroupBean> list = (List<ChatGroupBean>) proxyEntity.getData();
                    if (list != null && list.size() != 0) {
                        AppConfig.chatGroups = new HashSet<>();
                        AppConfig.chatGroups.addAll(list);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30:
                opportunityTab.setChecked(true);
                break;

            default:
                break;
        }
    }

    /**
     * 处理再按一次退出应用
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void handleBackPress() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 2000L) {
            lastBackPressTime = now;
            ToastUtils.show(this, R.string.click_again_exit_app);
        } else {
            AppConfig.currentPosition = -1;
            JobApi sessionService = new JobApi(getHandler(), this);
            sessionService.setPageNo(1);
            sessionService.setSessionFlag(false);
            finish();
            System.exit(0);
        }
    }
    //主界面信息更新
    public void updateBadge() {
        if(!TextUtils.isEmpty(UserPrefs.getInstance(this).getLoginToken())) {
            int count =  getUnreadCount() + messageFragment.getUnreadCount();
            if (count > 0) {
                badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
                badgeView.setText(count > 99 ? "99+" : count + "");
                badgeView.show();
            } else {
                badgeView.hide();
            }
        }
    }
    //获取聊天未读条数
    public  int getUnreadCount(){
        List<EMGroup> emGroups = EMGroupManager.getInstance().getAllGroups();
        int count = 0;
        for (int i = 0; i < emGroups.size(); i++) {
            String groupId = emGroups.get(i).getGroupId();
            count += EMChatManager.getInstance().getConversation(groupId).getUnreadMsgCount();
        }
        return count;
    }
    private void refreshMessages() {
        runOnUiThread(new MainUpdateTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onResume(MainActivity.this);
        }
        EMChatManager.getInstance().activityResumed();
        ((ChatHelper) ChatHelper.getInstance()).pushActivity(this);
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage,EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged});
        updateBadge();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage:
                EMMessage message = (EMMessage) event.getData();
                refreshMessages();
                break;
            case EventOfflineMessage:
                refreshMessages();
                break;
            case EventConversationListChanged:
                refreshMessages();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        ((ChatHelper) ChatHelper.getInstance()).popActivity(this);
        super.onStop();
    }


    private void registerGroupListener() {
        groupChangeListener = new GroupEventListener(this);
        EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);
    }

    void handleInvite(InviteMessage invite) {
        markNewFriendsUnread(invite);
        BaseChatHelper.getInstance().getNotifier().playNotification(null);
    }


    private void markNewFriendsUnread(InviteMessage invite) {
        User user = (User)((ChatHelper)BaseChatHelper.getInstance()).getContactList().get("item_new_friends");
        if (user.getUnreadMsgCount() == 0) {
            user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
        }
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof ResumeEvent) {
            badgeView.hide();
            AppConfig.requestJobIds = null;
            AppConfig.favoriteJobIds = null;
            AppConfig.chatGroups = null;

        } else if (event instanceof LoginEvent2) {           //登录成功刷新本地及服务器数据
            refreshMessages();
            int loginType = ((LoginEvent2) event).getLoginType();
            if (5 == loginType || 3 == loginType) {
                uploadToken();

            }
        } else if (event instanceof PositionEvent){
            refreshMessages();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            chatType = intent.getStringExtra("chat");
            if ("chat".equals(chatType)) {
                processTab.setChecked(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMChatManager.getInstance().unregisterEventListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPause(MainActivity.this);
        }
    }

    /**
     * 拉取求职意向、收藏职位及群聊列表
     **/
    private void uploadToken() {
        StringBuilder sBuilder = RequestParams.getBaseParamsString();
        sBuilder.append("tok=").append(CommonUtils.urlEncode(loginHelper.getLoginToken()));
        sessionService.getRequestJobList(sBuilder.toString());
        sessionService.getFavorJobList(sBuilder.toString());
        Map<String, String> map = RequestParams.getBaseParams();
        map.put("tok", loginHelper.getLoginToken());
        map.put("username", FilterPrefs.getEmchatUserName());
        reporter.getChatGroupList(RequestParams.getEncryptedParamsFromMap(map));
    }



    private List<Long> extractJobIds(List<JobListBean> jobs) {
        List<Long> list = new ArrayList<>();
        for (int i = 0, len = jobs.size(); i < len; i++) {
            list.add(jobs.get(i).id);
        }
        return list;
    }
}
