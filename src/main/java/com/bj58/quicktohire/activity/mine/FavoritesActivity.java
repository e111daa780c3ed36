/*
 * Shows the signed-in user's saved jobs in a list and lets the user remove a saved job or apply to
 * one from that list. Each network request carries the login token, and its result returns through
 * onResponse, which branches on the action name. A successful remove or apply posts an EventBus
 * event, and this activity, registered for those same events, then reloads the whole list. The
 * fields jobs, clickedPosition and signUpJobId carry state from the tap that started a request to
 * the response that finishes it.
 */
package com.bj58.quicktohire.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.adapter.FavoritesActionListener;
import com.bj58.quicktohire.adapter.FavoritesAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.JobDetailBean;
import com.bj58.quicktohire.model.JobListBean;
import com.bj58.quicktohire.model.eventbus.DurationEvent;
import com.bj58.quicktohire.model.eventbus.TimestampEvent;
import com.bj58.quicktohire.model.eventbus.UpdateTimeEvent;
import com.bj58.quicktohire.request.FavoritesRequest;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 我的收藏界面
 */
public class FavoritesActivity extends BaseActivity implements View.OnClickListener, FavoritesActionListener {

    private ImageView backIcon;
    private TextView titleView;
    private RecyclerView recyclerView;
    private Button retryButton;
    private LinearLayout noWifiLayout;
    /**
     * List from the last successful fetch that returned data. The same object is handed to the
     * adapter, and row positions index into it.
     */
    private List<JobDetailBean> jobs;
    private FavoritesAdapter adapter;
    private FavoritesRequest favoritesRequest;
    private Dialog loadingDialog;
    /**
     * Row chosen for removal, recorded when the remove request is sent and read back when its
     * response arrives.
     */
    private int clickedPosition;
    private UserPrefs userManager;
    private TextView noDataView;
    private JobApi signUpRequest;
    /**
     * Job id of the last apply request, posted in an UpdateTimeEvent once the server reports
     * success.
     */
    private long signUpJobId;

