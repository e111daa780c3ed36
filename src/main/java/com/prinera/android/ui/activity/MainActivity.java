/*
 * Shows the home screen: a pull-to-refresh job list whose header holds a job-summary block and an
 * ad banner. initListener needs the views found in initView, then ends by calling loadData, which
 * posts three load-request events. The results come back as events to the onEventMainThread
 * handlers, which fill the header and the adapter and turn on pull-from-start. The consultant
 * dialog starts a confirm screen with request code 1001, and an OK result from that screen becomes
 * a call-request event. A version-check event shows either a blocking update dialog or a
 * dismissible one.
 */
package com.prinera.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.banner.AdInfo;
import com.prinera.android.common.banner.HomeHeaderView;
import com.prinera.android.common.banner.OnAdItemClickListener;
import com.prinera.android.common.banner.Position;
import com.prinera.android.common.push.XiaoMiPushReceiver;
import com.prinera.android.common.util.ActivityRouter;
import com.prinera.android.common.util.NetworkUtil;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.data.model.JobSummary;
import com.prinera.android.data.model.VersionInfo;
import com.prinera.android.logic.event.HomeEvents;
import com.prinera.android.logic.event.HomeEvents.EventCallPhoneFailed;
import com.prinera.android.logic.event.HomeEvents.EventCallPhoneRequest;
import com.prinera.android.logic.event.HomeEvents.EventCallPhoneSuccess;
import com.prinera.android.logic.event.HomeEvents.EventHomeHeaderLoaded;
import com.prinera.android.logic.event.HomeEvents.EventJobListLoaded;
import com.prinera.android.logic.event.HomeEvents.EventLoadHomeJobs;
import com.prinera.android.logic.event.VersionEvents.EventLoadHomeRequest;
import com.prinera.android.logic.event.VersionEvents.EventVersionChecked;
import com.prinera.android.ui.adapter.JobListAdapter;
import com.prinera.android.ui.adapter.LoadingStateView;
import com.prinera.android.ui.dialog.CommonDialog.Builder;
import com.prinera.android.ui.toast.ToastUtil;
import com.prinera.android.ui.view.homepage.HomeHeaderLayout;
import com.prinera.android.ui.view.pullrefresh.NotifyingScrollListener;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshBase;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页职位列表
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * 统计埋点的页面标识名称
     */
    public static String PAGE_NAME = "mainActivity";

    private TextView moreTv;

    private ImageView personalCenterIv;

    /**
     * Pull-to-refresh wrapper around the job ListView; its refresh mode stays DISABLED until the
     * first header or list result arrives.
     */
    private PullToRefreshListView jobListView;
    private JobListAdapter jobListAdapter;
    private ArrayList<JobSummary> jobSummaries;
    /**
     * Header row added to the list in initListener; it holds both the more link and the ad banner.
     */
    private HomeHeaderLayout headerLayout;
    private HomeHeaderView headerView;
    /**
     * Empty-state view shared with the list; it is switched to STATE_EMPTY when a job result comes
     * back empty.
     */
    private LoadingStateView loadingStateView;
    private ImageView hasInvitedIv;
    View kefuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化小米推送
        XiaoMiPushReceiver.init("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // PersonalCenterActivity writes "0" to this key when the invitation box is opened, so the
        // badge hides on the next resume here.
        SharedPreferences sp = getSharedPreferences("current_data", MODE_PRIVATE);
        String pushBadgeOff = sp.getString("pushinvite_off", "0");
        // Only the exact string "1" shows the badge; a missing key defaults to "0" and hides it.
        if (!TextUtils.isEmpty(pushBadgeOff) && pushBadgeOff.equals("1")) {
            // Needs hasInvitedIv to be already found by initView.
            hasInvitedIv.setVisibility(View.VISIBLE);
        } else {
            hasInvitedIv.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
        hasInvitedIv = (ImageView) findViewById(R.id.hasInvitedIv);
        TextView titleTv = (TextView) findViewById(R.id.titleTv);
        titleTv.setText("示例快招");
        findViewById(R.id.backIv).setVisibility(View.GONE);
        personalCenterIv = (ImageView) findViewById(R.id.otherTv);
        kefuView = findViewById(R.id.iv_kefu);
        jobListView = (PullToRefreshListView) findViewById(R.id.lv_jobs);
        ((ListView) jobListView.getRefreshableView()).setDivider(null);
        ((ListView) jobListView.getRefreshableView()).setDividerHeight(0);
        // Inflated with no parent because it is attached later as a list header view in
        // initListener.
        headerLayout = (HomeHeaderLayout) getLayoutInflater().inflate(R.layout.layout_home_header, null);
        moreTv = (TextView) headerLayout.findViewById(R.id.tv_more);
        headerView = (HomeHeaderView) headerLayout.findViewById(R.id.header_layout);
        headerView.setOnAdItemClickListener(new OnAdItemClickListener() {
            @Override
            public void onItemClick(Position position, AdInfo adInfo, int index) {
                ContentValues values = new ContentValues();
                values.put("url", adInfo.getUrl());
                ActivityRouter.openUrl(MainActivity.this, values);
            }
        });
        // The banner stays hidden until a header event brings a non-empty ad list.
        headerView.setVisibility(View.GONE);
        // Records a statistics event with an empty parameter map each time the view is built.
        com.prinera.android.common.stat.StatHelper.onEvent("100000000786000700000001", new HashMap<String, String>());
    }

    @Override
    public final void initListener() {
        // All three clickable views share this activity's onClick, which tells them apart by
        // object identity.
        personalCenterIv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        jobListView.setOnScrollStateListener(new NotifyingScrollListener.OnScrollStateListener() {

            @Override
            public void onScrollStateChanged(boolean visible, boolean isTop) {
            }
        });
        ((ListView) jobListView.getRefreshableView()).addHeaderView(headerLayout);
        // Passes the jobSummaries field, which this class never assigns; the real summaries are
        // set later by the header-loaded handler.
        headerLayout.setJobSummaries(jobSummaries);
        // Pulling stays off while nothing is loaded; both result handlers switch the mode to
        // PULL_FROM_START.
        jobListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Both refresh callbacks are empty, so a pull gesture shows the spinner but posts no new
        // request.
        jobListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        jobListAdapter = new JobListAdapter(this);
        loadingStateView = new LoadingStateView();
        jobListView.setLoadingStateView(loadingStateView);
        jobListView.setScrollingWhileRefreshingEnabled(false);
        jobListView.setOnItemClickListener(this);
        kefuView.setOnClickListener(this);
        // Called last, so every view and listener is in place before any result event can arrive.
        loadData();
    }

    /**
     * Static and touches no fields: it only posts request events, and the loading happens in
     * whatever subscribers handle them.
     */
    public static void loadData() {
        // 通过事件总线发起首页所需的各项请求
        EventBus.getDefault().post(new EventLoadHomeRequest());
        EventBus.getDefault().post(new EventLoadHomeJobs());

        EventBus.getDefault().post(new HomeEvents.EventLoadJobList());
    }

    @Override
    public void onClick(View v) {
        if (v == personalCenterIv) {
            com.prinera.android.common.stat.StatHelper.onEvent("100000000786000800000010", new HashMap<String, String>());
            ActivityRouter.open(this, "personalCenterActivity", null);
        } else if (v == moreTv) {
            // 全部职位列表
            com.prinera.android.common.stat.StatHelper.onEvent("100000000786001300000010", new HashMap<String, String>());
            ContentValues values = new ContentValues();
            // Opens the full job list with an empty value set, unlike the personal center link,
            // which passes null.
            ActivityRouter.open(this, "allJobListActivity", values);
        } else if (v == kefuView) {
            com.prinera.android.common.stat.StatHelper.onEvent("100000000786001400000010", new HashMap<String, String>());
            Builder dialogBuilder = new Builder(this);
            dialogBuilder.setStyle(2);
            dialogBuilder.setTitle("预约招聘顾问");
            dialogBuilder.setMessage("预约成功后，顾问将在30分钟内联系您，为您安排工作！");
            dialogBuilder.setPositiveButton("立即预约", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // With no network the confirm screen is not started and no message is shown,
                    // but the dialog is still dismissed.
                    if (NetworkUtil.isNetworkAvailable(MainActivity.this)) {
                        // Request code 1001 must match the check in onActivityResult, or the call
                        // request is never posted.
                        ActivityRouter.showConfirmCallPhoneDialog(MainActivity.this, 1001);
                    }
                    dialogInterface.dismiss();
                }
            });
            dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            });

            Dialog dialog = dialogBuilder.create();
            dialog.show();


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or otherwise failed confirm screen posts nothing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new EventCallPhoneRequest());
        }
    }

    public void onEventMainThread(EventCallPhoneSuccess e) {
        // 展示toast
        ToastUtil.show(this, "电话已提交。");
        HashMap<String, String> map = new HashMap<String, String>();
        // The success statistic carries "ae" set to "1"; the failure handler records no statistic.
        map.put("ae", "1");
        com.prinera.android.common.stat.StatHelper.onEvent("100000000786004400000010", map);
    }

    public void onEventMainThread(EventCallPhoneFailed e) {
        // 展示toast
        ToastUtil.show(this, "电话提交失败！");
    }

    public void onEventMainThread(EventHomeHeaderLoaded e) {
        // Ends any running refresh before the new header data is applied.
        jobListView.onRefreshComplete();
        jobListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        headerLayout.setJobSummaries(e.jobSummaries);
        // A null or empty ad list hides the banner instead of showing an empty one.
        if (e.ads != null && e.ads.size() > 0) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setAdList(e.ads);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(EventJobListLoaded e) {
        jobListView.onRefreshComplete();
        jobListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The adapter is attached only once there are jobs, so an empty result leaves the list
        // without an adapter and shows the empty state.
        if (e.jobs != null && e.jobs.size() != 0) {
            // Called on every non-empty result; setting the same adapter again resets the list to
            // it.
            jobListView.setAdapter(jobListAdapter);
            jobListAdapter.setData(e.jobs);
            jobListAdapter.notifyDataSetChanged();
        } else {
            // 列表为空
            loadingStateView.setState(LoadingStateView.STATE_EMPTY);
        }
    }

    @Override
    public final void handleUri(Uri uri) {
    }

    public void onEventMainThread(EventVersionChecked e) {
        // Comparing from the literal avoids a null dereference; any value other than "1", null
        // included, takes the optional-update branch.
        if ("1".equals(e.versionInfo.getForceUpdate())) {
            final VersionInfo vInfo = e.versionInfo;
            Builder dialogBuilder = new Builder(this);
            dialogBuilder.setStyle(2);
            // Not cancelable, so back or an outside tap cannot dismiss it and the user must choose
            // between updating and leaving.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("有新版本啦");
            dialogBuilder.setMessage(vInfo.getDescription());
            dialogBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 立即跳转至应用市场更新
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vInfo.getDownloadUrl()));
                    startActivity(intent);
                    dialogInterface.dismiss();
                    // Both buttons of the forced dialog finish the activity, so the user cannot
                    // keep using the outdated screen.
                    finish();
                }
            });
            dialogBuilder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            });

            Dialog dialog = dialogBuilder.create();
            dialog.show();

            com.prinera.android.common.stat.StatHelper.onEvent("100000000786000600000001", new HashMap<String, String>());
        } else {
            final VersionInfo vInfo = e.versionInfo;
            Builder dialogBuilder = new Builder(this);
            dialogBuilder.setStyle(2);
            dialogBuilder.setTitle("有新版本啦");
            dialogBuilder.setMessage(vInfo.getDescription());
            dialogBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // 立即跳转至应用市场更新
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vInfo.getDownloadUrl()));
                    // Unlike the forced branch, this button opens the download page without
                    // dismissing the dialog or finishing.
                    startActivity(intent);
                }
            });
            dialogBuilder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            com.prinera.android.common.stat.StatHelper.onEvent("100000000786000400000001", new HashMap<String, String>());
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation, so the activity only finishes
     * through the dialog's positive button.
     */
    @Override
    public void onBackPressed() {
        Builder dialogBuilder = new Builder(this);
        dialogBuilder.setStyle(2);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("确定要退出快招吗？");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        Dialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            List<?> jobs = jobListAdapter.getData();
            // Subtracts 2 to turn the list position into a data index, treating the first two rows
            // as headers: a tap at position 2 opens item 0 and one at position 5 opens item 3.
            JobInfo info = (JobInfo) jobs.get(position - 2);
            ContentValues values = new ContentValues();
            values.put("jobId", info.getJobId());
            values.put("from", "2");
            // The detail screen gets the job id and "from" set to "2" as its entry source.
            ActivityRouter.open(this, "jobDetailActivity", values);

            // 统计
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("a1", info.getSourceId());
            map.put("a2", info.getPublishTypeName());
            map.put("aa", info.getJobId());
            // The statistic records the same zero-based data index, not the raw list position.
            map.put("ac", (position - 2) + "");
            com.prinera.android.common.stat.StatHelper.onEvent("100000000786001100000010", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Releases the adapter created in initListener before the base class tears the activity
        // down.
        jobListAdapter.release();
        super.onDestroy();
    }
}
