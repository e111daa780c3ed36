/*
 * Shows one job's details and lets the user favorite it, apply for it, or join its group chat.
 * onCreate reads the job id and requests the details. Every server response then comes back to
 * postResult, which picks the action by name and the outcome by error code, then updates the views
 * and the shared favorite, applied and chat-group collections in AppConfig. The apply button's
 * state depends on those collections, so it is refreshed when the details arrive and again once
 * both the applied-job list and the chat-group list have loaded after a login event. The favorite
 * icon and the picture carousel keep their state in fields of this activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.bj58.chat.group.GroupChatActivity;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.DensityUtils;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.view.AutoScrollViewPager;
import com.bj58.common.view.flowlayout.FlowGroupView;
import com.bj58.quicktohire.activity.mine.BasicInfoActivity;
import com.bj58.quicktohire.adapter.ImagePagerAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ChatGroupBean;
import com.bj58.quicktohire.model.JobDetailBean;
import com.bj58.quicktohire.model.JobListBean;
import com.bj58.quicktohire.model.eventbus.DurationEvent;
import com.bj58.quicktohire.model.eventbus.LoginEvent2;
import com.bj58.quicktohire.model.eventbus.SessionEvent;
import com.bj58.quicktohire.model.eventbus.TimestampEvent;
import com.bj58.quicktohire.model.eventbus.UpdateTimeEvent;
import com.bj58.quicktohire.request.ChatGroupRequest;
import com.bj58.quicktohire.request.FavoritesRequest;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 职位详细界面
 */