    /**
     * 初始化方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadFavorites, called from initLayout, reads userManager for the token, so it must be
        // assigned before that runs.
        userManager = UserPrefs.getInstance(this);
        // Registering here means this activity also receives the events it posts itself after a
        // remove or an apply.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState); // 调用父类的onCreate方法
    }

    /**
     * 绑定布局文件
     */
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_favorites);
        // The dialog goes up before the first fetch and is dismissed in every branch of the
        // getFavoritesList response.
        loadingDialog = DialogUtils.showLoadingDialog(this, "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...", true);
        loadFavorites();
    }

    /**
     * Sends the list request with the base parameters plus the URL-encoded login token; the data
     * comes back later through onResponse.
     */
    private void loadFavorites() {
        // The request object is created once and then reused by later reloads and by the retry
        // button.
        if (favoritesRequest == null) {
            // 首次需要实例化
            favoritesRequest = new FavoritesRequest(getHandler(), this);
        }
        StringBuilder params = RequestParams.getBaseParamsString();
        params.append("&tok=").append(CommonUtils.urlEncode(userManager.getLoginToken()));
        favoritesRequest.fetchFavorites(params.toString());
    }

    /**
     * 查找View以及初始化适配器
     */
    @Override
    protected void initView() {
        // 沉浸式状态栏，添加占位view
        if (CommonUtils.isAtLeastKitKat()) {
            LinearLayout statusBarLayout = (LinearLayout) findViewById(R.id.ll_opportunity_statusbar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
            // Sizes the placeholder view to the status bar height so the content starts below the
            // status bar.
            params.height = getStatusBarHeight();
            statusBarLayout.setLayoutParams(params);
        }

        backIcon = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        retryButton = (Button) findViewById(R.id.btn_trygaine);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_page);
        noDataView = (TextView) findViewById(R.id.tv_no_data);

        titleView.setText(getResources().getString(R.string.my_favorites)); // 设置标题
    }

    /**
     * 设置事件监听器
     */
    @Override
    protected void initListener() {
        backIcon.setOnClickListener(this);
        retryButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 接收数据回调的方法
     *
     * @param proxyEntity 数据的封装类
     */
    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        // Each case matches the action name of the request that produced the response.
        switch (proxyEntity.getAction()) {
            case "getFavoritesList": // 获取已收藏的职位列表
                // Error code 100 takes the success path; any other code shows the offline page and
                // a failure toast.
                if (proxyEntity.getErrorCode() == 100) {
                    jobs = (List<JobDetailBean>) proxyEntity.getData();
                    if (jobs != null && !jobs.isEmpty()) {
                        // A new adapter is built on every successful fetch, so a reload replaces
                        // the previous rows entirely.
                        adapter = new FavoritesAdapter(jobs, this);
                        adapter.setActionListener(this);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        noWifiLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.GONE);
                        DialogUtils.dismiss(loadingDialog);
                    } else {
                        // Success with a null or empty list shows the empty-state text instead of
                        // the list and leaves the offline page unchanged.
                        recyclerView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        try {
                            // Pauses 200 ms on this thread before dismissing the dialog.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        DialogUtils.dismiss(loadingDialog);
                    }
                } else {
                    DialogUtils.dismiss(loadingDialog);
                    noWifiLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show(this, getResources().getString(R.string.request_failed));
                }
                break;
            case "cancelFavorites": // 取消收藏
                if (proxyEntity.getErrorCode() == 100) {
                    // The id is read before jobs.remove, because after the removal the same
                    // position would point at the next row.
                    EventBus.getDefault().post(new TimestampEvent(jobs.get(clickedPosition).id));
                    AppConfig.favoriteJobIds.remove(new Long(jobs.get(clickedPosition).id));
                    // Removing from jobs changes the list the adapter was given, so the notify
                    // below redraws without the row.
                    jobs.remove(clickedPosition);
                    // When the last row is removed, the list is hidden and the empty-state text is
                    // shown instead.
                    if (!jobs.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    dismissProgress();
                    ToastUtils.show(FavoritesActivity.this, "\u5df2\u53d6\u6d88\u6536\u85cf");
                } else {
                    dismissProgress();
                    ToastUtils.show(FavoritesActivity.this, "\u64cd\u4f5c\u5931\u8d25");
                }
                break;
            case "setRequestJob": // 收藏报名成功
                if (proxyEntity.getErrorCode() == 100) {
                    // This activity receives its own event and reloads, so the list reflects the
                    // apply.
                    EventBus.getDefault().post(new UpdateTimeEvent(signUpJobId));
                    // The global applied-job ids are replaced entirely by the ids in the response,
                    // not merged with the old ones.
                    AppConfig.requestJobIds = collectJobIds((List<JobListBean>) proxyEntity.getData());
                    // Redraws rows with the current list; the event posted above triggers a full
                    // reload afterwards.
                    adapter.notifyDataSetChanged();
                    dismissProgress();
                    ToastUtils.show(FavoritesActivity.this, "\u62a5\u540d\u6210\u529f");
                } else {
                    dismissProgress();
                    ToastUtils.show(FavoritesActivity.this, "\u64cd\u4f5c\u5931\u8d25");
                }
                break;
        }
    }

    /**
     * Copies each job's id into an array in list order. For example, ids 7 and 9 give [7, 9], and
     * an empty list gives an empty array. The list must not be null.
     */
    private long[] collectJobIds(List<JobListBean> jobs) {
        int index = 0;
        long[] jobIds = new long[jobs.size()];
        for (JobListBean job : jobs) {
            jobIds[index++] = job.id;
        }
        return jobIds;
    }

    /**
     * 处理点击事件
     *
     * @param view 视图组件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回上一个界面
                finish();
                break;
            case R.id.btn_trygaine: // 重试
                // A network type of -1 stops the retry before any request is sent or dialog shown.
                if (NetworkUtils.getNetworkType(FavoritesActivity.this) == -1) {
                    ToastUtils.show(FavoritesActivity.this, getResources().getString(R.string.no_net));
                    return;
                }
                StringBuilder params = RequestParams.getBaseParamsString();
                params.append("&tok=").append(CommonUtils.urlEncode(userManager.getLoginToken()));
                // Reuses the request object created by the first loadFavorites call.
                favoritesRequest.fetchFavorites(params.toString());
                // A new dialog replaces the reference, so onResponse dismisses this one.
                loadingDialog = DialogUtils.showLoadingDialog(this, "\u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e...", true);
                break;
        }
    }

    /**
     * 当用户点击“取消收藏”按钮回调的方法
     *
     * @param jobId    职位id
     * @param position 在列表里的位置
     */
    @Override
    public void onCancelFavorite(long jobId, int position) {
        // The analytics event is sent only when analytics is enabled in AppConfig.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(this, "wodeshoucang_quxiaoshoucang");
        }

        StringBuilder params = RequestParams.getBaseParamsString();
        params.append("&jobid=").append(jobId);
        params.append("&tok=").append(CommonUtils.urlEncode(UserPrefs.getInstance(this).getLoginToken()));

        showProgress("\u6b63\u5728\u53d6\u6d88\u6536\u85cf\uff0c\u8bf7\u7a0d\u540e...");
        // Unlike the list fetch, these parameters are encrypted before they are sent.
        favoritesRequest.cancelFavorites(RequestParams.getEncryptedParams(params.toString()));
        // Records the row for the cancelFavorites branch of onResponse, which removes
        // jobs.get(clickedPosition).
        clickedPosition = position;
    }

    /**
     * 当用户点击“我要报名”按钮回调的方法
     *
     * @param jobId    职位id
     * @param position 在列表里的位置
     */
    @Override
    public void onRequestInterview(long jobId, int position) {
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onEvent(this, "wo_wodeshoucang_zaixianbaoming");
        }

        // 进行网络请求，执行报名
        signUpJobId = jobId;
        // A new request object is built for each apply instead of being reused.
        signUpRequest = new JobApi(getHandler(), FavoritesActivity.this);
        StringBuilder params = RequestParams.getBaseParamsString();
        params.append("&tok=").append(CommonUtils.urlEncode(UserPrefs.getInstance(this).getLoginToken()));
        params.append("&jobid=").append(jobId);
        params.append("&cityid=").append(CommonUtils.urlEncode(FilterPrefs.getCityId()));
        // The position must be a valid index into jobs as it is now, because it is used to read
        // the category id.
        params.append("&cateid=").append(jobs.get(position).cateid);

        showProgress("\u6b63\u5728\u62a5\u540d\uff0c\u8bf7\u7a0d\u540e...");
        signUpRequest.setRequestJob(params.toString());
    }

    /**
     * 收到相关事件后重新加载收藏列表
     *
     * @param event 事件对象
     */
    @Subscribe
    public void onEventMainThread(java.lang.Object event) {
        // All three event types trigger the same full reload; any other event is ignored.
        if (event instanceof DurationEvent) {
            loadFavorites();
        } else if (event instanceof TimestampEvent) { // 取消收藏
            loadFavorites();
        } else if (event instanceof UpdateTimeEvent) { // 收藏报名
            loadFavorites();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("FavoritesActivity");
            MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("FavoritesActivity");
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases this activity from the EventBus.
        EventBus.getDefault().unregister(this); // 解除注册
    }
}
