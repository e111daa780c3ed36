/*
 * Form for adding or editing one work-experience entry: company, a position picked from
 * AppConfig.professionList, a start–end period and a description. The source extra decides the
 * entry analytics, the tip, whether fields are prefilled from a cached entry, whether expid is
 * sent and which screen follows success. Submit validates the first three fields, shows a loading
 * dialog and sends the fields through ResumeApi; the "updateWorkExperience" reply arrives in
 * onProxyResult. The pickers and the company watcher get this activity, and the views and date
 * fields left package-private are open to them.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.IdNameBean;
import com.bj58.quicktohire.model.WorkExperienceBean;
import com.bj58.quicktohire.model.eventbus.ScrollEvent;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.DeletableEditText;
import com.bj58.quicktohire.view.SelectWorkYearDialog;
import com.bj58.quicktohire.view.WheelPickerDialog;
import com.prinera.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class AddExperienceActivity extends BaseActivity implements
        OnClickListener {

    private ImageView backView;
    private TextView titleView;
    private TextView tipView;
    /**
     * Package-private, like the other views and date fields without private, so listener classes
     * given this activity can reach them.
     */
    DeletableEditText companyEdit;
    /**
     * Hint revealed by validateInput when the company field is blank; noPositionView and
     * noOfficeTimeView play the same role for the next two fields.
     */
    TextView noCompanyView;
    private RelativeLayout positionLayout;
    TextView positionView;
    TextView noPositionView;
    private RelativeLayout officeTimeLayout;
    TextView officeTimeView;
    TextView noOfficeTimeView;
    private DeletableEditText workContentEdit;
    private Button submitButton;

    // "111"--从报名进入但已经有工作经验, "create"--从创建简历进入无工作经验,
    // "modify"--从编辑工作经验进入,"add"--从添加工作经验按钮进入
    private String source = "create";
    /**
     * Matched against expid when prefilling and sent as expid when source is "modify".
     */
    private String experienceId = "";

    /**
     * Built in onCreate with the activity's handler; the reply to updateWorkExperience is handled
     * in onProxyResult.
     */
    private ResumeApi expRequest = null;
    /**
     * Empty until an entry is prefilled or a period is picked; validateInput checks the shown
     * period text, not these fields, and both are sent exactly as stored.
     */
    String startDate = "";
    String endDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra makes source null; every check compares the literal with equals, so
            // null matches no branch, shows no tip, sends no expid and on success only finishes.
            source = intent.getStringExtra("source");
            experienceId = intent.getStringExtra("experienceId");
        }
        expRequest = new ResumeApi(getHandler(), this);
        // Entry event chosen by source; "add" logs none here.
        if (AppConfig.analyticsEnabled) {
            if ("create".equals(source)) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "chuangjian_gognzuojignyan");
            } else if ("111".equals(source)) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "baoming_youjingyan_tianjiejingyan");
            } else if ("modify".equals(source)) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "gongzuojingyan_bianji");
            }

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_experience);
    }

    @Override
    protected void initView() {
        // 状态栏占位高度处理
        if (CommonUtils.isAtLeastKitKat()) {
            // The spacer takes the status bar height; the cast assumes a LinearLayout parent in
            // activity_add_experience.
            LinearLayout addExpStatusBar = (LinearLayout) findViewById(R.id.ll_addexperience_statusbar);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addExpStatusBar
                    .getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            addExpStatusBar.setLayoutParams(layoutParams);
        }
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("工作经验");
        tipView = (TextView) findViewById(R.id.tv_add_experience_tip);
        companyEdit = (DeletableEditText) findViewById(R.id.det_company_name);
        noCompanyView = (TextView) findViewById(R.id.tv_no_company);
        positionLayout = (RelativeLayout) findViewById(R.id.rl_position);
        positionView = (TextView) findViewById(R.id.tv_position);
        noPositionView = (TextView) findViewById(R.id.tv_no_position);
        officeTimeLayout = (RelativeLayout) findViewById(R.id.rl_office_time);
        officeTimeView = (TextView) findViewById(R.id.tv_office_time);
        noOfficeTimeView = (TextView) findViewById(R.id.tv_no_office_time);
        workContentEdit = (DeletableEditText) findViewById(R.id.det_work_content);
        submitButton = (Button) findViewById(R.id.btn_success);

    }

    @Override
    protected void initListener() {
        backView.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        officeTimeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Company edits go to CompanyNameWatcher, which holds this activity.
        companyEdit.addTextChangedListener(new CompanyNameWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_position:
                showPositionPicker();
                break;
            case R.id.rl_office_time:
                showDatePicker();
                break;
            case R.id.btn_success:
                // Invalid input only reveals the first blank field's hint and nothing is sent.
                if (validateInput()) {
                    // 提示并上传
                    showLoadingDialog("正在提交信息，请稍后...");
                    Map<String, String> params = buildParams();

                    // The map goes through RequestParams.getEncryptedParamsFromMap before
                    // ResumeApi sends it; the loading dialog stays up until onProxyResult.
                    expRequest
                            .updateWorkExperience(RequestParams
                                    .getEncryptedParamsFromMap(params));
                    // Success events are logged on submit, before the server answers, so they
                    // count attempts rather than confirmed saves.
                    if (AppConfig.analyticsEnabled) {
                        if ("111".equals(source)) {
                            com.umeng.analytics.MobclickAgent.onEvent(this, "baoming_youjingyan_gongzuojingyan_ok");
                        } else if ("create".equals(source)) {
                            com.umeng.analytics.MobclickAgent.onEvent(this, "chuangjian_gongzuojingyan_ok");
                        } else if ("modify".equals(source)) {
                            com.umeng.analytics.MobclickAgent.onEvent(this, "gongzuojingyan_bianji_ok");
                        } else if ("add".equals(source)) {
                            com.umeng.analytics.MobclickAgent.onEvent(this, "jianliyulan_tianjiagongzuojingyan_ok");
                        }
                    }
                }
                break;
            case R.id.iv_back:
                onBackPressed();
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        updateTipVisibility();
    }

    @Override
    protected void onProxyResult(ProxyEntity entity) {
        // The action names the request this result belongs to; results for other actions are
        // ignored.
        switch (entity.getAction()) {
            case "updateWorkExperience":
                // 若上传信息成功，提示成功
                dismissLoadingDialog();
                // The dialog closes whatever the outcome; only error code 100 leads to
                // onSubmitSuccess, any other shows the network toast and keeps the form open for
                // another try.
                if (100 == entity.getErrorCode()) {
                    onSubmitSuccess();
                } else {
                    ToastUtils.show(this, "请检查网络设置");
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
            com.umeng.analytics.MobclickAgent.onPageStart("AddExperienceActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("AddExperienceActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    /**
     * 根据来源作tip的显示隐藏和基本信息的填充
     */
    private void updateTipVisibility() {
        // "create" and "111" show the tip, "modify" hides it and prefills, "add" hides it; any
        // other value leaves the tip as the layout set it.
        if ("create".equals(source) || "111".equals(source)) {
            tipView.setVisibility(View.VISIBLE);
        } else if ("modify".equals(source)) {
            tipView.setVisibility(View.GONE);
            fillFromExperience();
        } else if ("add".equals(source)) {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑的时候 从已有的工作经验中填充（简历列表或本page）
     */
    private void fillFromExperience() {
        // Only one list is searched: when workExperienceList is non-null, a miss there does not
        // fall back to currentResume.workexp. The first entry with a matching expid fills the
        // form; with no match the form stays blank.
        if (AppConfig.workExperienceList != null) {
            // 从本界面获取
            for (WorkExperienceBean experience : AppConfig.workExperienceList) {
                if (experienceId.equals(experience.expid)) {
                    companyEdit.setText(experience.company);
                    positionView.setText(experience.jobname);
                    workContentEdit.setText(experience.desc);
                    // Dates are kept as fields and shown as the period, so they can be sent back
                    // unchanged unless the date picker replaces them.
                    startDate = experience.startdate;
                    endDate = experience.enddate;
                    // Shown as "start ~ end", e.g. stored dates A and B read "A ~ B", which also
                    // satisfies validateInput's period check.
                    officeTimeView.setText(startDate + " ~ " + endDate);
                    return;
                }
            }
        } else {
            // 从简历列表获取
            for (WorkExperienceBean experience : AppConfig.currentResume.workexp) {
                if (experienceId.equals(experience.expid)) {
                    companyEdit.setText(experience.company);
                    positionView.setText(experience.jobname);
                    workContentEdit.setText(experience.desc);
                    startDate = experience.startdate;
                    endDate = experience.enddate;
                    officeTimeView.setText(startDate + " ~ " + endDate);
                    return;
                }
            }
        }
    }

    /**
     * 选择工作职位
     */
    private void showPositionPicker() {

        // Nothing opens while the profession list is null.
        if (AppConfig.professionList != null) {
            WheelPickerDialog positionPicker = createPicker("工作职位",
                    buildPositionNames());

            // The picker is already shown by createPicker; the picked name is handled by
            // AddExperienceTextListener.
            positionPicker
                    .setOnItemPickedListener(new AddExperienceTextListener(this));
        }
    }

    /**
     * 创建职位Dialog
     *
     * @param string 职位
     * @param data   职位名字
     */
    private WheelPickerDialog createPicker(String string, ArrayList<String> data) {
        // Builds a bottom-anchored, animated picker stretched to the display width, shows it and
        // returns it for the caller to attach a listener.
        WheelPickerDialog dialog = new WheelPickerDialog(this, string, data);
        Window wind = dialog.getWindow();
        wind.setGravity(Gravity.BOTTOM);
        wind.setWindowAnimations(R.style.dialogAnim);
        // Preselects the first name, so data must hold at least one entry.
        dialog.setSelectedValue(data.get(0));
        dialog.show();

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = wind.getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * 构建职位名字
     */
    private ArrayList<String> buildPositionNames() {
        ArrayList<String> positionNames = new ArrayList<String>();
        // Names keep professionList order and text, so getPositionId can map a picked name back to
        // its id.
        for (IdNameBean position : AppConfig.professionList) {
            positionNames.add(position.name);
        }
        return positionNames;
    }

    /**
     * 时间Dialog
     */
    private void showDatePicker() {

        SelectWorkYearDialog dialog = new SelectWorkYearDialog(this);
        final Window wind = dialog.getWindow();
        wind.setGravity(Gravity.BOTTOM);
        wind.setWindowAnimations(R.style.dialogAnim);
        // Both ends start at month 01 of the current year, e.g. in year Y the picker opens on Y/01
        // to Y/01.
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        dialog.updateSelection(String.valueOf(curYear), "01",
                String.valueOf(curYear), "01");
        dialog.show();
        // The chosen range goes to ExperienceRangeListener, which holds this activity.
        dialog.setOnWorkYearSelectedListener(new ExperienceRangeListener(this));

        // Stretches the dialog window to the full display width.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * 输入的校验
     */
    private Boolean validateInput() {
        // Checks company, then position, then period, each after trim, stopping at the first blank
        // one; only that field's hint is shown and an analytics error event is logged.
        boolean result = true;
        if (TextUtils.isEmpty(companyEdit.getText().toString().trim())) {
            noCompanyView.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_gognsimingcheng_kong");
            }

            return false;
        } else if (TextUtils.isEmpty(positionView.getText().toString().trim())) {
            noPositionView.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_gongzuozhiwei_kong");
            }

            return false;
        } else if (TextUtils.isEmpty(officeTimeView.getText().toString().trim())) {
            noOfficeTimeView.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                com.umeng.analytics.MobclickAgent.onEvent(this, "baocuo_zaizhishijain_kong");
            }

            return false;
        }
        return result;
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", UserPrefs.getInstance(this).getLoginToken());

        params.put("updateFields", buildUpdateFields());

        return params;
    }

    /**
     * 上传简历所用
     */
    private String buildUpdateFields() {
        // Company and description are URL-encoded as UTF-8 before going into the JSON, so a space
        // becomes "+" and Chinese characters become percent-escaped bytes.
        JSONObject updateFiled = new JSONObject();
        try {
            // expid is sent only for "modify"; every other source sends the fields without it.
            if ("modify".equals(source)) {
                updateFiled.put("expid", experienceId);
            }
            updateFiled.put("company",
                    URLEncoder.encode(companyEdit.getText().toString().trim(),
                            "utf-8"));
            // job carries the position id looked up from the shown name, "" if no name matches.
            updateFiled.put("job",
                    getPositionId(positionView.getText().toString().trim()));

            updateFiled.put("startdate", startDate);
            updateFiled.put("enddate", endDate);
            updateFiled.put("desc",
                    URLEncoder.encode(
                            workContentEdit.getText().toString().trim(),
                            "utf-8"));

        } catch (JSONException e) {
            // Errors are only logged; the JSON built up to that point is still returned.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return updateFiled.toString();
    }

    /**
     * 获取职位名字和职位Id的映射
     *
     * @param jobName 职位名字
     * @return 职位Id
     */
    private String getPositionId(String jobName) {
        // Linear exact-name search; returns "" when the list is null or no name matches, e.g. a
        // prefilled jobname no longer in professionList.
        if (AppConfig.professionList != null) {
            for (IdNameBean positionData : AppConfig.professionList) {
                if (jobName.equals(positionData.name))
                    return positionData.id;
            }
        }
        return "";
    }

    private void onSubmitSuccess() {
        // Next screen depends on source; finish() runs in every case, so an unknown or null source
        // just closes the form.
        if ("create".equals(source) || "111".equals(source)) {
            // 从创建简历或者报名进入：进入简历创建成功页面
            Intent intent = new Intent(this, ResumeCreateSuccessActivity.class);
            intent.putExtra("source", "has");
            startActivity(intent);
        } else if ("modify".equals(source)) {
            // 从修改工作经验进入：进入工作经验页面
            Intent intent = new Intent(this, ShowExperienceActivity.class);
            intent.putExtra("source", "add");
            startActivity(intent);
        } else if ("add".equals(source)) {
            // 从添加工作经验进入：进入工作经验页面
            EventBus.getDefault().post(new ScrollEvent());
            // The ScrollEvent goes to default EventBus subscribers before the list screen opens.
            Intent intent = new Intent(this, ShowExperienceActivity.class);
            intent.putExtra("source", "add");
            startActivity(intent);
        }
        finish();
    }
}