public class OpportunityDetailActivity extends BaseActivity implements
        View.OnClickListener {

    /** 返回按钮 */
    private ImageView backButton;
    /** 标题 */
    private TextView titleView;
    /** 收藏按钮 */
    private ImageView favoriteButton;
    /** 职位图片阅览器 */
    private AutoScrollViewPager introPager;
    /** 职位图片 */
    List<String> jobPictures;
    /** 图片点指示器 */
    private LinearLayout pointLayout;
    /** 职位名称 */
    private TextView jobView;
    /** 工资 */
    private TextView salaryView;
    /** 公司名称 */
    private TextView companyView;
    /** 招聘需求 */
    private FlowGroupView needLayout;
    /** 间隔线 */
    private View gapLine;
    /** 福利标签 */
    private FlowGroupView bonusLayout;
    /** 工作地址 */
    private RelativeLayout addressLayout;
    /** 工作地址 */
    private TextView addressView;
    /** 距离 */
    private TextView distanceView;
    /** 职位描述 */
    private TextView descriptionView;
    /** 公司介绍 */
    private TextView introView;
    /** 申请按钮 */
    private Button requestButton;
    /** 无网络时的页面 */
    private LinearLayout noWifiPage;
    /** 重试按钮 */
    private Button retryButton;
    /** 布局填充器 */
    private LayoutInflater inflater;
    /** 用户信息管理器 */
    private UserPrefs userManager;
    /** 当前图片页 */
    private int currentPage = 0;
    /** 职位纬度 */
    private String jobLat = "0";
    /** 职位经度 */
    private String jobLon = "0";
    /** 职位地址 */
    private String jobAddress = "";
    /** 职位及环信群信息加载标志 */
    private boolean jobListLoaded = false;
    /**
     * Set when the chat-group list response arrives; checkApplyState acts only once this flag and
     * jobListLoaded are both true.
     */
    private boolean chatGroupsLoaded = false;
    /** 职位ID */
    private long jobId = 0;
    /** 职位类型 */
    private int jobType = 2;
    /** 职位对应的环信组ID */
    private String groupChatId = "";
    /** 职位类型ID */
    private String cateId = "";
    /** 职位名称 */
    private String jobName = "";
    /** 直聊时间 */
    private long endInterviewTime =0 ;
    /** 详细页面 */
    private LinearLayout detailPage;

    /**
     * Used only to cancel a favorite, sending encrypted parameters; adding a favorite goes through
     * jobApi.
     */
    private FavoritesRequest favoriteApi;
    /**
     * Requests the job detail, adding a favorite, applying, and the applied and favorite lists;
     * postResult handles each response by its action name.
     */
    private JobApi jobApi;
    /**
     * Requests the chat-group list and joining a group, both with encrypted map parameters.
     */
    private ChatGroupRequest chatGroupApi;

    Handler handler = new OpportunityDetailHandler(OpportunityDetailActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing intent or a non-positive extra leaves jobId at 0, and the detail request below
        // is still sent with that id.
        if (null != intent && intent.getLongExtra("jobId", 0) > 0) {
            jobId = intent.getLongExtra("jobId", 0);
        }
        // Guarded so a second registration does not throw; onDestroy unregisters under the same
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userManager = UserPrefs.getInstance(this);
        favoriteApi = new FavoritesRequest(getCallbackHandler(), this);
        chatGroupApi = new ChatGroupRequest(getCallbackHandler(), this);

        this.jobApi = new JobApi(getCallbackHandler(), this);
        inflater = LayoutInflater.from(this);
        super.onCreate(savedInstanceState);
        showLoadingDialog("正在加载中，请稍后...");

        // The response arrives in postResult as action "getJobDetail", which hides the retry page
        // and fills the views.
        StringBuilder params = RequestParams.getBaseParamsString();
        params.append("jobid=").append(jobId);

        this.jobApi.getJobDetail(params.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopAutoScroll in onPause so the carousel does not advance while the page is
        // hidden.
        introPager.startAutoScroll();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("OpportunityDetailActivity");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_opportunity_detail);
    }

    @Override
    protected void initViews() {
        // On KitKat and later the placeholder bar is resized to the status bar height so the
        // content starts below it.
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBar = (LinearLayout) this.findViewById(R.id.ll_detail_statusbar);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            statusBar.setLayoutParams(layoutParams);
        }
        backButton = (ImageView) this.findViewById(R.id.iv_back);
        titleView = (TextView) this.findViewById(R.id.tv_title);
        favoriteButton = (ImageView) this.findViewById(R.id.right_img);

        backButton.setImageResource(R.drawable.detail_back_arrow);
        titleView.setText("职位详情");
        favoriteButton.setVisibility(View.VISIBLE);

        detailPage = (LinearLayout) findViewById(R.id.ll_detail_page);

        backButton = (ImageView) this.findViewById(R.id.iv_back);
        introPager = (AutoScrollViewPager) findViewById(R.id.vp_intro);
        pointLayout = (LinearLayout) findViewById(R.id.ll_point);
        jobView = (TextView) findViewById(R.id.tv_job);
        salaryView = (TextView) findViewById(R.id.tv_salary);
        companyView = (TextView) findViewById(R.id.tv_company);
        needLayout = (FlowGroupView) findViewById(R.id.fgv_corp_need);
        gapLine = this.findViewById(R.id.v_gap_line);
        bonusLayout = (FlowGroupView) findViewById(R.id.fgvBonus);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_work_address);
        addressView = (TextView) findViewById(R.id.tv_work_address_content);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        descriptionView = (TextView) findViewById(R.id.tv_jobdescription_content);
        introView = (TextView) findViewById(R.id.tv_corpintroduce_content);
        requestButton = (Button) findViewById(R.id.btn_request);

        noWifiPage = (LinearLayout) this.findViewById(R.id.ll_nowifi_page);
        retryButton = (Button) this.findViewById(R.id.btn_trygaine);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        requestButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            onBackPressed();
            break;

        case R.id.right_img:
            // Logged-in users toggle the favorite right away; guests are sent to login with
            // resource 2 and fromPage 4 so the login page knows it came from a favorite tap.
            boolean isLoggedIn = userManager.isLoggedIn();
            if (isLoggedIn) {
                // A network type of -1 is treated as offline: a toast is shown and no request is
                // sent.
                if (NetworkUtils.getNetworkType(context) == -1) {
                    ToastUtils.showToast(OpportunityDetailActivity.this, context.getResources()
                            .getString(R.string.no_net));
                    return;
                }
                toggleFavorite();
            } else {
                Intent intent = new Intent();
                intent.putExtra("resource", 2); // 2，收藏/登录
                intent.putExtra("fromPage", 4);
                intent.setClass(OpportunityDetailActivity.this,
                        CommonLoginActivity.class);
                startActivity(intent);
            }
            break;

        case R.id.rl_work_address: {
            if (AppConfig.analyticsEnabled) {
                Map<String, String> map = new HashMap<>();
                map.put("jobId", jobId + "");
                MobclickAgent.onEvent(this, "xiangqing_ditutubiao_dianji", map);
            }
            // The coordinates default to "0" and the address to an empty string until the job
            // detail has been bound.
            Intent intent = new Intent(this, MapLocationActivity.class);
            intent.putExtra("joblat", jobLat);
            intent.putExtra("joblon", jobLon);
            intent.putExtra("address", jobAddress);
            startActivity(intent);
            break;
        }

        // 立即申请
        case R.id.btn_request:
            if (NetworkUtils.getNetworkType(context) == -1) {
                ToastUtils.showToast(OpportunityDetailActivity.this, context.getResources()
                        .getString(R.string.no_net));
                return;
            }
            // The group, job, name and interview time are saved before the login check, so they
            // are already stored whichever branch runs next.
            FilterPrefs.setEmchatGroupId(groupChatId);
            FilterPrefs.setEmChatJobId(jobId);
            FilterPrefs.setEmChatJobName(jobName);
            FilterPrefs.setEmChatInterviewTime(endInterviewTime);
            if (userManager.isLoggedIn()) {
                // 已经申请过了，直接进入直聊会话
                if (CommonUtils.containsJobId(jobId)) {
                    Map<String, String> params = RequestParams.getBaseParams();
                    params.put("tok", UserPrefs.getInstance(context).getLoginToken());
                    params.put("username", FilterPrefs.getEmchatUserName());
                    params.put("groupid", groupChatId);

                    chatGroupApi.joinChatGroup(RequestParams.getEncryptedParamsFromMap(params));
                } else {
                    String workInfo = UserPrefs.getInstance(context).getBasicInfo();
                    // An empty value counts as level 0, which sends the user to fill in basic info
                    // first.
                    int infoLevel = Integer.parseInt(TextUtils.isEmpty(workInfo) ? "0" : workInfo);
                    // 若完善了基本信息继续；否则去完善信息
                    if (infoLevel > 0) {
                        if (AppConfig.analyticsEnabled) {
                            MobclickAgent.onEvent(context, "xiangqing_zaixianbaoming");
                        }
                        // Disabled to block repeated taps; postResult enables it again on a
                        // network or server failure, and on success for jobs whose type is not 2.
                        requestButton.setClickable(false);

                        StringBuilder params = RequestParams.getBaseParamsString();
                        params.append("tok=").append(
                                CommonUtils.urlEncode(userManager.getLoginToken()));
                        params.append("&jobid=").append(jobId);
                        params.append("&cityid=").append(
                                CommonUtils.urlEncode(FilterPrefs.getCityId()));
                        params.append("&cateid=").append(cateId);

                        this.jobApi.setRequestJob(params.toString());
                    } else {
                        // Passes the job's id, type and category so the basic-info page can carry
                        // on with this job; this page is finished.
                        Intent intent = new Intent();
                        intent.putExtra("source", "110");
                        intent.putExtra("jobId", jobId);
                        intent.putExtra("jobType", jobType);
                        intent.putExtra("cateId", cateId);
                        intent.setClass(OpportunityDetailActivity.this,
                            BasicInfoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("fromPage", 5);
                intent.setClass(OpportunityDetailActivity.this, CommonLoginActivity.class);
                startActivity(intent);
            }
            break;
        case R.id.btn_trygaine:
            showLoadingDialog("正在加载中，请稍后...");

            // The same request as in onCreate; postResult dismisses the loading dialog only on
            // failure paths.
            StringBuilder params = RequestParams.getBaseParamsString();
            params.append("jobid=").append(jobId);

            this.jobApi.getJobDetail(params.toString());
            break;

        }
    }

    @Override
    protected void initData() {
        // Only the ids already cached in AppConfig are checked here; a fresh list is fetched only
        // after a login event.
        if (AppConfig.favoriteJobIds != null && AppConfig.favoriteJobIds.contains(jobId)) {
            markFavorited();
        }
    }
    
    @Override
    protected void postResult(ProxyEntity proxyEntity) {
        // Error code 100 is success, 1000 gets a network message, and any other code a server
        // error. In each branch the action name is mapped to a local number first, and unmatched
        // names leave -1, which falls through the inner switch.
        if (100 == proxyEntity.getErrorCode()) { // 调取数据成功
            int postAction = -1;
            switch (proxyEntity.getAction()) {
            case "getJobDetail":
                postAction = 0;
                break;
            case "setFavorJob":
                postAction = 1;
                break;
            case "cancelFavorites":
                postAction = 2;
                break;
            case "setRequestJob":
                postAction = 3;
                break;
            case "getFavorJobList":
                postAction = 4;
                break;
            case "getRequestJobList":
                postAction = 5;
                break;
            case "getChatGroupList":
                postAction = 6;
                break;
            case "joinInChatGroup":
                postAction = 7;
                break;
            }
            switch (postAction) {
            case 0: // 获取职位详情
                JobDetailBean jobDetailBean = (JobDetailBean) proxyEntity
                        .getData();
                bindJobDetail(jobDetailBean);
                // 获取职位详情成功，显示详情信息页面，不显示无网络页面
                noWifiPage.setVisibility(View.GONE);
                detailPage.setVisibility(View.VISIBLE);
                 // Runs SendMessageRunnable 200 ms after the views are bound, through a new
                 // Handler rather than the handler field.
                 new Handler().postDelayed(new SendMessageRunnable(this), 200l);
                break;
            case 1: // 添加收藏
                ToastUtils.showToast(OpportunityDetailActivity.this, "收藏成功");
                List<JobListBean> favoriteJobList1 = (List<JobListBean>) proxyEntity
                        .getData();
                // The server returns the whole favorite list, so the cached ids are rebuilt from
                // it rather than just appended to.
                AppConfig.favoriteJobIds = collectJobIds(favoriteJobList1);
                markFavoriteAdded();
                EventBus.getDefault()
                        .post(new DurationEvent(jobId));// 更新收藏列表

                break;
            case 2: // 取消收藏
                ToastUtils.showToast(OpportunityDetailActivity.this, "已取消收藏");
                if (null != AppConfig.favoriteJobIds) {
                    // jobId is a long, so this removes the matching id by value, not an element at
                    // an index.
                    AppConfig.favoriteJobIds.remove(jobId);
                }
                markFavoriteRemoved();
                EventBus.getDefault().post(new TimestampEvent(jobId)); // 更新收藏列表

                break;
            case 3: // 申请职位
                List<JobListBean> requestJobList1 = (List<JobListBean>) proxyEntity
                        .getData();
                // The applied ids are replaced from the returned list, so later containsJobId
                // checks include this job.
                AppConfig.requestJobIds = CommonUtils.extractJobIds(requestJobList1);
                EventBus.getDefault()
                        .post(new UpdateTimeEvent(jobId));// 更新申请列表

                // For type 2 the button is final; for other types it switches to the join-group
                // text and becomes clickable, so the next tap takes the join branch in onClick.
                if (2 == jobType) {
                    markApplied();
                } else {
                    requestButton
                            .setText(R.string.join_in_group);
                    requestButton.setClickable(true);
                }
                int requestSize;
                if (null == requestJobList1 || requestJobList1.isEmpty()) {
                    requestSize = 0;
                    ToastUtils.showToast(OpportunityDetailActivity.this,
                            R.string.not_app_error);
                } else {
                    requestSize = requestJobList1.size();
                }
                UserPrefs manager = UserPrefs.getInstance(OpportunityDetailActivity.this);
                String workInfo1 = manager.getWorkInfo();
                // Users with info level above 0 go straight on. Otherwise they go on only after
                // more than 2 applications: with 3 applied jobs and level 0 the join path runs,
                // while with 1 the apply-tip dialog is shown.
                int infoLevel = Integer.parseInt(workInfo1);
                if (infoLevel > 0) {
                    if (2 == jobType) {
                        // Type 2 shows the join-group dialog; other types open ChatApplyActivity.
                        DialogUtils.showJoinGroupDialog(OpportunityDetailActivity.this);
                    } else {
                        Intent intent = new Intent(OpportunityDetailActivity.this,
                                ChatApplyActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (requestSize > 2) {
                        if (2 == jobType) {
                            DialogUtils.showJoinGroupDialog(OpportunityDetailActivity.this);
                        } else {
                            Intent intent = new Intent(OpportunityDetailActivity.this,
                                    ChatApplyActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        DialogUtils.showConfirmDialog(OpportunityDetailActivity.this,
                                R.string.dialog_apply, R.string.dialog_apply_tip,null);
                    }
                }

                break;
            case 4: // 获取收藏列表
                List<JobListBean> favoriteJobList = (List<JobListBean>) proxyEntity
                        .getData();
                // After a login the favorite list is fetched again, so the icon is set from the
                // fresh ids; it is only ever set to favorited here, never cleared.
                AppConfig.favoriteJobIds = collectJobIds(favoriteJobList);

                if (AppConfig.favoriteJobIds != null && AppConfig.favoriteJobIds.contains(jobId)) {
                    markFavorited();
                }
                break;
            case 5: // 获取申请列表
                List<JobListBean> requestJobList = (List<JobListBean>) proxyEntity
                        .getData();
                AppConfig.requestJobIds = CommonUtils.extractJobIds(requestJobList);
                // The applied list and the chat-group list can arrive in either order; each sets
                // its flag and calls checkApplyState, which acts only after the second.
                jobListLoaded = true;
                checkApplyState();
                break;
            case 6: // 获取群聊列表
                List<ChatGroupBean> chatGroupList1 = (List<ChatGroupBean>) proxyEntity.getData();
                // An empty or null list leaves the earlier AppConfig.chatGroups in place.
                if (null != chatGroupList1 && chatGroupList1.size() != 0) {
                    AppConfig.chatGroups = new HashSet<>();
                    AppConfig.chatGroups.addAll(chatGroupList1);
                }
                chatGroupsLoaded = true;
                checkApplyState();
                break;
            case 7: //加入群聊
                markApplied();
                // 将此群聊加入到会话列表
                ChatGroupBean chatGroup = new ChatGroupBean();
                chatGroup.hx_groupid = groupChatId;
                chatGroup.jobid = jobId;
                chatGroup.hx_groupname = jobName;
                chatGroup.endInterviewTime = endInterviewTime;
                if (null == AppConfig.chatGroups) {
                    AppConfig.chatGroups = new HashSet<>();
                }
                AppConfig.chatGroups.add(chatGroup);
                // 进入群聊聊天界面
                Intent intent = new Intent(context,GroupChatActivity.class);
                intent.putExtra("groupId", groupChatId);
                startActivity(intent);
                break;

            }
        } else if (1000 == proxyEntity.getErrorCode()) {
            // Error code 1000: a failed detail load shows the retry page, and a failed apply
            // enables the button again.
            int postAction = -1;
            switch (proxyEntity.getAction()) {
                case "getJobDetail":
                    postAction = 0;
                    break;
                case "cancelFavorites":
                    postAction = 1;
                    break;
                case "setRequestJob":
                    postAction = 2;
                    break;
            }
            switch (postAction) {
                case 0 :
                    dismissLoadingDialog();
                    // Swaps in the no-network page, whose retry button requests the details again.
                    detailPage.setVisibility(View.GONE);
                    noWifiPage.setVisibility(View.VISIBLE);
                    break;
                case 1 :
                    ToastUtils.showToast(OpportunityDetailActivity.this, "请检查网络设置");
                    break;
                case 2 :
                    requestButton.setClickable(true);
                    ToastUtils.showToast(OpportunityDetailActivity.this, "请检查网络设置");
                    break;
                default:
                    dismissLoadingDialog();
                    ToastUtils.showToast(OpportunityDetailActivity.this, "请检查网络设置");
                    break;
            }
        } else { // 调取数据失败
            // Any other error code: a failed apply enables the button again, and the rest dismiss
            // the loading dialog. Both show the same server-error toast.
            String action = proxyEntity.getAction();
            switch (action) {
                case "setRequestJob":
                    requestButton.setClickable(true);
                    ToastUtils.showToast(context,
                            "哟，服务器开小差了~~~");
                    break;
                default:
                    dismissLoadingDialog();
                    ToastUtils.showToast(context,
                            "哟，服务器开小差了~~~");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        introPager.stopAutoScroll();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("OpportunityDetailActivity");
            MobclickAgent.onPause(this);
        }
    }

    /**
     * 解除绑定
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
       if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof LoginEvent2) {
            if (2 == ((LoginEvent2) event).getLoginType()) {
                reloadJobStatus();
            }
        } else if (event instanceof SessionEvent) {
            markApplied();
        }
    }

    /**
     * 刷新收藏及申请状态
     */
    private void reloadJobStatus() {
        // 获取收藏及申请列表
        StringBuilder params = RequestParams.getBaseParamsString();
        params.append("tok=").append(CommonUtils.urlEncode(userManager.getLoginToken()));
        this.jobApi.getRequestJobList(params.toString());
        this.jobApi.getFavorJobList(params.toString());
        // 获取群聊列表
        Map<String, String> chatGroupParams = RequestParams.getBaseParams();
        chatGroupParams.put("tok", userManager.getLoginToken());
        chatGroupParams.put("username", FilterPrefs.getEmchatUserName());
        chatGroupApi.getChatGroupList(RequestParams.getEncryptedParamsFromMap(chatGroupParams));
    }

    /**
     * Copies the fields that later clicks need (category, type, group, name, interview time,
     * location), fills the views, sets up the carousel, and ends by updating the apply button for
     * the job's type.
     */
    private void bindJobDetail(JobDetailBean job) {
        cateId = job.cateid;
        jobType = job.type;
        groupChatId = job.groupChatId;
        jobName = job.jobname;
        endInterviewTime = job.endInterviewTime;
        jobLat = job.joblat;
        jobLon = job.joblon;
        jobAddress = job.address;
        jobView.setText(job.cate);
        salaryView.setText(job.salary + "元/月");
        companyView.setText(job.companyname);
        addJobNeeds(job);
        String address = job.address;
        if (!TextUtils.isEmpty(address)) {
            // Addresses of 16 characters or more are cut to 16 plus "... "; a 20-character address
            // shows its first 16. An empty address leaves the view's text unchanged.
            if (address.length() < 16) {
                addressView.setText(address);
            } else {
                addressView.setText(address.substring(0, 16) + "... ");
            }
        }
        String distance = CommonUtils.formatDistanceFromCurrent(job.joblat, job.joblon);
        // An empty distance string hides the distance view instead of showing a blank.
        if (TextUtils.isEmpty(distance)) {
            distanceView.setVisibility(View.GONE);
        } else {
            distanceView.setText(distance);
        }
        descriptionView.setText(job.jobdesc);
        introView.setText(job.corpintro);
        // With no pictures, jobPictures stays null and no page listener is attached, so
        // onPageSelected never divides by its size.
        if (null == job.jobpic || job.jobpic.length == 0) {
            introPager.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.detail_default_job));
        } else {
            this.jobPictures = new ArrayList<>();
            for (String url : job.jobpic) {
                jobPictures.add(url);
            }

            // Only two or more pictures get the looping adapter, 5-second auto-scroll, dot
            // indicators and page listener; a single picture is shown without looping or dots.
            if (jobPictures.size() > 1) {
                // 设置轮播图片
                ImagePagerAdapter adapter = new ImagePagerAdapter(this, jobPictures).setInfiniteLoop(true);
                introPager.setAdapter(adapter);
                introPager.setInterval(5000);
                // 生成图片指示点
                initIndicator();
                // 添加图片页面改变监听器
                introPager.setOnPageChangeListener(new OpportunityDetailActivity$MyOnPageChangeListener(this));
                // 轮播图片
                introPager.startAutoScroll();
            } else {
                ImagePagerAdapter adapter = new ImagePagerAdapter(this, jobPictures).setInfiniteLoop(false);
                introPager.setAdapter(adapter);
            }

        }

        // With no welfare tags the gap line is hidden; blank tags are skipped one by one.
        if (null == job.welfare || job.welfare.length == 0) {
            gapLine.setVisibility(View.GONE);
        } else {
            for (String tag : job.welfare) {
                if (!TextUtils.isEmpty(tag)) {
                    addBonusTag(tag);
                }
            }
        }

        updateApplyButton(jobType);
    }

    /**
     * Acts only if the job is already in the applied ids. Type 2 is marked applied at once; other
     * types are marked applied only when a chat group for the job exists, and otherwise show the
     * join-group text.
     */
    private void updateApplyButton(int type) {
        if (CommonUtils.containsJobId(jobId)) {
            if (2 == type) {
                markApplied();
            } else {
                if (CommonUtils.containsChatGroupJobId(jobId)) {
                    markApplied();
                } else {
                    requestButton.setText(R.string.join_in_group);
                }
            }
        }
    }

    /**
     * 提取收藏职位ID
     * @param jobList 申请、收藏职位列表
     * @return 收藏的职位id
     */
    private List<Long> collectJobIds(List<JobListBean> jobList) {
        // Keeps the list's order and any repeated ids.
        List<Long> jobIds = new ArrayList<>();
        for (int index = 0; index < jobList.size(); index++) {
            jobIds.add(Long.valueOf(jobList.get(index).id));
        }
        return jobIds;
    }

    /**
     * 给福利标签面板添加福利标签
     */
    private void addBonusTag(String tag) {
        TextView view = new TextView(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are given in dp and converted to pixels, so tags are the same size
        // on every screen density.
        int margin = DensityUtils.dip2px(this, 4);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.homepager_bonus_bg);
        view.setPadding(DensityUtils.dip2px(this, 10),
                DensityUtils.dip2px(this, 3), DensityUtils.dip2px(this, 10),
                DensityUtils.dip2px(this, 3));
        view.setText(tag);
        view.setTextSize(11);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#ff999999"));
        bonusLayout.addView(view);
        bonusLayout.requestLayout();
    }

    /**
     * 初始化指示点面板
     */
    private void initIndicator() {
        // These margins are raw pixels, unlike the dp-converted sizes in addBonusTag.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 3, 8, 3);
        // Cleared first so binding again does not add extra dots.
        pointLayout.removeAllViews();
        for (int index = 0; index < jobPictures.size(); index++) {
            ImageView pointImage = new ImageView(this);
            // The first dot starts highlighted, to match the pager's first page.
            if (index == 0) {
                pointImage
                        .setBackgroundResource(R.drawable.detail_scroll_circle_high);
            } else {
                pointImage
                        .setBackgroundResource(R.drawable.detail_scroll_circle_normal);
            }
            pointLayout.addView(pointImage, params);
        }
    }

    /**
     * 选择指示点
     *
     * @param currentIndex
     *            当前指示点位置
     */
    public void selectIndicator(int currentIndex) {
        // getChildAt returns null for an index with no dot, and then nothing changes and
        // currentPage keeps its old value. From page 0 to 2, dot 0 turns normal, dot 2 turns
        // highlighted, and currentPage becomes 2.
        View oldPoint = pointLayout.getChildAt(currentPage);
        View newPoint = pointLayout.getChildAt(currentIndex);
        if (null != oldPoint && null != newPoint) {
            ImageView oldPointImage = (ImageView) oldPoint;
            ImageView newPointImage = (ImageView) newPoint;
            oldPointImage
                    .setBackgroundResource(R.drawable.detail_scroll_circle_normal);
            newPointImage
                    .setBackgroundResource(R.drawable.detail_scroll_circle_high);
            currentPage = currentIndex;
        }
    }

    /**
     * 收藏或取消收藏职位
     */
    private void toggleFavorite() {
        StringBuilder params = RequestParams.getBaseParamsString();
        params.append("tok=").append(CommonUtils.urlEncode(userManager.getLoginToken()));
        params.append("&jobid=").append(jobId);

        // Adds the favorite when the cached ids lack this job and cancels it when they contain it;
        // if the cache is null neither request is sent.
        if (AppConfig.favoriteJobIds != null && !AppConfig.favoriteJobIds.contains(jobId)) {
            this.jobApi.setFavorJob(params.toString());

            if (AppConfig.analyticsEnabled) {
                Map<String, String> map = new HashMap<>();
                map.put("jobId", jobId + "");
                MobclickAgent.onEvent(context, "xiangqing_shoucang", map);
            }
        } else if (AppConfig.favoriteJobIds != null && AppConfig.favoriteJobIds.contains(jobId)) {
            this.favoriteApi.cancelFavorites(RequestParams
                    .getEncryptedParams(params.toString()));
            if (AppConfig.analyticsEnabled) {
                Map<String, String> map = new HashMap<>();
                map.put("jobId", jobId + "");
                MobclickAgent.onEvent(context, "xiangqing_quxiaoshoucang", map);
            }
        }
    }

    /**
     * 标记已收藏此职位
     */
    private void markFavorited() {
        favoriteButton.setImageResource(R.drawable.detail_collect_press);
    }

    /**
     * @param jobInfo
     *            要显示的招聘需求
     */
    private void addJobNeeds(JobDetailBean jobInfo) {
        // 已添加的需求条目数
        int needCount = 0;
        // 学历要求
        String educationName = jobInfo.educationName;
        // Each of the four requirements is added only when non-empty and not "不限" or "无要求";
        // needCount records whether any were added.
        if (!TextUtils.isEmpty(educationName)
                && !("不限".equals(educationName)) && !("无要求".equals(educationName))) {
            addNeedItem(R.drawable.detail_degree, educationName);
            needCount++;
        }

        // 工作经验要求
        String workyearname = jobInfo.workyearname;
        if (!TextUtils.isEmpty(workyearname)
                && !("不限".equals(workyearname)) && !("无要求".equals(workyearname))) {
            addNeedItem(R.drawable.detail_work_length, workyearname);
            needCount++;
        }

        // 年龄要求
        String agecondition = jobInfo.agecondition;
        if (!TextUtils.isEmpty(agecondition)
                && !("不限".equals(agecondition)) && !("无要求".equals(agecondition))) {
            addNeedItem(R.drawable.detail_age, agecondition);
            needCount++;
        }

        // 语言要求
        String languageName = jobInfo.languageName;
        if (!TextUtils.isEmpty(languageName)
                && !("不限".equals(languageName)) && !("无要求".equals(languageName))) {
            addNeedItem(R.drawable.detail_language, languageName);
            needCount++;
        }

        // With no requirement items the whole requirement layout is hidden.
        if (0 == needCount) {
            needLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加招聘需求条目
     *
     * @param leftIcon
     *            左边图标
     * @param contentText
     *            需求内容
     */
    private void addNeedItem(int leftIcon, String contentText) {
        // The parent is passed so the item gets its layout params, but attachToRoot is false, so
        // the item is added explicitly below.
        TextView item = (TextView) inflater.inflate(R.layout.tv_job_need,
                needLayout, false);
        Drawable drawable = getResources().getDrawable(leftIcon);
        item.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        item.setText(contentText);
        needLayout.addView(item);
        needLayout.requestLayout();
    }

    /**
     * 标记收藏成功
     */
    private void markFavoriteAdded() {
        favoriteButton.setImageResource(R.drawable.detail_collect_press);
    }

    /**
     * 标记已取消收藏
     */
    private void markFavoriteRemoved() {
        favoriteButton.setImageResource(R.drawable.detail_collect_normal);
    }

    /**
     * 标记已申请
     */
    private void markApplied() {
        // Disabling the click ends the apply flow; the button stays disabled once applied.
        requestButton.setClickable(false);
        requestButton.setBackgroundResource(R.color.request_btn_bg);
        requestButton.setTextColor(getResources().getColor(
                R.color.request_text_press));
        requestButton.setText(R.string.apply_already);
    }

    /**
     * 检查职位及关联群聊列表加载状态
     */
    private void checkApplyState() {
        // Waits until both lists have loaded after a login; then, like updateApplyButton for
        // non-type-2 jobs, an applied job with a chat group is marked applied and one without
        // shows the join-group text.
        if (true == jobListLoaded && true == chatGroupsLoaded) {
            if (CommonUtils.containsJobId(jobId)) {
                if (CommonUtils.containsChatGroupJobId(jobId)) {
                    markApplied();
                } else {
                    requestButton.setText(R.string.join_in_group);
                }

            }
        }
    }

}
