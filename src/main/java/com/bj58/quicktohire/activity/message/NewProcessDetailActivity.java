/*
 * Shows one job-application process as a header above a list of recommended jobs. The header holds
 * the job, salary, state, and optional interview and work address rows. The process either arrives
 * whole as the "bean" extra, or only its "processId" arrives and the process is fetched with
 * getProcessDetail. When needSuggest is 1, recommendations are then fetched with
 * getRecommendJobList. Both replies return to handleResponse, keyed by action name, and fill
 * processBean, the header and the recommendJobs list that the adapter reads. Opening the screen
 * also lowers the shared unread count by one and posts the new value on the event bus. Tapping an
 * address row opens a map, and tapping the job row opens the job's detail.
 */
package com.bj58.quicktohire.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.opportunity.MapLocationActivity;
import com.bj58.quicktohire.activity.opportunity.OpportunityDetailActivity;
import com.bj58.quicktohire.adapter.RecommendJobAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.fragment.NewMessageFragment;
import com.bj58.quicktohire.model.JobBean;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.bj58.quicktohire.model.eventbus.PositionEvent;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.request.ProcessDetailApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewProcessDetailActivity extends BaseActivity implements View.OnClickListener {
    private ListView recommendListView;
    private TextView titleText;
    private TextView stateNameText;
    private TextView stateDescText;

    private RelativeLayout jobDescLayout;
    private TextView moneyText;
    private TextView jobNameText;
    private TextView feedbackTimeText;
    private TextView companyNameText;

    private LinearLayout interviewTimeLayout;
    private TextView interviewTimeText;

    private RelativeLayout interviewLayout;
    private TextView interviewAddressText;
    private RelativeLayout workLayout;
    private TextView workAddressText;

    private LinearLayout noDataLayout;
    private TextView recommendText;

    private TextView dotText;
    private ImageView arrowImage;

    private ImageView backButton;

    private View headerView;
    private RecommendJobAdapter recommendAdapter;

    private Intent intent;

    private ProcessDetailApi processRequest;
    private JobApi recommendRequest;

    private ProcessDoingBean processBean;
    private long processId;
    /**
     * Set to false when only an id was passed, so initView skips binding and leaves it to the
     * detail reply.
     */
    private boolean hasProcessBean = true;

    /**
     * Backing list handed to the adapter and appended to by replies, so notifyDataSetChanged must
     * follow each change.
     */
    List<JobBean> recommendJobs = new ArrayList<>();

    /**
     * Besides setting the layout, this creates headerView and sets hasProcessBean, and initView
     * reads both. This method must therefore run before initView.
     */
    @Override
    protected void initContentView() {
        this.setContentView(R.layout.activity_new_process_detail);

        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onEvent(context,"jincheng_xiangqing");
        }

        // The count is lowered only while it is above zero, so it never goes negative. The new
        // value is posted for PositionEvent subscribers.
        if( NewMessageFragment.unreadCount > 0 ) {
            NewMessageFragment.unreadCount--;
            de.greenrobot.event.EventBus.getDefault().post(new PositionEvent(NewMessageFragment.unreadCount));
        }

        recommendListView = (ListView) this.findViewById(R.id.process_detail_recommend_listview);
        headerView = View.inflate(this, R.layout.new_process_detail_header, null);
        // The header is added as non-selectable, and list positions count it, so the first
        // recommended job sits at position 1.
        recommendListView.addHeaderView(headerView, null, false);
        recommendAdapter = new RecommendJobAdapter(this, recommendJobs);

        recommendListView.setAdapter(recommendAdapter);

        Intent intent = getIntent();
        // A passed bean skips the detail request. A missing bean means a fetch by id, which falls
        // back to 0 when no id extra exists.
        processBean = (ProcessDoingBean) intent.getSerializableExtra("bean");
        if (processBean == null) {
            processId = intent.getLongExtra("processId", 0);
            hasProcessBean = false;

            Map<String, String> params = RequestParams.getBaseParams();
            params.put("tok", UserPrefs.getInstance(this).getLoginToken());
            // The id is sent as text; for example, 42 becomes "42".
            params.put("procid", "" + processId);

            showLoadingDialog("正在加载，请稍后...");
            processRequest = new ProcessDetailApi(getProxyHandler(), this);
            processRequest.getProcessDetail(RequestParams.getEncryptedParamsFromMap(params));

        } else {
            // Recommendations are requested only when needSuggest is 1. Otherwise there is no
            // request and no loading dialog.
            if( 1 == processBean.needSuggest ) {

                Map<String, String> params = RequestParams.getBaseParams();
                params.put("tok", UserPrefs.getInstance(this).getLoginToken());
                params.put("procid", "" + processBean.id);

                showLoadingDialog("正在加载，请稍后...");
                recommendRequest = new JobApi(getProxyHandler(), this);
                recommendRequest.getRecommendJobList(RequestParams.getEncryptedParamsFromMap(params));
            }
        }
    }

    @Override
    protected void initView() {
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBar = (LinearLayout) findViewById(R.id.ll_filter_statusbar);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            statusBar.setLayoutParams(layoutParams);
        }

        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("进程详情");

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new ProcessBackListener(this));

        noDataLayout = (LinearLayout) headerView.findViewById(R.id.process_detail_recommend_nodata);
        dotText = (TextView) headerView.findViewById(R.id.process_detail_tv_dian);
        recommendText = (TextView) headerView.findViewById(R.id.process_detail_recommend_tv);
        workLayout = (RelativeLayout) headerView.findViewById(R.id.process_detail_work_re);
        workAddressText = (TextView) headerView.findViewById(R.id.process_detail_work_address_tv);
        interviewLayout = (RelativeLayout) headerView.findViewById(R.id.process_detail_interview_re);
        interviewAddressText = (TextView) headerView.findViewById(R.id.process_detail_interview_address_tv);
        interviewTimeText = (TextView) headerView.findViewById(R.id.process_detail_interview_time_tv);
        stateDescText = (TextView) headerView.findViewById(R.id.process_detail_state_dec);
        stateNameText = (TextView) headerView.findViewById(R.id.process_detail_state_name);

        moneyText = (TextView) headerView.findViewById(R.id.process_detail_money);
        jobNameText = (TextView) headerView.findViewById(R.id.process_detail_job_name);
        feedbackTimeText = (TextView) headerView.findViewById(R.id.process_detail_feedback_time);
        companyNameText = (TextView) headerView.findViewById(R.id.process_detail_company_name);
        jobDescLayout = (RelativeLayout) headerView.findViewById(R.id.process_detail_jobdec_re);

        interviewTimeLayout = (LinearLayout) headerView.findViewById(R.id.process_detail_interview_time_ll);

        arrowImage = (ImageView) headerView.findViewById(R.id.process_detail_right);

        // The header views exist only after the lookups above, so binding waits until this point.
        // When the process is fetched, binding happens in handleResponse instead.
        if (hasProcessBean) {
            bindProcessData();
        }
    }

    /**
     * Copies the process fields into the header views. The interview and work rows are shown only
     * when their flag is the string "1", and hidden otherwise.
     */
    private void bindProcessData() {
        companyNameText.setText(processBean.cate);
        jobNameText.setText(processBean.companyname);
        feedbackTimeText.setText(processBean.processupdatetime);
        moneyText.setText(processBean.salary + "元/月");
        stateNameText.setText(processBean.processActionName);
        stateDescText.setText(processBean.processDesc);

        // A category of 14 or more characters shows the extra dot text. Nothing here hides it
        // again.
        if( processBean.cate.length() > 13 ){
            dotText.setVisibility(View.VISIBLE);
        }

        if("1".equals(processBean.showIntwInfo)) {
            interviewLayout.setVisibility(View.VISIBLE);
            interviewTimeText.setText(processBean.dInterviewTime);
            interviewAddressText.setText(processBean.interviewaddress);
        }else{
            interviewLayout.setVisibility(View.GONE);
        }

        if("1".equals(processBean.showCorpAddr)) {
            workLayout.setVisibility(View.VISIBLE);
            workAddressText.setText(processBean.workaddress);
        }else{
            workLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        interviewLayout.setOnClickListener(this);
        workLayout.setOnClickListener(this);
        jobDescLayout.setOnClickListener(this);
        // Item taps on the recommendation list go to a JobItemClickListener given this activity.
        recommendListView.setOnItemClickListener(new JobItemClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleResponse(ProxyEntity proxyEntity) {
        switch (proxyEntity.getAction()) {
            case "getRecommendJobList":
                // The loading dialog is dismissed on every recommendation reply. For an error code
                // other than 100, nothing else changes.
                dismissLoadingDialog();
                if (100 == proxyEntity.getErrorCode()) {
                    List<JobBean> data = (List<JobBean>) proxyEntity.getData();
                    // Null or empty data shows the no-data block under the recommend title and
                    // leaves the list as it was.
                    if (data == null || data.isEmpty()) {
                        recommendText.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        recommendAdapter.notifyDataSetChanged();
                    } else {
                        recommendText.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        recommendListView.setVisibility(View.VISIBLE);
                        // New jobs are appended to the shared list instead of replacing what it
                        // holds.
                        recommendJobs.addAll(data);
                        recommendAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "getProDetail":
                dismissLoadingDialog();
                if (100 == proxyEntity.getErrorCode()) {
                    // The fetched bean becomes processBean, so later taps read the server copy.
                    processBean = (ProcessDoingBean) proxyEntity.getData();
                    bindProcessData();
                    // This applies the same needSuggest rule as initContentView, but no loading
                    // dialog is shown for this second request.
                    if( 1 == processBean.needSuggest ) {

                        Map<String, String> params = RequestParams.getBaseParams();
                        params.put("tok", UserPrefs.getInstance(this).getLoginToken());
                        params.put("procid", "" + processBean.id);

                        recommendRequest = new JobApi(getProxyHandler(), this);
                        recommendRequest.getRecommendJobList(RequestParams.getEncryptedParamsFromMap(params));
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both address rows open the same map screen, passing the process's joblat, joblon and
        // cityname.
        switch (v.getId()) {
            case R.id.process_detail_interview_re:
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(context,"jincheng_xiangqing_ditudianji");
                }

                intent = new Intent(this, MapLocationActivity.class);
                intent.putExtra("joblat", processBean.joblat);
                intent.putExtra("joblon", processBean.joblon);
                intent.putExtra("address", processBean.cityname);
                startActivity(intent);
                break;
            case R.id.process_detail_work_re:
                if (AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(context,"jincheng_xiangqing_ditudianji");
                }

                intent = new Intent(this, MapLocationActivity.class);
                intent.putExtra("joblat", processBean.joblat);
                intent.putExtra("joblon", processBean.joblon);
                intent.putExtra("address", processBean.cityname);
                startActivity(intent);
                break;
            case R.id.process_detail_jobdec_re:
                // processBean is still null when the detail fetch has not returned yet, so the tap
                // is ignored.
                if( processBean == null ){
                    break;
                }
                // endInterviewTime is compared with the clock in milliseconds. An end time earlier
                // than now shows the expiry toast and stops here.
                if( processBean.endInterviewTime < System.currentTimeMillis() ){
                    ToastUtils.show(context,"该职位已过期");
                    break;
                }
                intent = new Intent(this, OpportunityDetailActivity.class);
                // The job id is passed to the detail screen as a Long extra under "jobId".
                intent.putExtra("jobId", Long.valueOf(processBean.infoid));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls run only when analytics is enabled. onPause ends the same page name that
        // onResume starts.
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageStart("NewProcessDetailActivity");
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            com.umeng.analytics.MobclickAgent.onPageEnd("NewProcessDetailActivity");
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }
}
