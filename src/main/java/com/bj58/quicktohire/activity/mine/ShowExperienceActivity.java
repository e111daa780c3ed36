/*
 * Lists the user's work experiences with an Add action in the title bar and a Done button in the
 * list footer. The source extra decides where the data comes from: "add" fetches the list through
 * ResumeApi and fills the adapter in onResult, also storing it in AppConfig.currentResume.workexp,
 * while "alter" builds the items from that cached list in prepareData and attaches them in
 * initData or onNewIntent. Any other source, including none, prepares nothing and the list stays
 * empty. Add opens AddExperienceActivity in add mode, and Done and back both leave through
 * onBackPressed.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.WorkExperienceAdapter2;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ExperienceItem;
import com.bj58.quicktohire.model.WorkExperienceBean;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShowExperienceActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;

    private TextView rightTextButton;

    // 工作经历列表
    private ListView experienceListView;
    /**
     * experienceItems and experienceAdapter are replaced as a pair by prepareData or onResult
     * rather than updated in place.
     */
    private List<ExperienceItem> experienceItems = null;
    private WorkExperienceAdapter2 experienceAdapter = null;
    private Button footerButton;

    // source
    private String source = "";

    // 简历的网络接口
    private ResumeApi resumeService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The source is read and the data prepared before super.onCreate runs, so in alter mode
        // the adapter already exists when initData attaches it.
        Intent sourceIntent = getIntent();
        if (null != sourceIntent) {
            source = sourceIntent.getStringExtra("source");
        }
        prepareData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance takes the new intent's source and prepares again; in alter mode the
        // rebuilt adapter is attached right here, and in add mode onResult attaches it once the
        // reply arrives.
        if (null != intent) {
            source = intent.getStringExtra("source");
        }
        prepareData();
        if ("alter".equals(source)) {
            experienceListView.setAdapter(experienceAdapter);
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_show_experience);
    }

    @Override
    protected void initViews() {
        // 适配kitkat++透明状态栏
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout ll_statusbar = (LinearLayout) findViewById(R.id.ll_showexperience_statusbar);
            LinearLayout.LayoutParams statusParams = (LinearLayout.LayoutParams) ll_statusbar
                    .getLayoutParams();
            statusParams.height = getStatusBarHeight();
            ll_statusbar.setLayoutParams(statusParams);
        }
        // 头部
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("工作经历");

        // The title bar's right-hand text view is turned into the Add button.
        rightTextButton = (TextView) findViewById(R.id.right_tv);
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setText("添加");

        // 内容主体
        experienceListView = (ListView) findViewById(R.id.lv_work_experience);
        // Header and footer are inflated without a parent and added to the list; the footer's
        // btn_success button is kept so it can share the back icon's click path.
        View headerView = LayoutInflater.from(this).inflate(
                R.layout.lv_headerview_work_experience, null, false);
        View footerView = LayoutInflater.from(this).inflate(
                R.layout.lv_footerview_work_experience, null, false);
        footerButton = (Button) footerView.findViewById(R.id.btn_success);
        experienceListView.addHeaderView(headerView);
        experienceListView.addFooterView(footerView);

    }

    @Override
    protected void bindListeners() {
        backButton.setOnClickListener(this);
        rightTextButton.setOnClickListener(this);
        footerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intentToStartPage;
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_success:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "gongzuojingyan_yulan_ok");// 工作经验 预览
                    // 完成
                }
                onBackPressed();
                finish();
                break;
            case R.id.right_tv:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(this, "gongzuojingyan_yulan_tianjia");// 工作经验 预览
                    // 添加
                }
                // Opens AddExperienceActivity in add mode; this list reloads only when a new
                // intent reaches onNewIntent, where source add triggers a new request.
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
        // Only alter mode attaches an adapter here; in add mode the list stays empty until the
        // getWorkExperience reply reaches onResult.
        if ("alter".equals(source)) {
            experienceListView.setAdapter(experienceAdapter);
        }
    }

    @Override
    protected void onResult(ProxyEntity result) {
        switch (result.getAction()) {
            case "getWorkExperience":
                dismissLoading();
                // On error code 100 the reply replaces AppConfig.currentResume.workexp, which
                // ResumeActivity reads back in onResume; any other code only dismisses the loading
                // indicator and leaves the list as it was.
                if (100 == result.getErrorCode()) {
                    // 保存工作经历
                    AppConfig.currentResume.workexp = (List<WorkExperienceBean>) result
                            .getData();
                    // parseExperiences returns null when the reply holds no list, and then the
                    // current adapter is kept.
                    experienceItems = parseExperiences(result);
                    if (null != experienceItems) {
                        experienceAdapter = new WorkExperienceAdapter2(
                                ShowExperienceActivity.this,
                                experienceItems);
                        experienceListView.setAdapter(experienceAdapter);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("ShowExperienceActivity");
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("ShowExperienceActivity");
            MobclickAgent.onPause(this);
        }
    }

    // 根据来源准备工作经历数据
    private void prepareData() {
        // Add mode sends a getWorkExperience request carrying the login token, handled later in
        // onResult under the getWorkExperience action.
        if ("add".equals(source)) {
            // 添加工作经验
            if (null == resumeService) {
                resumeService = new ResumeApi(getHandler(),
                        this);
            }
            showLoading("努力加载中，请稍候...");
            Map<String, String> reg = RequestParams.getBaseParams();
            // The token goes into the base parameters as stored, and RequestParams then encrypts
            // the whole map.
            reg.put("tok",
                    UserPrefs.getInstance(this).getLoginToken());
            resumeService
                    .getWorkExperience(RequestParams.getEncryptedParamsFromMap(reg));
        } else if ("alter".equals(source)) {
            // 修改工作经验
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "gongzuojingyan_yulan");// 工作经验 预览
            }
            // Alter mode reads the list that ResumeActivity.showResume cached in
            // AppConfig.currentResume; every bean becomes an ExperienceItem with its months
            // formatted by formatWorkYears.
            List<WorkExperienceBean> weditems = AppConfig.currentResume.workexp;
            experienceItems = new ArrayList<>();
            for (int i = 0; i < weditems.size(); i++) {
                WorkExperienceBean we2 = weditems.get(i);
                ExperienceItem e2 = new ExperienceItem(we2.expid, we2.company,
                        we2.jobname,
                        CommonUtils.formatWorkYears(we2.workmonth), we2.desc);
                experienceItems.add(e2);
            }
            // The adapter is only created here; initData or onNewIntent attaches it to the list.
            experienceAdapter = new WorkExperienceAdapter2(this,
                    experienceItems);
        }
    }

    // 解析经历列表
    private List<ExperienceItem> parseExperiences(ProxyEntity result) {
        // Returns null for a null data list and an empty list for an empty one; for example, two
        // beans give two items in the same order, with the month counts formatted by
        // formatWorkYears.
        List<ExperienceItem> retExperiences = null;

        List<WorkExperienceBean> expLists = (List<WorkExperienceBean>) result
                .getData();

        if (null != expLists) {
            retExperiences = new ArrayList<>();

            for (int i = 0; i < expLists.size(); i++) {
                WorkExperienceBean workex = expLists.get(i);
                ExperienceItem experex = new ExperienceItem(workex.expid,
                        workex.company, workex.jobname,
                        CommonUtils.formatWorkYears(workex.workmonth),
                        workex.desc);
                retExperiences.add(experex);
            }
        }

        return retExperiences;
    }
}
