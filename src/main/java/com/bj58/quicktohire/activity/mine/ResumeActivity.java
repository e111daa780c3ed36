/*
 * Shows the signed-in user's resume. It requests the resume from ResumeApi with the login token,
 * and onResult hands a successful reply to showResume, which caches it in AppConfig.currentResume
 * and fills the basic details, personal details, job intent and work-experience list. Three panels
 * share the screen: the resume scroll view, the no-resume page and the no-network page; every
 * branch that switches panels sets all three, so only one is visible afterwards. Loads start from
 * initData, the retry button, onRetry, onNewIntent and any ScrollEvent posted on the EventBus.
 * onResume rebuilds the experience list from AppConfig.currentResume, so work experience that
 * ShowExperienceActivity stores there appears on return.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.WorkExperienceAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ExperienceItem;
import com.bj58.quicktohire.model.ResumeBean;
import com.bj58.quicktohire.model.WorkExperienceBean;
import com.bj58.quicktohire.model.eventbus.ScrollEvent;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.ListViewForScrollView;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener: bindListeners routes nine views here and onClick
 * dispatches on the view id.
 */
public class ResumeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    // 简历内容布局
    private ScrollView scrollView;
    // 用户名
    private TextView userNameText;
    // 年龄
    private TextView ageText;
    // 性别
    private TextView sexText;
    // 学历
    private TextView degreeText;
    // 编辑个人信息按钮
    private TextView editPersonalText;
    // 编辑基本信息按钮
    private TextView editBasicInfoText;
    // 现居地址
    private TextView liveAddressText;
    // 身高
    private TextView heightText;
    // 工作年限
    private TextView workLengthText;
    // 婚姻状态
    private TextView marriedText;
    // 籍贯
    private TextView nativeText;
    // QQ
    private TextView qqText;
    // 求职意向布局
    private LinearLayout jobIntentLayout;
    // 编辑求职意向按钮
    private TextView editJobIntentText;
    // 期望工作
    private TextView jobIntentText;
    // 期望月薪
    private TextView salaryText;
    // 工作地点
    private TextView workAddressText;
    // 求职状况
    private TextView workStatusText;
    // 添加求职意向布局
    private LinearLayout addJobIntentLayout;
    // 添加求职意向按钮
    private ImageView addJobIntentIcon;
    // 添加工作经验布局
    private LinearLayout addWorkExperienceLayout;
    // 添加工作经验按钮
    private ImageView addWorkExperienceIcon;
    // 编辑工作经验按钮
    private TextView editWorkExperienceText;
    // 工作经验列表
    private ListViewForScrollView workExperienceList;
    // 缺省页
    private LinearLayout noResumeLayout;
    private Button createResumeButton;
    // 无WiFi页
    private LinearLayout noWifiLayout;
    /**
     * Lives on the no-network page and reloads through loadResume, which checks the connection
     * again.
     */
    private Button retryButton;

    // 用户信息，用于获取登录凭证
    private UserPrefs userInfo;

    // 工作经历列表
    private List<ExperienceItem> experienceItems = null;
    /**
     * experienceItems stays null until showResume finds at least one work experience; onResume
     * uses that null check to decide whether to rebuild the list, and both fields are replaced
     * rather than reused on each rebuild.
     */
    private WorkExperienceAdapter experienceAdapter = null;

    // 简历服务类
    private ResumeApi resumeService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // userInfo and the EventBus registration are set up before super.onCreate runs; the
        // isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        userInfo = UserPrefs.getInstance(this);
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs when an intent is delivered to an already existing instance; the resume is reloaded
     * first so the screen reflects the server state instead of the values shown before.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 重新加载简历
        loadResume();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {

        // 已添加工作经验时恢复adapter
        if (experienceItems != null && null != AppConfig.currentResume
                && null != AppConfig.currentResume.workexp) {
            // Runs only after showResume has created experienceItems, which needs the loaded
            // resume to have had at least one work experience; the same list object is cleared and
            // refilled from AppConfig.currentResume.workexp, which other screens may have
            // overwritten.
            experienceItems.clear();
            List<WorkExperienceBean> weditems = AppConfig.currentResume.workexp;
            // Each WorkExperienceBean becomes an ExperienceItem with its month count formatted by
            // CommonUtils.formatWorkYears, the same mapping showResume uses, so a refreshed row
            // looks like a freshly loaded one.
            int numOfEx2 = weditems.size();
            for (int i = 0; i < numOfEx2; i++) {
                ExperienceItem experienceItem = new ExperienceItem(
                        weditems.get(i).expid, weditems.get(i).company,
                        weditems.get(i).jobname,
                        CommonUtils.formatWorkYears(weditems.get(i).workmonth),
                        weditems.get(i).desc);
                experienceItems.add(experienceItem);
            }
            // A new adapter is attached around the refilled list, and the scroll view then returns
            // to the top, as it does after showResume.
            experienceAdapter = new WorkExperienceAdapter(this,
                    experienceItems);
            workExperienceList.setAdapter(experienceAdapter);
            // ListView重置后，回弹到第一条
            scrollView.smoothScrollTo(0, 0);
        }

        // Page tracking starts after super.onResume and only when analytics is enabled; onPause
        // ends the same page name.
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("ResumeActivity");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_resume);
    }

    @Override
    protected void initViews() {
        // 适配kitkat++透明状态栏
        if (CommonUtils.isAtLeastKitKat()) {
            // From KitKat on, the placeholder bar at the top of the layout is stretched to the
            // status bar height so the content starts below the see-through status bar.
            LinearLayout ll_statusbar = (LinearLayout) findViewById(R.id.ll_resume_statusbar);
            LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) ll_statusbar
                    .getLayoutParams();
            statusParams.height = getStatusBarHeight();
            ll_statusbar.setLayoutParams(statusParams);
        }
        // 头部
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("我的简历");
        // 内容主体

        // 不包含无简历布局
        scrollView = (ScrollView) findViewById(R.id.sv_resume);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        ageText = (TextView) findViewById(R.id.tv_age);
        sexText = (TextView) findViewById(R.id.tv_sex);
        degreeText = (TextView) findViewById(R.id.tv_degree);

        editPersonalText = (TextView) findViewById(R.id.tv_edit_personal);
        editBasicInfoText = (TextView) findViewById(R.id.tv_edit_basic_info);
        liveAddressText = (TextView) findViewById(R.id.tv_live_address);
        heightText = (TextView) findViewById(R.id.tv_height);
        workLengthText = (TextView) findViewById(R.id.tv_work_length);
        marriedText = (TextView) findViewById(R.id.tv_married);
        nativeText = (TextView) findViewById(R.id.tv_native);
        qqText = (TextView) findViewById(R.id.tv_qq);

        jobIntentLayout = (LinearLayout) findViewById(R.id.ll_job_intent);
        editJobIntentText = (TextView) findViewById(R.id.tv_edit_job_intent);
        jobIntentText = (TextView) findViewById(R.id.tv_job_intent);
        salaryText = (TextView) findViewById(R.id.tv_salary);
        workAddressText = (TextView) findViewById(R.id.tv_work_address);
        workStatusText = (TextView) findViewById(R.id.tv_work_status);
        addJobIntentLayout = (LinearLayout) findViewById(R.id.ll_add_job_intent);
        addJobIntentIcon = (ImageView) findViewById(R.id.iv_add_job_intent);

        addWorkExperienceLayout = (LinearLayout) findViewById(R.id.ll_add_work_experience);
        addWorkExperienceIcon = (ImageView) findViewById(R.id.iv_add_work_experience);
        editWorkExperienceText = (TextView) findViewById(R.id.tv_edit_work_experience);
        workExperienceList = (ListViewForScrollView) findViewById(R.id.lv_work_experience);

        // 无简历布局
        noResumeLayout = (LinearLayout) findViewById(R.id.ll_no_resume_page);
        createResumeButton = (Button) findViewById(R.id.btn_create_resume);

        // 无WiFi布局
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_page);
        retryButton = (Button) findViewById(R.id.btn_trygaine);
    }

    @Override
    protected void bindListeners() {
        // Every view registered here is matched by a case in onClick; a view registered without a
        // case would fall through to default and do nothing.
        backButton.setOnClickListener(this);
        editPersonalText.setOnClickListener(this);
        editBasicInfoText.setOnClickListener(this);
        editJobIntentText.setOnClickListener(this);
        addJobIntentIcon.setOnClickListener(this);
        editWorkExperienceText.setOnClickListener(this);
        addWorkExperienceIcon.setOnClickListener(this);
        createResumeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intentToStartPage;
        // Each navigation case logs its analytics event only when enabled, then starts the target
        // screen with a source extra (create, alter, complete or add) that the target reads to
        // choose its mode, as ShowExperienceActivity does with add and alter.
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                onBackPressed();
                break;

            // 点击重试
            case R.id.btn_trygaine:
                // Retry goes back through loadResume, so with no connection the no-network page
                // simply stays up.
                loadResume();
                break;

            // 创建简历
            case R.id.btn_create_resume:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "wodejianli_chuangjian");
                }
                intentToStartPage = new Intent(this,
                        BasicInfoActivity.class);
                intentToStartPage.putExtra("source", "create");
                startActivity(intentToStartPage);
                break;

            // 编辑基本信息
            case R.id.tv_edit_personal:
            // Both edit links open BasicInfoActivity in alter mode and log the same event, while
            // the create button uses create mode.
            case R.id.tv_edit_basic_info:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "jianliyulan_xingming_bianji");
                }
                intentToStartPage = new Intent(this,
                        BasicInfoActivity.class);
                intentToStartPage.putExtra("source", "alter");
                startActivity(intentToStartPage);
                break;

            // 求职意向
            // 编辑求职意向
            case R.id.tv_edit_job_intent:
                // 从简历展示页跳转到求职意向页，编辑求职意向
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "jianliyulan_qiuzhiyixiang_bianji");
                }
                intentToStartPage = new Intent(this,
                        JobIntentActivity.class);
                intentToStartPage.putExtra("source", "alter");
                startActivity(intentToStartPage);
                break;

            // 添加求职意向
            case R.id.iv_add_job_intent:
                // 从简历展示页跳转到求职意向页，补全求职意向
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "jianliyulan_tianjiaqiuzhiyixiang");
                }
                intentToStartPage = new Intent(this,
                        JobIntentActivity.class);
                intentToStartPage
                        .putExtra("source", "complete");
                startActivity(intentToStartPage);
                break;

            // 工作经验
            // 编辑工作经验
            case R.id.tv_edit_work_experience:
                // 从简历展示页跳转到展示工作经验页，编辑工作经验
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "jianliyulan_gongzuojngyan_bianji");
                }
                intentToStartPage = new Intent(this,
                        ShowExperienceActivity.class);
                intentToStartPage.putExtra("source", "alter");
                startActivity(intentToStartPage);
                break;

            // 添加工作经验
            case R.id.iv_add_work_experience:
                // 从简历展示页跳转到添加工作经验页
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "jianliyulan_tianjiagongzuojingyan");
                }
                intentToStartPage = new Intent(this,
                        AddExperienceActivity.class);
                intentToStartPage.putExtra("source", "add");
                startActivity(intentToStartPage);
                break;

            default:
                break;

        }
    }

    @Override
    protected void initData() {
        // First load of the resume; retry, onRetry, onNewIntent and the ScrollEvent refresh all
        // issue the same getResume request.
        loadResume();
    }

    @Override
    protected void onRetry() {
        loadResume();
    }

    @Override
    protected void onResult(ProxyEntity result) {
        // Only the getResume action is handled here; its reply always dismisses the loading
        // indicator, including replies to the ScrollEvent refresh, which never showed one.
        String action = result.getAction();
        switch (action) {
            case "getResume":
                dismissLoading();
                // Error code 100 is the only value that reaches showResume; any other code, for
                // example 101, hides the resume and no-resume panels and shows the no-network page
                // with its retry button.
                if (100 == result.getErrorCode()) {
                    // The cast depends on ResumeApi placing a ResumeBean in the entity for the
                    // getResume action.
                    ResumeBean resume = (ResumeBean) result.getData();
                    showResume(resume);
                } else {
                    // 请求失败之后显示无wifi界面
                    scrollView.setVisibility(View.GONE);
                    noResumeLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("ResumeActivity");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // Bus响应函数
    @Subscribe
    public void onEventMainThread(Object event) {
        // Receives every posted object; only a ScrollEvent triggers a refresh, and any other event
        // is ignored.
        if (event instanceof ScrollEvent) {
            // 刷新页面
            if (null == resumeService) {
                // This refresh sends the same tokenized getResume request as loadResume but skips
                // the network check and the loading indicator; the reply still arrives in onResult
                // under the getResume action.
                resumeService = new ResumeApi(getHandler(),
                        this);
            }
            Map<String, String> reg = RequestParams.getBaseParams();
            reg.put("tok", CommonUtils.urlEncode(userInfo.getLoginToken()));
            resumeService
                    .getResume(RequestParams.getEncryptedParamsFromMap(reg));
        }
    }

    private void loadResume() {
        // ResumeApi is created once, on first use, and shared with the ScrollEvent refresh; it is
        // given this activity's handler, and its replies come back to onResult.
        if (null == resumeService) {
            resumeService = new ResumeApi(getHandler(),
                    this);
        }
        // 请求之前先判断网络是否连接，如果未连接需显示无wifi界面
        if (-1 == NetworkUtils.getNetworkType(this)) {
            // 无网络
            scrollView.setVisibility(View.GONE);
            // NetworkUtils.getNetworkType returning -1 is treated as no connection: no request is
            // sent, and the no-network page replaces both other panels.
            noResumeLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.VISIBLE);
        } else {
            // 有可用网络，获取用户简历
            showLoading("努力加载中...");
            // The login token is URL-encoded before it is added to the base parameters, and
            // RequestParams then encrypts the whole map for the request.
            Map<String, String> reg = RequestParams.getBaseParams();
            reg.put("tok", CommonUtils.urlEncode(userInfo.getLoginToken()));
            resumeService
                    .getResume(RequestParams.getEncryptedParamsFromMap(reg));
        }
    }

    private void showResume(ResumeBean resume) {
        // 保存当前简历信息
        AppConfig.currentResume = resume;
        // The resume is cached in AppConfig.currentResume before either branch, even when none
        // exists; a negative resumeid such as -1 shows the no-resume page with its create button,
        // while 0 or any positive id renders the full resume.
        if (0 > resume.resumeid) {
            // 无简历无记录
            scrollView.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.GONE);
            // 显示无简历界面
            noResumeLayout.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "wodejinali_yulan_kongbai");
            }
        } else {
            // 显示用户简历信息
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "wodejianli_yulan");
            }
            noWifiLayout.setVisibility(View.GONE);
            noResumeLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // 基本信息
            userNameText.setText(resume.realname);
            // Appending an empty string turns age into text; if an int were passed directly,
            // setText would read it as a string resource id.
            ageText.setText(resume.age + "");
            sexText.setText(resume.sexname);
            degreeText.setText(resume.educationname);

            // 个人信息
            // 现居地址
            String liveAddress = CommonUtils
                    .lastCsvItem(resume.currentplacename);
            liveAddressText.setText("现居住地：  " + liveAddress);
            // 身高
            if (resume.height > 0) {
                // A height of 0 or less shows the not-filled text instead of a number, so an unset
                // height never appears as 0 cm.
                heightText.setText("身        高：  " + resume.height + " cm");
            } else {
                heightText.setText("身        高：  未填写");
            }
            // 工作年限
            workLengthText.setText("工作年限：  " + resume.workyearname);
            // 婚姻状况
            marriedText.setText("婚姻状况：  " + resume.marriedname);
            // 籍贯
            nativeText.setText("籍        贯：  "
                    + CommonUtils.secondCsvItem(resume.nativename));
            // QQ
            qqText.setText("Q           Q：  " + resume.qq);

            // 求职意向
            if (hasJobIntent(resume)) {
                // The job-intent block counts as filled when hasJobIntent finds any of status, job
                // or salary set; otherwise the edit link and block are hidden and only the
                // add-intent row shows.
                addJobIntentLayout.setVisibility(View.GONE);
                editJobIntentText.setVisibility(View.VISIBLE);
                jobIntentLayout.setVisibility(View.VISIBLE);
                // 期望职位
                jobIntentText.setText("期望职位：  " + resume.expectjobname);
                // 期望月薪
                if (resume.expectsalary > 0) {
                    // The salary has its own not-filled fallback because the block can be shown
                    // with salary unset; for example jobstatus 2 with expectsalary 0 shows the
                    // block with the salary not filled.
                    salaryText.setText("期望月薪：  " + resume.expectsalary + " 元");
                } else {
                    salaryText.setText("期望月薪：  未填写");
                }
                // 工作地点
                String workAddress = CommonUtils
                        .lastCsvItem(resume.expectplacename);
                workAddressText.setText("工作地点：  " + workAddress);
                // 求职状态
                workStatusText.setText("求职状态：  " + resume.jobstatusname);
            } else {
                editJobIntentText.setVisibility(View.GONE);
                jobIntentLayout.setVisibility(View.GONE);
                addJobIntentLayout.setVisibility(View.VISIBLE);
            }

            // 工作经验
            if (null != resume.workexp && 0 != resume.workexp.size()) {
                // 显示工作经验列表
                addWorkExperienceLayout.setVisibility(View.GONE);
                // With at least one experience the list and edit link replace the add row;
                // experienceItems is created here, which is what later lets onResume refresh it.
                workExperienceList.setVisibility(View.VISIBLE);
                editWorkExperienceText.setVisibility(View.VISIBLE);
                int numOfEx = resume.workexp.size();

                experienceItems = new ArrayList<>();

                for (int i = 0; i < numOfEx; i++) {
                    WorkExperienceBean we2 = resume.workexp.get(i);
                    ExperienceItem e2 = new ExperienceItem(we2.expid,
                            we2.company, we2.jobname,
                            CommonUtils.formatWorkYears(we2.workmonth),
                            we2.desc);
                    experienceItems.add(e2);
                }

                experienceAdapter = new WorkExperienceAdapter(this,
                        experienceItems);
                workExperienceList.setAdapter(experienceAdapter);
                // Scrolls back to the top after the new adapter is attached, matching onResume.
                scrollView.smoothScrollTo(0, 0);

            } else {
                // 显示添加工作经验button
                workExperienceList.setVisibility(View.GONE);
                // A null or empty workexp leaves experienceItems as it was, so a list built by an
                // earlier load stays in memory while hidden.
                editWorkExperienceText.setVisibility(View.GONE);
                addWorkExperienceLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 判断是否有期望职位
    private boolean hasJobIntent(ResumeBean resume) {
        // Each of the three ids counts as set only when strictly positive: jobstatus 0, expectjob
        // 0 and expectsalary 3000 returns true, while all three at 0 returns false.
        boolean has = false;
        // 是否设置求职状态
        int jobstatus = resume.jobstatus;

        // 期望职位
        int expectjob = resume.expectjob;

        // 期望薪资
        int expectsalary = resume.expectsalary;

        // 已填写三项中的一项就需要显示已填写界面
        if (jobstatus > 0 || expectjob > 0 || expectsalary > 0) {
            has = true;
        }

        return has;
    }

}
