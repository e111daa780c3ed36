/*
 * Lets a job seeker edit a job intent (desired position, work place, expected monthly salary and
 * job status) and send it to the server. onCreate reads the "source" and "workYear" extras and
 * fires requests for status options, the profession list and city areas before calling
 * super.onCreate. onProxyResult gets their replies by action name, caches options in AppConfig and
 * refreshes the city picker. applyModeLayout uses source to pick the visible submit button and to
 * prefill fields from FilterPrefs or AppConfig.currentResume. On submit the form is validated,
 * saved to FilterPrefs, turned into ids by name lookup and sent with an action tag that decides
 * where the screen goes next.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.model.IdNameBean;
import com.bj58.quicktohire.model.ResumeBean;
import com.bj58.quicktohire.model.ResumeConfigBean;
import com.bj58.quicktohire.model.eventbus.ScrollEvent;
import com.bj58.quicktohire.request.ProfessionCityApi;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.CityPickerDialog;
import com.bj58.quicktohire.view.WheelPickerDialog;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职意向页面
 */
public class JobIntentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvCreateIntentTip;
    private RelativeLayout rlJobIntent;
    TextView tvJobIntent;
    /**
     * The "No…" labels are error hints that validateForm makes visible for the first empty
     * required field.
     */
    TextView tvNoJobIntent;
    private RelativeLayout rlWorkAddress;
    TextView tvWorkAddress;
    TextView tvNoWorkAddress;
    EditText etExpectSalary;
    TextView tvInvalidSalary;
    private RelativeLayout rlJobStatus;
    TextView tvJobStatus;
    TextView tvNoJobStatus;
    private Button btnComplete;
    private Button btnSuccess;

    /**
     * Mode string compared against "create", "111", "alter" and "complete"; onCreate replaces it
     * with the "source" extra whenever the intent is non-null.
     */
    private String source = "create";
    /**
     * Work-year label from the launching intent; applyModeLayout falls back to
     * FilterPrefs.getUserWorkYear() when it is empty or absent.
     */
    private String workYear;
    /**
     * Created in loadInitialData; the profession requester is only created when
     * AppConfig.professionList is not yet cached.
     */
    private ResumeApi resumeRequester = null;
    private ProfessionCityApi professionRequester = null;

    /**
     * Filled by getCityArea replies and cleared in onActivityResult before a new city is
     * requested; showCityPicker does nothing while it is empty.
     */
    private List<CityListBean> cityList = new ArrayList<CityListBean>();
    /**
     * Location passed to the city picker's setLocation; set from FilterPrefs in initData and
     * replaced by a city returned to onActivityResult.
     */
    String cityName;
    /**
     * A new dialog is built on each showCityPicker call; getCityArea replies refresh it once it
     * exists.
     */
    private CityPickerDialog cityPickerDialog;
    /**
     * Id sent as "expectplace" and saved to prefs; it comes from FilterPrefs or the last
     * comma-separated entry of the resume's expectplace, else stays empty.
     */
    String expectPlaceId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the intent is null, source keeps its "create" default and workYear stays null.
        Intent intent = this.getIntent();
        if(intent!=null) {
            source = intent.getStringExtra("source");
            workYear = intent.getStringExtra("workYear");
        }
        // Requests go out before super.onCreate; each reply comes back later through onProxyResult
        // under its action name.
        this.loadInitialData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_job_intent);
    }

    @Override
    protected void initView() {
        // The placeholder view at the top gets the status bar's height only on KitKat and later;
        // on older versions it keeps its layout height.
        if(CommonUtils.isAtLeastKitKat()){
            LinearLayout llStatusBar = (LinearLayout) findViewById(R.id.ll_jobintent_statusbar);
            LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) llStatusBar.getLayoutParams();
            statusBarParams.height = getStatusBarHeight();
            llStatusBar.setLayoutParams(statusBarParams);
        }
        ivBack= (ImageView) findViewById(R.id.iv_back);
        tvTitle= (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("求职意向");

        tvCreateIntentTip = (TextView) findViewById(R.id.tv_create_intent_tip);
        rlJobIntent= (RelativeLayout) findViewById(R.id.rl_job_intent);
        tvJobIntent= (TextView) findViewById(R.id.tv_job_intent);
        tvNoJobIntent= (TextView) findViewById(R.id.tv_no_job_intent);
        rlWorkAddress= (RelativeLayout) findViewById(R.id.rl_work_address);
        tvWorkAddress= (TextView) findViewById(R.id.tv_work_address);
        tvNoWorkAddress= (TextView) findViewById(R.id.tv_no_work_address);
        etExpectSalary= (EditText) findViewById(R.id.et_expect_salary);
        tvInvalidSalary= (TextView) findViewById(R.id.tv_invalid_salary);
        rlJobStatus= (RelativeLayout) findViewById(R.id.rl_job_status);
        tvJobStatus= (TextView) findViewById(R.id.tv_job_status);
        tvNoJobStatus= (TextView) findViewById(R.id.tv_no_job_status);
        btnComplete= (Button) findViewById(R.id.btn_complete);
        btnSuccess= (Button) findViewById(R.id.btn_success);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        rlJobIntent.setOnClickListener(this);
        rlWorkAddress.setOnClickListener(this);
        rlJobStatus.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        btnSuccess.setOnClickListener(this);
        etExpectSalary.addTextChangedListener(new JobIntentTextWatcher(this));
    }

    @Override
    protected void initData() {
        // applyModeLayout reads and sets the views, so it relies on initView having already
        // assigned them.
        this.applyModeLayout();

        cityName = FilterPrefs.getSelectedCityName();
    }

    @Override
    public void onClick(View v) {
        // btn_complete and btn_success run the same validate, save and submit steps; they differ
        // only in analytics events and the action tag, which decides navigation in onProxyResult.
        switch (v.getId()){
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.rl_job_intent://期望职位
                this.showJobPicker();
                break;
            case R.id.rl_work_address://期望城市
                this.showCityPicker();
                break;
            case R.id.rl_job_status://求职状态
                this.showStatusPicker();
                break;
            case R.id.btn_complete://保存完成
                // On failure validateForm has already shown the matching hint, and nothing is
                // saved or sent.
                if(!this.validateForm()) return;
                // Prefs are written before the request, so they hold the entered values even if
                // the request later fails.
                this.saveJobIntent(tvJobIntent.getText().toString().trim(), etExpectSalary.getText().toString().trim());
                // The loading dialog is dismissed in onProxyResult for both update actions,
                // whatever the result.
                this.showLoadingDialog("正在提交信息，请稍后...");
                Map<String, String> completeParams = this.buildUpdateParams();
                this.resumeRequester.updateJobIntent(RequestParams.getEncryptedParamsFromMap(completeParams), "updateCreateJobIntent");

                // Only the "111" and "create" sources log an event for this button.
                if(AppConfig.analyticsEnabled) {
                    if ("111".equals(source)) com.umeng.analytics.MobclickAgent.onEvent(this, "baoming_youjingyan_qiuzhiyixiang_tianhaole");
                    else if("create".equals(source)) com.umeng.analytics.MobclickAgent.onEvent(this, "chuangjian_youjingyan_qiuzhiyixiang_tianhaole");
                }
                break;
            case R.id.btn_success://保存成功,提交到后台
                if(!this.validateForm()) return;
                this.saveJobIntent(tvJobIntent.getText().toString().trim(), etExpectSalary.getText().toString().trim());
                this.showLoadingDialog("正在提交信息，请稍后...");
                Map<String, String> alterParams = this.buildUpdateParams();
                this.resumeRequester.updateJobIntent(RequestParams.getEncryptedParamsFromMap(alterParams), "updateAlterJobIntent");

                // Each of the four known sources logs its own event; any other source logs none.
                if(AppConfig.analyticsEnabled) {
                    if ("111".equals(source)) com.umeng.analytics.MobclickAgent.onEvent(this, "baoming_wujingyan_qiuzhiyixiang_ok");
                    else if("create".equals(source)) com.umeng.analytics.MobclickAgent.onEvent(this, "chuangjian_wujingyan_qiuzhiyixiang_ok");
                    else if("alter".equals(source)) com.umeng.analytics.MobclickAgent.onEvent(this, "jianliyulan_bianjiqiuzhiyixiang_ok");
                    else if("complete".equals(source)) com.umeng.analytics.MobclickAgent.onEvent(this, "jianliyulan_tianjiaqiuzhiyixiang_ok");
                }
                break;
        }
    }

    @Override
    protected void onProxyResult(ProxyEntity data) {
        // Replies are dispatched by action name, and every branch treats error code 100 as
        // success.
        switch (data.getAction()) {
            case "getWorkStatus":
                if(100 == data.getErrorCode()){
                    ResumeConfigBean config = (ResumeConfigBean) data.getData();
                    List<ResumeConfigBean.Item> items = config.optionalItems;
                    if(items!=null){
                        // Only the first option group named "jobstatus" is cached; the labeled
                        // break leaves the loop right after it.
                        l1: for (ResumeConfigBean.Item item : items) {
                            if("jobstatus".equals(item.name)){
                                this.cacheWorkStatusOptions(item);
                                break l1;
                            }
                        }
                    }
                    // The first status is filled in only if the field is still empty, for example
                    // when options were not cached while applyModeLayout ran; a value from the
                    // resume or the picker is kept.
                    if(AppConfig.jobStatusOptions!=null && TextUtils.isEmpty(tvJobStatus.getText().toString().trim())){
                        tvJobStatus.setText(this.firstName(AppConfig.jobStatusOptions));
                    }
                }
                break;
            case "getProfessionList":
                if(100 == data.getErrorCode()){
                    // Cached globally, so later visits skip the profession request in
                    // loadInitialData.
                    AppConfig.professionList = (List<IdNameBean>) data.getData();
                }
                break;
            case "getCityArea":
                if(100 == data.getErrorCode()){
                    List<CityListBean> cityBeans = (List<CityListBean>) data.getData();
                    if(cityBeans!=null && cityBeans.size()>0) {
                        // Replies are appended, not swapped in; onActivityResult clears the list
                        // first when a new city is chosen. An existing picker is repopulated with
                        // the provinces and current location.
                        cityList.addAll(cityBeans);
                        if(cityPickerDialog!=null){
                            cityPickerDialog.showProvinces(cityList);
                            cityPickerDialog.setLocation(cityName);
                        }
                    }
                }
                break;
            case "updateAlterJobIntent":
                this.dismissLoadingDialog();
                if(100 == data.getErrorCode()){
                    // On success, "create" goes to ResumeCreateSuccessActivity with source "no"
                    // and every other source opens ResumeActivity; in both cases this screen
                    // finishes.
                    if("create".equals(source)){
                        Intent intent = new Intent(this, ResumeCreateSuccessActivity.class);
                        intent.putExtra("source","no");
                        this.startActivity(intent);
                    }else{
                        this.openActivity(this, ResumeActivity.class);
                    }
                    this.finish();
                }else{
                    // Any non-100 code shows a network toast and keeps the screen open so the user
                    // can submit again.
                    ToastUtils.show(this, "请检查网络设置");
                }
                break;
            case "updateCreateJobIntent":
                this.dismissLoadingDialog();
                if(100 == data.getErrorCode()){
                    // On success a ScrollEvent is posted, the work-info flag is saved as "1" and
                    // AddExperienceActivity opens with the source passed on; only "111" finishes
                    // this screen, so "create" stays on the back stack.
                    de.greenrobot.event.EventBus.getDefault().post(new ScrollEvent());
                    //设置已填写工作状态标识
                    UserPrefs.getInstance(this).setWorkInfo("1");
                    Intent intent = new Intent(this, AddExperienceActivity.class);
                    if("create".equals(source)) intent.putExtra("source","create");
                    else if("111".equals(source)) intent.putExtra("source", "111");
                    this.startActivity(intent);
                    if("111".equals(source)) this.finish();
                }else{
                    ToastUtils.show(this, "请检查网络设置");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same analyticsEnabled flag, so the
        // calls stay paired.
        if(AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("JobIntentActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("JobIntentActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode. Code 1000 carries the chosen city's "name" and
        // "id"; the list is cleared, the picker's default id set and areas requested for that
        // city, and the getCityArea reply then refills the picker.
        switch (resultCode){
            case 1000:
                Bundle bundle = data.getExtras();
                cityName = bundle.getString("name");
                String newCityId = bundle.getString("id");
                cityList.clear();
                cityPickerDialog.setDefaultId(newCityId);
                Map<String, String> cityParams = RequestParams.getBaseParams();
                cityParams.put("cityid",newCityId);
                cityParams.put("addall","1");
                cityParams.put("tok", UserPrefs.getInstance(this).getLoginToken());
                resumeRequester.getCityArea(RequestParams.getEncryptedParamsFromMap(cityParams));
                break;
        }
    }

    /**
     * 加载初始数据
     */
    private void loadInitialData(){
        // Status options and the profession list are requested only while their AppConfig caches
        // are null; city areas are always requested for the currently selected city with the login
        // token.
        if(resumeRequester==null) resumeRequester = new ResumeApi(this.getCallbackHandler(), this);
        if(AppConfig.jobStatusOptions==null){
            Map<String, String> jobstatusParams = RequestParams.getBaseParams();
            jobstatusParams.put("type","8");
            this.resumeRequester.getWorkStatus(RequestParams.getEncryptedParamsFromMap(jobstatusParams));
        }
        if(AppConfig.professionList==null){
            professionRequester = new ProfessionCityApi(this.getCallbackHandler(), this);
            Map<String, String> jobParams = RequestParams.getBaseParams();
            this.professionRequester.getProfessionList(RequestParams.getEncryptedParamsFromMap(jobParams));
        }
        Map<String, String> cityParams = RequestParams.getBaseParams();
        cityParams.put("cityid", FilterPrefs.getSelectedCityId());
        cityParams.put("tok", UserPrefs.getInstance(this).getLoginToken());
        cityParams.put("addall","1");
        this.resumeRequester.getCityArea(RequestParams.getEncryptedParamsFromMap(cityParams));
    }

    /**
     * 应用不同模式下的布局
     */
    private void applyModeLayout(){
        // Four modes: "create" and "111" choose the button by work year and prefill from prefs,
        // then the resume; "alter" fills from the resume only; "complete" prefills from prefs. Any
        // other source leaves the inflated layout untouched.
        if("create".equals(source) || "111".equals(source)){
            String yearStr = null;
            if(workYear!=null && !TextUtils.isEmpty(workYear)){
                yearStr = workYear;
            }else{
                yearStr = FilterPrefs.getUserWorkYear();
            }
            // Example: yearStr "应届生" hides btnComplete and shows btnSuccess, so submitting sends
            // "updateAlterJobIntent"; any other value, null included, shows btnComplete and sends
            // "updateCreateJobIntent".
            if("无经验".equals(yearStr) || "应届生".equals(yearStr)){
                btnComplete.setVisibility(View.GONE);
                tvCreateIntentTip.setVisibility(View.VISIBLE);
                btnSuccess.setVisibility(View.VISIBLE);

                if(AppConfig.analyticsEnabled) {
                    // Labeled block; break stat leaves it once the matching event is logged.
                    stat:{
                        if ("111".equals(source)){ com.umeng.analytics.MobclickAgent.onEvent(this, "baoming_wujingyan_qiuzhiyixiang"); break stat; }
                        else if("create".equals(source)){ com.umeng.analytics.MobclickAgent.onEvent(this, "chuangjian_wujingyan_qiuzhiyixiang"); break stat; }
                    }
                }
            }else{
                btnSuccess.setVisibility(View.GONE);
                tvCreateIntentTip.setVisibility(View.VISIBLE);
                btnComplete.setVisibility(View.VISIBLE);

                if(AppConfig.analyticsEnabled) {
                    stat:{
                        if ("111".equals(source)){ com.umeng.analytics.MobclickAgent.onEvent(this, "baoming_youjingyan_qiuzhiyixiang"); break stat; }
                        else if("create".equals(source)) { com.umeng.analytics.MobclickAgent.onEvent(this, "chuangjian_youjingyan_qiuzhiyixiang"); break stat; }
                    }
                }
            }
            //职位相关
            tvJobIntent.setText(FilterPrefs.getNewPositionFinal());
            //地点
            if(!TextUtils.isEmpty(FilterPrefs.getFilterWorkAddressName())){
                tvWorkAddress.setText(FilterPrefs.getFilterWorkAddressName());
                expectPlaceId = FilterPrefs.getFilterWorkAddressId();
            }
            //薪资
            String salary = FilterPrefs.getFilterExpectSalary();
            // A saved salary of "0" counts as unset and the field stays blank; otherwise the
            // cursor goes after the last digit.
            if(!TextUtils.isEmpty(salary) && !"0".equals(salary)) {
                etExpectSalary.setText(salary);
                etExpectSalary.setSelection(salary.length());
            }
            //求职状态
            if(AppConfig.jobStatusOptions!=null){
                tvJobStatus.setText(this.firstName(AppConfig.jobStatusOptions));
            }
            // A resume with resumeid of 0 or more overwrites the prefs values just set; its
            // position and place always replace them, while salary and status replace them only
            // when present.
            if(AppConfig.currentResume!=null && AppConfig.currentResume.resumeid>=0){
                this.fillFromResume();
            }
        }else if("alter".equals(source)){
            if(AppConfig.analyticsEnabled) com.umeng.analytics.MobclickAgent.onEvent(this, "jianliyulan_bianjiqiuzhiyixiang");
            tvCreateIntentTip.setVisibility(View.GONE);
            btnComplete.setVisibility(View.GONE);
            btnSuccess.setVisibility(View.VISIBLE);
            // In "alter" mode AppConfig.currentResume must be non-null, since fillFromResume reads its
            // fields without checking.
            this.fillFromResume();
        }else if("complete".equals(source)){
            // Same prefill as create mode, but with no work-year button choice, analytics event or
            // resume override.
            tvCreateIntentTip.setVisibility(View.GONE);
            btnComplete.setVisibility(View.GONE);
            btnSuccess.setVisibility(View.VISIBLE);
            tvJobIntent.setText(FilterPrefs.getNewPositionFinal());
            if(!TextUtils.isEmpty(FilterPrefs.getFilterWorkAddressName())){
                tvWorkAddress.setText(FilterPrefs.getFilterWorkAddressName());
                expectPlaceId = FilterPrefs.getFilterWorkAddressId();
            }
            String salary = FilterPrefs.getFilterExpectSalary();
            if(!TextUtils.isEmpty(salary) && !"0".equals(salary)) {
                etExpectSalary.setText(salary);
                etExpectSalary.setSelection(salary.length());
            }
            if(AppConfig.jobStatusOptions!=null){
                tvJobStatus.setText(this.firstName(AppConfig.jobStatusOptions));
            }
        }
    }

    /**
     * 取列表第一项的name
     */
    private String firstName(List<IdNameBean> list){
        // Returns the first entry's name, or "" for a null list; a non-null list must have at
        // least one entry.
        return list!=null? list.get(0).name:"";
    }

    /**
     * 填充表单项,从已有简历信息中
     */
    private void fillFromResume(){
        ResumeBean resume = AppConfig.currentResume;
        tvJobIntent.setText(resume.expectjobname);

        // Shows the place name returned by CommonUtils.lastCsvItem for the stored place-name
        // string.
        String placeName = CommonUtils.lastCsvItem(resume.expectplacename);
        tvWorkAddress.setText(placeName);

        // The salary becomes text by concatenation; a value that prints as "0" leaves the field as
        // it was.
        String expectSalary = resume.expectsalary + "";
        if(!TextUtils.isEmpty(expectSalary) && !"0".equals(expectSalary)) {
            etExpectSalary.setText(expectSalary);
            etExpectSalary.setSelection(expectSalary.length());
        }

        // An empty resume status keeps whatever status the field already holds.
        if(!TextUtils.isEmpty(resume.jobstatusname)) tvJobStatus.setText(resume.jobstatusname);
        if(resume.expectplace!=null){
            // Keeps the last comma-separated id, e.g. "a,b,c" gives "c"; a null expectplace leaves
            // expectPlaceId unchanged.
            String[] array = resume.expectplace.split(",");
            int size = array.length;
            if(size>0) expectPlaceId = array[size-1];
        }
    }

    /**
     * 缓存求职状态选项
     */
    private void cacheWorkStatusOptions(ResumeConfigBean.Item item){
        // Copies the config pairs into IdNameBean objects and replaces the global cache; with null
        // values the cache is left as it was, so loadInitialData requests again next time.
        if(item.values!=null){
            List<IdNameBean> list = new ArrayList<IdNameBean>();
            for (ResumeConfigBean.IdName idName : item.values) {
                IdNameBean bean = new IdNameBean();
                bean.id = idName.id;
                bean.name = idName.name;
                list.add(bean);
            }
            AppConfig.jobStatusOptions = list;
        }
    }

    /**
     * 显示职位选择器
     */
    private void showJobPicker(){
        // Does nothing until the profession list is loaded; the pick is handled by
        // JobIntentTextListener2.
        if(AppConfig.professionList!=null){
            WheelPickerDialog jobPicker = this.createOptionPicker("期望职位",this.buildJobNameList());
            jobPicker.setOnItemPickedListener(new JobIntentTextListener2(this));
        }
    }

    /**
     * 遍历职业item创建名称列表
     */
    private ArrayList<String> buildJobNameList(){
        ArrayList<String> list = new ArrayList<String>();
        for (IdNameBean option : AppConfig.professionList) {
            list.add(option.name);
        }
        return list;
    }

    /**
     * 显示城市选择器
     */
    private void showCityPicker(){
        // Opens only after a city-area reply has arrived; the dialog is shown first, then given
        // its default id, provinces and location.
        if(cityList!=null && cityList.size()>0) {
            cityPickerDialog = new CityPickerDialog(this, false);
            Window dialogWindow = cityPickerDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogAnim);
            cityPickerDialog.setOnCityPickedListener(new JobIntentSelectionListener(this));
            cityPickerDialog.setOnCancelListener(new JobIntentCancelListener(this));
            cityPickerDialog.show();
            //设定默认选择的城市
            cityPickerDialog.setDefaultId(FilterPrefs.getCityId());
            cityPickerDialog.showProvinces(cityList);
            cityPickerDialog.setLocation(cityName);
        }
    }

    /**
     * 显示求职状态选择器
     */
    private void showStatusPicker(){
        if(AppConfig.jobStatusOptions!=null){
            WheelPickerDialog statusPicker = this.createOptionPicker("求职状态", this.toNameList(AppConfig.jobStatusOptions));
            // Does nothing until status options are cached; the pick is handled by
            // JobIntentTextListener.
            statusPicker.setOnItemPickedListener(new JobIntentTextListener(this));
        }
    }

    /**
     * 取选择器实例
     */
    private WheelPickerDialog createOptionPicker(String title, ArrayList<String> itemList){
        // Bottom-anchored wheel dialog with the first item preselected, so itemList must be
        // non-empty. Its width is set to the display width after show().
        WheelPickerDialog dialog = new WheelPickerDialog(this,title,itemList);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        //设定默认项为首项
        String defaultItem = itemList.get(0);
        dialog.setSelectedValue(defaultItem);

        dialog.show();
        Display dis = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dis.getWidth();
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 取名称列表
     */
    private ArrayList<String> toNameList(List<IdNameBean> list){
        // Returns null for a null list; showStatusPicker checks for null before calling.
        ArrayList<String> nameList = null;
        if(list!=null){
            nameList = new ArrayList<String>();
            for(IdNameBean idName : list){
                nameList.add(idName.name);
            }
        }
        return nameList;
    }

    /**
     * 验证表单数据
     */
    private Boolean validateForm(){
        // Checks run in order and stop at the first failure, so one hint shows per attempt:
        // position, then place, then salary, then status.
        if(TextUtils.isEmpty(tvJobIntent.getText().toString().trim())){
            tvNoJobIntent.setVisibility(View.VISIBLE);
            if(AppConfig.analyticsEnabled) com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_qiwangzhiwei_kong");
            return false;
        }else if(TextUtils.isEmpty(tvWorkAddress.getText().toString().trim())){
            tvNoWorkAddress.setVisibility(View.VISIBLE);
            if(AppConfig.analyticsEnabled) com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_gongzuodidian_kong");
            return false;
        }else {
            String salaryThree = etExpectSalary.getText().toString().trim();
            // Salary is optional and empty passes. "5" fails the length check, "05" fails the
            // leading-zero check, and "3000" passes.
            if (!TextUtils.isEmpty(salaryThree)) {
                if(salaryThree.length() < 2){
                    tvInvalidSalary.setText("月薪为2-5位数");
                    tvInvalidSalary.setVisibility(View.VISIBLE);
                    if(AppConfig.analyticsEnabled) com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_qiwangyuexin_feifa");
                    return false;
                }else if('0' == salaryThree.charAt(0)){
                    tvInvalidSalary.setText("请输入大于0的整数");
                    tvInvalidSalary.setVisibility(View.VISIBLE);
                    return false;
                }
            }

            // Status is checked last, after the salary text is accepted.
            if(TextUtils.isEmpty(tvJobStatus.getText().toString().trim())){
                tvNoJobStatus.setVisibility(View.VISIBLE);
                return false;
            }
        }
        return true;
    }

    /**
     * 构建提交服务器的参数
     */
    private Map<String, String> buildUpdateParams(){
        // Sends base params, the login token, type "1" and an updateFields JSON string with four
        // keys. Ids are looked up from the visible names, and a name not found gives "". The
        // salary is sent as typed; if JSON building throws, updateFields is left out.
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(this).getLoginToken());
        params.put("type", "1");
        JSONObject updateFields = new JSONObject();
        try {
            String jobId = this.findIdByName(AppConfig.professionList, tvJobIntent.getText().toString().trim());
            updateFields.put("expectjob", jobId);
            updateFields.put("expectplace", expectPlaceId);
            updateFields.put("expectsalary", etExpectSalary.getText().toString().trim());
            String statusId = this.findIdByName(AppConfig.jobStatusOptions, tvJobStatus.getText().toString().trim());
            updateFields.put("jobstatus", statusId);
            params.put("updateFields", updateFields.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 取名字所对应的id
     */
    private String findIdByName(List<IdNameBean> list, String name){
        // Linear search where the first match wins; returns "" for a null list or no match, and
        // name must be non-null.
        if(list!=null){
            for (IdNameBean item : list) {
                if(name.equals(item.name)) return item.id;
            }
        }
        return "";
    }

    /**
     * 保存求职意向
     */
    private void saveJobIntent(String jobName, String salary){
        // Stores the entered values in FilterPrefs, which create and complete modes read to
        // prefill the form next time; the position id is resolved from its name.
        FilterPrefs.setNewPositionFinal(jobName);
        String jobId = this.findIdByName(AppConfig.professionList, jobName);
        FilterPrefs.setNewPositionId(jobId);
        FilterPrefs.setFilterWorkAddressName(tvWorkAddress.getText().toString().trim());
        FilterPrefs.setFilterWorkAddressId(expectPlaceId);
        FilterPrefs.setFilterExpectSalary(salary);
    }

}
