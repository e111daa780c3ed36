/*
 * Edits the user's job-search filter: an expected position picked from the profession list, a work
 * area picked from city areas, and an optional monthly salary. Before the base onCreate runs, it
 * requests the profession list if AppConfig has none cached, and the area list for the current
 * filter city. onResponse stores those replies and feeds the city picker. The form is filled from
 * FilterPrefs at start. On OK the form is validated and written back to FilterPrefs. A logged-in
 * user's choice is then sent to the server; otherwise JobListActivity opens with the new filter at
 * once. Pickers, the text watcher, the delayed dismiss task and the handler are separate
 * FilterIntent* classes constructed with this activity.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.model.IdNameBean;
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

public class FilterIntentActivity extends BaseActivity implements View.OnClickListener{

    private ImageView backButton;
    private TextView titleView;

    private RelativeLayout jobIntentLayout;
    /**
     * This view and the other fields declared without private are package-private, so other
     * classes in this package can reach them.
     */
    TextView jobIntentText;
    TextView noJobIntentText;
    private RelativeLayout workAddressLayout;
    TextView workAddressText;
    TextView noWorkAddressText;
    EditText salaryInput;
    TextView invalidSalaryText;
    private Button okButton;

    private UserPrefs userInfoStore = null;
    private ProfessionCityApi professionLoader= null;
    private ResumeApi jobIntentRequester= null;
    /**
     * Each non-empty getCityArea reply is appended here. The list is cleared only in
     * onActivityResult when a new city is chosen, and showCityPicker does nothing while it is
     * empty.
     */
    private List<CityListBean> cityList =
            new ArrayList<>();
    /**
     * Stays null until showCityPicker first runs. Keeping it lets a later area reply refresh the
     * open picker.
     */
    private CityPickerDialog cityPicker;

    /**
     * Starts empty, loads the saved id in restoreFormFields, and is sent as expectplace to the
     * server and as expectarea to the job list.
     */
    String selectedAreaId ="";
    String selectedAreaName;

    /**
     * Kept so onBackPressed can cancel a toast that is still on screen.
     */
    Toast toast = null;

    /**
     * Copied from the form on OK, so the updateAlterJobIntent reply, which arrives later, can open
     * the job list with the same values.
     */
    String jobName ="";
    String salary ="";

    Handler handler = new FilterIntentHandler(this);

    @Override
    public void onCreate(Bundle bundle) {

        final Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("fromPage", -1);
        }

        // Requests are started before super.onCreate, so they are in flight while the base class
        // builds the views.
        initRequests();

        super.onCreate(bundle);
    }

    private void initRequests(){
        userInfoStore = UserPrefs.getInstance(this);
        this.jobIntentRequester = new ResumeApi(getCallbackHandler(), this);
        // AppConfig.professionList is shared across screens and fetched only while null. The
        // getProfessionList reply fills it only on code 100.
        if(AppConfig.professionList == null) {
            professionLoader = new ProfessionCityApi(getCallbackHandler(), this);
            Map<String, String> params = RequestParams.getBaseParams();
            professionLoader.getProfessionList(RequestParams.getEncryptedParamsFromMap(params));
        }

        // Always requested for the city saved in FilterPrefs, with addall=1 and the login token.
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("cityid", FilterPrefs.getCityId());
        params.put("tok", userInfoStore.getLoginToken());
        params.put("addall","1");
        this.jobIntentRequester.getCityArea(RequestParams.getEncryptedParamsFromMap(params));

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_filter_intent);
    }

    @Override
    protected void initViews() {
        // Make room for the status bar when it is translucent
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_filter_intent_statusbar);

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout
                    .getLayoutParams();
            lp.height = getStatusBarHeight();
            linearLayout.setLayoutParams(lp);
        }

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("求职意向");
        jobIntentLayout = (RelativeLayout) findViewById(R.id.rl_job_intent);
        jobIntentText = (TextView) findViewById(R.id.tv_job_intent);
        noJobIntentText = (TextView) findViewById(R.id.tv_no_job_intent);
        workAddressLayout = (RelativeLayout) findViewById(R.id.rl_work_address);
        workAddressText = (TextView) findViewById(R.id.tv_work_address);
        noWorkAddressText = (TextView) findViewById(R.id.tv_no_work_address);
        salaryInput = (EditText) findViewById(R.id.et_expect_salary);
        invalidSalaryText = (TextView) findViewById(R.id.tv_invalid_salary);
        okButton = (Button) findViewById(R.id.btn_ok);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        jobIntentLayout.setOnClickListener(this);
        workAddressLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        salaryInput.addTextChangedListener(new FilterIntentTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.rl_job_intent: {
                showJobPicker();
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "qzyx_zhiwei");
                }
                break;
            }
            case R.id.rl_work_address: {
                showCityPicker();
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "qzyx_didian");
                }
                break;
            }
            case R.id.btn_ok: {
                if(validateForm()){
                    jobName = jobIntentText.getText().toString().trim();
                    salary = salaryInput.getText().toString().trim();
                    saveFilterPrefs(jobName, salary);
                    submitFilter(jobName, salary);
                }
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "qzyx_queding");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        restoreFormFields();
        // Set after the form is restored. showCityPicker and the area reply use this name to
        // preselect the current location.
        selectedAreaName = FilterPrefs.getCityName();
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        String action = response.getAction();
        switch (action) {
            case "getProfessionList": {
                int errCode = response.getErrorCode();
                // A failed reply leaves the list null, so showJobPicker keeps showing its network
                // message until a later screen loads it.
                if(100 == errCode) {
                    AppConfig.professionList = (List<IdNameBean>)response.getData();
                }
                break;
            }
            case "getCityArea": {
                int errCode = response.getErrorCode();
                if(100 == errCode) {
                    List<CityListBean> list = (List<CityListBean>)response.getData();
                    // An empty reply is ignored. If the picker was already opened, it is filled
                    // again with the whole accumulated list and the saved location.
                    if(!list.isEmpty()) {
                        cityList.addAll(list);
                        if(cityPicker != null) {
                            cityPicker.showProvinces(cityList);
                            cityPicker.setLocation(selectedAreaName);
                        }
                    }
                }
                break;
            }
            case "updateAlterJobIntent": {
                int errCode = response.getErrorCode();
                // Only code 100 keeps the user on this screen with a toast. Any other code, -102
                // included, still opens the job list and closes, using the filter already saved in
                // FilterPrefs.
                if(100 == errCode) {
                    showToast("修改成功！同步保存在简历中哦");
                }  else if(-102 == errCode){
                    openJobList(jobName, salary);
                    finish();
                } else {
                    openJobList(jobName, salary);
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("FilterIntentActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("FilterIntentActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(toast != null) {
            toast.cancel();
            toast = null;
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1000 carries the picked city's "name" and "id". This branch needs data and
        // cityPicker to be non-null. It drops the old areas and asks for the new city's areas, and
        // the getCityArea reply refills cityList and the picker.
        switch (resultCode) {
            case 1000: {
                Bundle bd = data.getExtras();
                selectedAreaName = bd.getString("name");
                String cityid = bd.getString("id");
                cityList.clear();
                cityPicker.setDefaultId(cityid);
                Map<String, String> params=RequestParams.getBaseParams();
                params.put("cityid",cityid);
                params.put("addall", "1");
                params.put("tok", userInfoStore.getLoginToken());
                this.jobIntentRequester.getCityArea(RequestParams.getEncryptedParamsFromMap(params));
                break;
            }
            default:
                break;
        }
    }

    private void restoreFormFields(){

        // The stored value "不限" is not copied into the field, so for that value the field stays
        // empty and validateForm asks for a position.
        if(!"不限".equals(FilterPrefs.getNewPositionFinal())){
            jobIntentText.setText(FilterPrefs.getNewPositionFinal());
        }

        // The area name and id are restored together, and only when a name is saved.
        if(!TextUtils.isEmpty(FilterPrefs.getFilterWorkAddressName())){
            workAddressText.setText(FilterPrefs.getFilterWorkAddressName());
            selectedAreaId=FilterPrefs.getFilterWorkAddressId();
        }

        String salary = FilterPrefs.getFilterExpectSalary();
        // A saved "0" is treated like an empty value, so the input stays blank. The cursor is
        // placed after the last digit.
        if(!TextUtils.isEmpty(salary) && !"0".equals(salary)){
            salaryInput.setText(salary);
            salaryInput.setSelection(salary.length());
        }
    }

    private void showJobPicker(){
        if(AppConfig.professionList != null) {
            createJobPicker("期望职位", buildJobNameList()).setOnItemPickedListener(new FilterIntentCitySelectCallback(this));
        } else {
            ToastUtils.showText(this, "请检查网络设置...");
        }
    }

    /**
     * Keeps professionList order, so each picker row lines up with the bean that findIdByName
     * later matches by name.
     */
    private ArrayList<String> buildJobNameList(){
        ArrayList<String> jobList = new ArrayList<>();
        for(IdNameBean idName : AppConfig.professionList) {
            jobList.add(idName.name);
        }
        return jobList;
    }

    private WheelPickerDialog createJobPicker(String title, ArrayList<String> list) {
        WheelPickerDialog pickerDialog = new WheelPickerDialog(this, title, list);
        Window dialogWindow = pickerDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);

        // The list must not be empty, since list.get(0) would throw; the first entry starts
        // selected.
        pickerDialog.setSelectedValue(list.get(0));
        pickerDialog.show();

        // Width is set after show() and stretches the dialog across the whole display.
        Display dis = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dis.getWidth();
        pickerDialog.getWindow().setAttributes(lp);
        return pickerDialog;
    }

    private void showCityPicker(){
        if(!cityList.isEmpty()) {
            // A new dialog is built on each tap and stored in cityPicker, which replaces the one
            // from the previous tap.
            cityPicker = new CityPickerDialog(
                    this, false);
            Window dialogWindow = cityPicker.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogAnim);
            cityPicker.setOnCityPickedListener(new FilterIntentSelectCallback(this));
            cityPicker.setOnCancelListener(new FilterIntentCancelListener(this));
            cityPicker.show();

            // These calls run after show(): the default city from FilterPrefs first, then the
            // province list, then the saved location name.
            cityPicker.setDefaultId(FilterPrefs.getCityId());
            cityPicker.showProvinces(cityList);
            cityPicker.setLocation(selectedAreaName);

        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one error label is shown per tap.
     * Salary is optional: an empty salary passes.
     */
    private Boolean validateForm(){
        Boolean isValid = true;

        if(TextUtils.isEmpty(jobIntentText.getText().toString().trim())){
            noJobIntentText.setVisibility(View.VISIBLE);
            isValid = false;
        } else
        if(TextUtils.isEmpty(workAddressText.getText().toString().trim())){
            noWorkAddressText.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            String salary = salaryInput.getText().toString().trim();
            if(!TextUtils.isEmpty(salary)){
                // For example, "5" fails with the 2-5 digit message, while "50" passes this check.
                if(salary.length() < 2) {
                    invalidSalaryText.setText("月薪为2-5位数");
                    invalidSalaryText.setVisibility(View.VISIBLE);
                    return false;
                }
                // A leading zero fails, so "05" and "0800" are rejected, but "800" passes.
                if('0' == salary.charAt(0)) {
                    invalidSalaryText.setText("请输入大于0的整数");
                    invalidSalaryText.setVisibility(View.VISIBLE);
                    return false;
                }
            }
        }
        return isValid;
    }

    private void saveFilterPrefs(String jobName, String salary) {
        FilterPrefs.setNewPositionFinal(jobName);
        // The id is "" when the profession list is not loaded or no entry has this name.
        FilterPrefs.setNewPositionId(findIdByName(AppConfig.professionList, jobName));
        FilterPrefs.setFilterWorkAddressName(workAddressText.getText().toString().trim());
        FilterPrefs.setFilterWorkAddressId(selectedAreaId);
        FilterPrefs.setFilterExpectSalary(salary);
    }

    private void submitFilter(String jobName, String salary){
        // Only a logged-in user's choice is sent to the server; otherwise the job list opens at
        // once and this screen closes.
        if(userInfoStore.isLoggedIn()) {
            Map<String, String> map = buildUpdateParams(jobName, salary);
            jobIntentRequester.updateJobIntent(RequestParams.getEncryptedParamsFromMap(map), "updateAlterJobIntent");
        } else {
            openJobList(jobName, salary);
            finish();
        }
    }


    private Map<String, String> buildUpdateParams(String jobName, String salary) {
        Map<String, String> extraParams = RequestParams.getBaseParams();
        extraParams.put("tok", userInfoStore.getLoginToken());
        // The server receives type "1" and an updateFields JSON string with the position id, the
        // area id and the salary text.
        extraParams.put("type", "1");

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("expectjob", findIdByName(AppConfig.professionList, jobName));
            jsonParam.put("expectplace", selectedAreaId);
            jsonParam.put("expectsalary", salary);
            extraParams.put("updateFields", jsonParam.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extraParams;
    }

    /**
     * Fixed filter "4" and order "0". Both cateid and expectcate hold the same looked-up position
     * id. This method does not close the activity; each caller calls finish() itself.
     */
    final void openJobList(String jobName, String salary) {
        Intent intent = new Intent(this, JobListActivity.class);
        intent.putExtra("filter", "4");
        intent.putExtra("order", "0");
        intent.putExtra("cateid",findIdByName(AppConfig.professionList,jobName));
        intent.putExtra("expectcate", findIdByName(AppConfig.professionList, jobName));
        intent.putExtra("expectarea", selectedAreaId);
        intent.putExtra("expectsalary", salary);
        intent.putExtra("jobIntent", "1");
        intent.putExtra("jobFrom", "全部职位");
        startActivity(intent);
    }

    /**
     * Linear scan where the first bean whose name matches wins. It returns "" for a null list or
     * no match. name must be non-null.
     */
    private String findIdByName(List<IdNameBean> list, String name){
        if(list != null) {
            for( IdNameBean bean : list) {
                if(name.equals(bean.name)) {
                    return bean.id;
                }
            }
        }
        return "";
    }

    private void showToast(String msg){
        // Stores the toast so onBackPressed can cancel it, then schedules
        // FilterIntentDismissRunnable on the handler after 1400 ms.
        toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        handler.postDelayed(new FilterIntentDismissRunnable(this), 1400);
    }

}
