/*
 * Shows a paged list of jobs with three drop-down filters (category, area and sort order) whose
 * options come from the server. initLayout reads the starting filter values from the launching
 * Intent, initView and initListener build the views and popups, and loadData sends four requests
 * whose replies all come back through onProxyResponse, matched by action name. The order field and
 * the expectCate, expectArea and expectSalary fields are shared state that loadFirstPage and
 * loadNextPage turn into request parameters. pageNo and pageCount decide whether scrolling to the
 * bottom fetches another page. The back key closes an open popup before it closes the screen.
 */
package com.bj58.quicktohire.activity.opportunity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.LogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.adapter.CityMainAdapter;
import com.bj58.quicktohire.adapter.CityMoreAdapter2;
import com.bj58.quicktohire.adapter.IndustryMainAdapter;
import com.bj58.quicktohire.adapter.IndustryMoreAdapter;
import com.bj58.quicktohire.adapter.JobListAdapter;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.model.JobSummaryBean;
import com.bj58.quicktohire.model.NewCateListBean;
import com.bj58.quicktohire.model.NewJobListBean;
import com.bj58.quicktohire.model.SortListBean;
import com.bj58.quicktohire.model.eventbus.RefreshEvent;
import com.bj58.quicktohire.request.CategoryApi;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.common.utils.DensityUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three filter tabs and list scrolling are handled by this class itself through onClick and
 * onScrollStateChanged; every other listener is a separate object that receives this activity.
 * Fields declared without the private modifier can be read and written by other classes in the
 * same package.
 */
public class JobListActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * Top-level category id from the cateid extra; showCategories selects the row whose id equals
     * it, and it is sent as cateid with every job-list request.
     */
    String cateId = "";
    /**
     * Sort code from the Intent; onProxyResponse maps 0, 1 and 3 to sort rows 0, 1 and 2, and both
     * page loads use 0 versus any other value to decide whether the expectation filters are kept.
     */
    String order = "";
    /**
     * List mode from the Intent; with 4 both page loads leave the expectation fields untouched,
     * and 1 to 4 each pick an analytics event in trackListSource.
     */
    private String filter;
    /**
     * Sent as catelv2; it starts empty, so the first request carries an empty string.
     */
    String cateLv2 = "";
    /**
     * Sent as citylv2; it starts empty in the same way as cateLv2.
     */
    String cityLv2 = "";
    private CategoryApi jobPresenter;

    /**
     * Collects every category batch from getCateList; cityList collects every getCityArea batch
     * and is the list handed to showCities.
     */
    List<NewCateListBean> cateList = new ArrayList<>();
    List<CityListBean> cityList = new ArrayList<>();

    private UserPrefs session;
    /**
     * Total page count as text from the last job-list reply, parsed in onScrollStateChanged to
     * stop paging once pageNo reaches it.
     */
    private String pageCount;
    List<JobSummaryBean> jobList;
    List<SortListBean> sortList;
    private View footerView;
    /**
     * Page last requested; loadFirstPage resets it to 1, and onScrollStateChanged increments it
     * before loadNextPage sends it as pageno.
     */
    private int pageNo;
    private TextView titleText;
    private ImageView backButton;
    private RelativeLayout titleBarLayout;

    // 错误提示
    View noInternetLayout;
    LinearLayout noDataLayout;
    private Button retryButton;
    SwipeRefreshLayout refreshLayout;
    TextView sortText;

    // 筛选
    private RelativeLayout industryLayout, locationLayout, sortLayout;
    private View industryPopupView, locationPopupView;

    private View sortPopupView;
    TextView industryText, locationText;

    private ListView industryMainList, industryMoreList;
    private ListView locationMainList, locationMoreList;
    private ListView sortListView;

    IndustryMainAdapter industryMainAdapter;
    IndustryMoreAdapter industryMoreAdapter;
    PopupWindow industryPopup, locationPopup, sortPopup;
    private LinearLayout sortPopupLayout;
    private LinearLayout industryPopupLayout, industryListLayout;
    private LinearLayout locationPopupLayout, locationListLayout;
    CityMainAdapter cityMainAdapter;
    CityMoreAdapter2 cityMoreAdapter;

    /**
     * Current expectation filters sent with each job-list request; initLayout turns a missing
     * extra into an empty string, so they start non-null.
     */
    private String expectCate, expectArea, expectSalary;
    String pendingKeyword;
    private String jobFrom;
    /**
     * Copies of the initial expectation values, restored by loadFirstPage when order is 0.
     */
    private String defaultExpectSalary;
    private String defaultExpectArea;
    private String defaultExpectCate;
    private String jobIntent;
    /**
     * Text of the selected sort row, shown in sortText; it is only assigned when order is 0, 1 or
     * 3.
     */
    String sortTitle;
    private View dividerLine;

    // 排序
    SortAdapter sortAdapter;
    String sortLabel;
    private ResumeApi cityPresenter;
    private ImageView industryArrow;
    private ImageView locationArrow;
    private ImageView sortArrow;
    private ListView jobListView;
    JobListAdapter jobListAdapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_job_list);
        // On KitKat and later the placeholder bar at the top is given the status bar's height.
        if ( CommonUtils.isAtLeastKitKat() ){
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_job_statusbar);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)linearLayout.getLayoutParams();
            layoutParams.height = getStatusBarHeight();
            linearLayout.setLayoutParams(layoutParams);
        }
        // Both presenters receive the proxy handler; their replies are told apart by action name
        // in onProxyResponse.
        cityPresenter = new ResumeApi(getProxyHandler(), this);
        jobPresenter = new CategoryApi(getProxyHandler(), this);
        session = UserPrefs.getInstance(this);

        Intent intent = getIntent();
        cateId = intent.getStringExtra("cateid");
        filter = intent.getStringExtra("filter");
        order = intent.getStringExtra("order");

        expectCate = intent.getStringExtra("expectcate");
        if (expectCate == null) {
            expectCate = "";
        }
        // The defaults are captured after the null check, so restoring them in loadFirstPage
        // yields empty strings rather than null.
        defaultExpectCate = expectCate;
        expectArea = intent.getStringExtra("expectarea");
        if (expectArea == null) {
            expectArea = "";
        }

        defaultExpectArea = expectArea;
        expectSalary = intent.getStringExtra("expectsalary");
        if (expectSalary == null) {
            expectSalary = "";
        }
        defaultExpectSalary = expectSalary;
        jobIntent = intent.getStringExtra("jobIntent");
        // Only the exact value 1 posts a RefreshEvent on the default EventBus; comparing from the
        // literal means a missing extra is simply ignored.
        if ("1".equals(jobIntent)) {
            EventBus.getDefault().post(new RefreshEvent());
        }

        jobFrom = intent.getStringExtra("jobFrom");
        // Must run after filter and jobIntent are read, since trackListSource compares both.
        trackListSource();
    }

    /**
     * Sends the general list event, then at most one event chosen by filter: 1, 2 and 3 each have
     * their own, while 4 sends one event when jobIntent is 1 and a different one otherwise.
     * jobIntent is only compared when filter is 4.
     */
    private void trackListSource() {
        if(AppConfig.analyticsEnabled){
            MobclickAgent.onEvent(JobListActivity.this,"suoyouliebiaoye_zx");
            if(filter.equals("1")){
                MobclickAgent.onEvent(JobListActivity.this,"gaoxinliebiaoye_zx");
            }else if(filter.equals("2")){
                MobclickAgent.onEvent(JobListActivity.this,"fujinliebiaoye_zx");
            }else if(filter.equals("3")){
                MobclickAgent.onEvent(JobListActivity.this,"wuxianyijinliebiaoye_zx");
            }else if(filter.equals("4") && jobIntent.equals("1")){
                MobclickAgent.onEvent(JobListActivity.this,"qbzwliebiaoye_fromqiuzhiyixiang_zx");
            } else if(filter.equals("4")){
                MobclickAgent.onEvent(JobListActivity.this,"qbzwliebiaoye_fromchakanquanbu_zx");
            }
        }
    }

    @Override
    protected void initView() {
        // The title shows the jobFrom extra exactly as passed.
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setTextColor(getResources().getColor(R.color.gray_deep_color));
        titleText.setText(jobFrom);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setImageResource(R.drawable.detail_back_arrow);
        titleBarLayout = (RelativeLayout) findViewById(R.id.title_bar_re);
        titleBarLayout.setBackgroundResource(R.color.white);
        backButton.setOnClickListener(new JobListFilterClickListener(this));
        noInternetLayout = findViewById(R.id.no_interent_layout);
        retryButton = (Button) findViewById(R.id.intent_agin_btn);
        noDataLayout = (LinearLayout) findViewById(R.id.job_list_nodata_ll);
        noDataText = (TextView) findViewById(R.id.job_list_nodata);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.job_list_refresh);
        jobListView = (ListView) findViewById(R.id.job_list_listview);

        dividerLine = findViewById(R.id.job_list_view_line);
        sortLayout = (RelativeLayout) findViewById(R.id.job_list_pop_sort_re);
        sortArrow = (ImageView) findViewById(R.id.job_list_pop_sort_img);
        sortText = (TextView) findViewById(R.id.job_list_pop_sort_tv);

        locationLayout = (RelativeLayout) findViewById(R.id.job_list_pop_location_re);
        locationArrow = (ImageView) findViewById(R.id.job_list_pop_location_img);
        locationText = (TextView) findViewById(R.id.job_list_pop_location_tv);
        industryLayout = (RelativeLayout) findViewById(R.id.job_list_pop_industry_re);
        industryArrow = (ImageView) findViewById(R.id.job_list_pop_industry_img);
        industryText = (TextView) findViewById(R.id.job_list_pop_industry_tv);

        refreshLayout.setColorSchemeResources(R.color.blue_title_bar, R.color.blue_title_bar, R.color.blue_title_bar);
        // The footer is added before the adapter is attached, which older ListView versions
        // require, and stays hidden until loadNextPage shows it. Being a footer, it is counted in
        // the list's getCount, which onScrollStateChanged relies on.
        footerView = View.inflate(this, R.layout.refresh_footer, null);
        jobListView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        // The popups are built here but stay empty until the category, area and sort replies give
        // their lists adapters.
        initIndustryPopup();
        initLocationPopup();
        initSortPopup();

        // jobList is shared with the adapter, so onProxyResponse only appends to it and then calls
        // notifyDataSetChanged.
        jobList = new ArrayList<>();
        jobListAdapter = new JobListAdapter(this, jobList);
        jobListView.setAdapter(jobListAdapter);

        // The location tab starts with the chosen city's name before any area data arrives.
        locationText.setText(FilterPrefs.getSelectedCityName());
    }

    /**
     * 初始化分类弹出框
     */
    private void initIndustryPopup() {
        // The popup covers the full width and height, while the list area inside it is fixed at
        // nine rows of 45dp so both columns scroll within that height.
        industryPopupView = View.inflate(this, R.layout.pop_window_industry, null);
        industryPopupLayout = (LinearLayout) industryPopupView.findViewById(R.id.industry_pop_ll);
        industryListLayout = (LinearLayout) industryPopupView.findViewById(R.id.industry_pop_list_ll);
        industryMainList = (ListView) industryPopupView.findViewById(R.id.industry_pop_mainlist);
        industryMoreList = (ListView) industryPopupView.findViewById(R.id.industry_pop_morelist);
        industryPopup = new PopupWindow(industryPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ViewGroup.LayoutParams params = industryListLayout.getLayoutParams();
        // The dp value is converted to pixels once and then multiplied by 9, so any rounding in
        // the conversion is multiplied as well.
        params.height = DensityUtils.dip2px(this, 45.0F) * 9;
        industryListLayout.setLayoutParams(params);
    }

    private void initLocationPopup() {
        // Built the same way as the category popup, with the same nine-row list height.
        locationPopupView = View.inflate(this, R.layout.pop_window_location, null);
        locationPopupLayout = (LinearLayout) locationPopupView.findViewById(R.id.location_pop_ll);
        locationListLayout = (LinearLayout) locationPopupView.findViewById(R.id.location_pop_list_ll);
        locationMainList = (ListView) locationPopupView.findViewById(R.id.location_pop_mainlist);
        locationMoreList = (ListView) locationPopupView.findViewById(R.id.location_pop_morelist);
        locationPopup = new PopupWindow(locationPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams params = locationListLayout.getLayoutParams();
        params.height = DensityUtils.dip2px(this, 45.0F) * 9;
        locationListLayout.setLayoutParams(params);
    }

    private void initSortPopup() {
        sortPopupView = View.inflate(this, R.layout.pop_window_sort, null);
        // sortList starts empty; getSortList fills it in place, so this adapter shows the rows
        // after notifyDataSetChanged.
        sortListView = (ListView) sortPopupView.findViewById(R.id.sort_pop_listview);
        sortPopupLayout = (LinearLayout) sortPopupView.findViewById(R.id.sort_pop_ll);
        sortPopup = new PopupWindow(sortPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        sortList = new ArrayList<>();
        sortAdapter = new SortAdapter(this, sortList);
        sortListView.setAdapter(sortAdapter);
    }

    @Override
    protected void initListener() {
        // The three filter tabs go to onClick, which toggles their popups.
        industryLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        jobListView.setOnScrollListener(this);
        // 重试
        retryButton.setOnClickListener(new RetryClickListener(this));

        // 列表点击事件
        jobListView.setOnItemClickListener(new JobItemClickListener(this));

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // 分类筛选
        industryPopup.setOnDismissListener(new CategoryDismissListener(this));
        // Each popup's outer layout gets its own click listener, alongside separate item listeners
        // for the first and second column.
        industryPopupLayout.setOnClickListener(new CategoryCloseClickListener(this));
        industryMainList.setOnItemClickListener(new CategoryItemClickListener(this));
        industryMoreList.setOnItemClickListener(new SubCategoryItemClickListener(this));
        locationPopup.setOnDismissListener(new AreaDismissListener(this));
        locationPopupLayout.setOnClickListener(new JobListDismissClickListener(this));
        locationMainList.setOnItemClickListener(new JobListCityItemClickListener(this));
        locationMoreList.setOnItemClickListener(new JobListDistrictItemClickListener(this));

        // 排序筛选
        sortPopup.setOnDismissListener(new SortDismissListener(this));
        sortListView.setOnItemClickListener(new SortItemClickListener(this));
        sortPopupLayout.setOnClickListener(new SortCloseClickListener(this));
    }

    @Override
    protected void loadData() {
        // Without a connection no request is sent, and the no-internet view replaces both the list
        // and the no-data view.
        if (!NetworkUtils.isNetworkAvailable(this)) { // 判断网络是否连接
            noInternetLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            // The four requests go out together and their replies can arrive in any order; only
            // the job-list reply dismisses this loading dialog.
            showLoading("正在加载中...");
            requestCateList();// 请求分类数据
            requestCityList();// 请求地区数据
            requestSortList();
            loadFirstPage();
        }
    }

    /**
     * Each request starts from the shared base parameters plus the login token, and the map is
     * encrypted before it reaches the presenter.
     */
    private void requestCateList() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", session.getLoginToken());
        jobPresenter.getCateList(RequestParams.getEncryptedParamsFromMap(params));
    }

    /**
     * Builds the first-page request from the current filter fields and sends it without a pageno
     * parameter. Outside mode 4, order 0 restores the expectation values from the Intent and any
     * other order clears them; for example, order 1 sends expectcate, expectarea and expectsalary
     * as empty strings.
     */
    final void loadFirstPage() {
        if (!"4".equals(filter)) { //非全部 切换排序
            if ("0".equals(order)) { //重置默认条件
                expectCate = defaultExpectCate;
                expectArea = defaultExpectArea;
                expectSalary = defaultExpectSalary;
            } else { //清除其他条件
                expectCate = "";
                expectArea = "";
                expectSalary = "";
            }
        }

        // Resetting pageNo means the next scroll to the bottom asks for page 2.
        pageNo = 1;
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", session.getLoginToken());
        params.put("cityid", FilterPrefs.getSelectedCityId());
        params.put("cateid", cateId);
        params.put("citylv2", cityLv2);
        params.put("catelv2", cateLv2);
        params.put("order", order);
        params.put("lon", FilterPrefs.getLongitude());
        params.put("lat", FilterPrefs.getLatitude());
        params.put("expectcate", expectCate);
        params.put("expectarea", expectArea);
        params.put("expectsalary", expectSalary);
        params.put("filter", filter);
        // 日志中不输出登录令牌
        Map<String, String> logParams = new HashMap<>(params);
        // The token is removed from a HashMap copy, so the request map itself still carries it.
        logParams.remove("tok");
        LogUtils.debug(JobListActivity.class, logParams.toString());
        jobPresenter.getJobList(RequestParams.getEncryptedParamsFromMap(params));
    }

    /**
     * Sends the same parameters as loadFirstPage plus pageno, using the pageNo already incremented
     * by onScrollStateChanged. It only clears the expectation values for orders other than 0 and
     * never restores the defaults, so with order 0 the values from the last first-page load are
     * sent again.
     */
    private void loadNextPage() {
        if (!"4".equals(filter)) { //非全部 切换排序
            if (!"0".equals(order)) {
                expectCate = "";
                expectArea = "";
                expectSalary = "";
            }
        }

        // The footer stays visible until the getJobList success branch hides it.
        footerView.setVisibility(View.VISIBLE);
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", session.getLoginToken());
        params.put("cityid", FilterPrefs.getSelectedCityId());
        params.put("cateid", cateId);
        params.put("citylv2", cityLv2);
        params.put("catelv2", cateLv2);
        params.put("order", order);
        params.put("lon", FilterPrefs.getLongitude());
        params.put("lat", FilterPrefs.getLatitude());
        params.put("expectcate", expectCate);
        params.put("expectarea", expectArea);
        params.put("expectsalary", expectSalary);
        params.put("filter", filter);
        params.put("pageno", String.valueOf(pageNo));
        // 日志中不输出登录令牌
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("tok");
        LogUtils.debug(JobListActivity.class, logParams.toString());
        jobPresenter.getJobList(RequestParams.getEncryptedParamsFromMap(params));
    }

    private void requestSortList() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("tok", session.getLoginToken());
        jobPresenter.getSortList(RequestParams.getEncryptedParamsFromMap(params));
    }

    /**
     * Areas are requested for the city currently stored in FilterPrefs, with addall set to 1.
     */
    private void requestCityList() {
        Map<String, String> params = RequestParams.getBaseParams();
        params.put("cityid", FilterPrefs.getSelectedCityId());
        params.put("tok", session.getLoginToken());
        params.put("addall", "1");
        cityPresenter.getCityArea(RequestParams.getEncryptedParamsFromMap(params));
    }

    @Override
    protected void onProxyResponse(ProxyEntity entity) {
        switch (entity.getAction()) {
            case "getCateList"://求职意向
                if (100 == entity.getErrorCode()) {
                    // cateList keeps every batch, but showCategories receives only this reply's
                    // list.
                    List<NewCateListBean> newCateListBeans = (List<NewCateListBean>) entity.getData();
                    cateList.addAll(newCateListBeans);
                    showCategories(newCateListBeans);
                }
                break;
            case "getCityArea": //地区列表
                if (100 == entity.getErrorCode()) {
                    List<CityListBean> cityListBeans = (List<CityListBean>) entity.getData();
                    // An empty area list leaves the location popup without an adapter; a non-empty
                    // one is appended, and the whole accumulated cityList is shown.
                    if (!cityListBeans.isEmpty()) {
                        cityList.addAll(cityListBeans);
                        showCities(cityList);
                    }
                }
                break;
            case "getSortList": //排序
                if (100 == entity.getErrorCode()) {
                    List<SortListBean> sortListBeans = (List<SortListBean>) entity.getData();
                    if (!sortListBeans.isEmpty()) {
                        sortList.addAll(sortListBeans);
                        // Order codes map to fixed rows; for example, order 1 selects row 1 and
                        // uses its txt as the tab title. Order 3 reads row 2, so it needs at least
                        // three rows.
                        if ("0".equals(order)) {
                            sortAdapter.setSelectedPosition(0);
                            sortTitle = sortList.get(0).txt;
                        } else if ("1".equals(order)) {
                            sortAdapter.setSelectedPosition(1);
                            sortTitle = sortList.get(1).txt;
                        } else if ("3".equals(order)) {
                            sortAdapter.setSelectedPosition(2);
                            sortTitle = sortList.get(2).txt;
                        }
                        // For an order other than 0, 1 or 3, sortTitle keeps whatever value it
                        // already had.
                        sortText.setText(sortTitle);

                        sortAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case "getJobList": // 职位列表
                if (100 == entity.getErrorCode()) {
                    // On success the loading dialog, the footer and the pull-to-refresh indicator
                    // are all cleared, whichever of them started the request.
                    noInternetLayout.setVisibility(View.GONE);
                    dismissLoading();
                    footerView.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    NewJobListBean jobListBean = (NewJobListBean) entity.getData();
                    // pageCount is stored before the list is inspected, so even an empty page
                    // updates the paging limit.
                    pageCount = jobListBean.pcount;
                    // An empty reply object changes nothing visible, an empty or missing list
                    // shows the no-data view, and otherwise the rows are appended to jobList.
                    if (StringUtils.isEmpty(jobListBean)) {
                    } else if ((jobListBean.list == null) || (jobListBean.list.size() == 0)) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        jobList.addAll(jobListBean.list);
                        jobListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any code other than 100, including a server-side error, shows the
                    // no-internet view and hides the list.
                    noInternetLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    dismissLoading();
                }
                break;
        }
    }

    /**
     * 展示求职意向第一级
     */
    private void showCategories(List<NewCateListBean> cates) {
        // Selects the category whose id equals cateId. The loop does not break, so the last match
        // wins, and index stays 0 when nothing matches. cates must be non-empty because index 0 is
        // read in any case. For example, if cateId matches the third item, index is 2, so row 2 is
        // highlighted and its children fill the second column.
        String cateld = cateId;
        int index = 0;
        for (int i = 0; i < cates.size(); i++) {
            if (cateld.equals(cates.get(i).id)) {
                index = i;

            }
        }
        // 初始化分类
        industryMainAdapter = new IndustryMainAdapter(this, cates);
        industryMainAdapter.setSelectedPosition(index);
        industryMainList.setAdapter(industryMainAdapter);
        industryMainList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        showChildCategories(cates.get(index).child);
        // The 不限 entry is labelled 全部 on the tab; any other name is shown as is.
        if ("不限".equals(cates.get(index).name)) {
            industryText.setText("全部");
        } else {
            industryText.setText(cates.get(index).name);
        }
    }

    /**
     * 展示求职意向第二级
     */
    void showChildCategories(List<NewCateListBean.Child> children) {
        // A new adapter is built on every call, and -1 is passed as the selected position, which
        // matches no row index.
        industryMoreAdapter = new IndustryMoreAdapter(context, children);
        industryMoreAdapter.setSelectedPosition(-1);
        industryMoreList.setAdapter(industryMoreAdapter);
        industryMoreAdapter.notifyDataSetChanged();
    }

    private void showCities(List<CityListBean> cates) {
        // The first area group is preselected and its children shown; the only caller passes a
        // non-empty list.
        cityMainAdapter = new CityMainAdapter(context, cates);
        cityMainAdapter.setSelectedPosition(0);
        locationMainList.setAdapter(cityMainAdapter);
        locationMainList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        showCityChildren(cates.get(0).child);
    }

    private TextView noDataText;

    final void showCityChildren(List<CityListBean.City> children) {
        // Same pattern as showChildCategories, for the second area column; being package-private,
        // it can also be called from other classes in the package.
        cityMoreAdapter = new CityMoreAdapter2(context, children);
        cityMoreAdapter.selectPosition(-1);
        locationMoreList.setAdapter(cityMoreAdapter);
        cityMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.job_list_pop_industry_re:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(JobListActivity.this, "shaixuan_hangye");
                }

                if (industryPopup.isShowing()) {
                    industryPopup.dismiss();
                    break;
                }

                // 关闭其他Popup
                if (locationPopup.isShowing()) {
                    locationPopup.dismiss();
                } else if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                showIndustryPopup();
                break;
            case R.id.job_list_pop_location_re:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(JobListActivity.this, "shaixuan_didian");
                }

                if (locationPopup.isShowing()) {
                    locationPopup.dismiss();
                    break;
                }

                // 关闭其他Popup
                if (industryPopup.isShowing()) {
                    industryPopup.dismiss();
                } else if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }

                showLocationPopup();
                break;
            case R.id.job_list_pop_sort_re:
                if (AppConfig.analyticsEnabled) {
                    MobclickAgent.onEvent(JobListActivity.this, "shaixuan_paixu");
                }

                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                    break;
                }

                // 关闭其他Popup
                if (industryPopup.isShowing()) {
                    industryPopup.dismiss();
                } else if (locationPopup.isShowing()) {
                    locationPopup.dismiss();
                }

                showSortPopup();
                break;
        }
    }

    private void showIndustryPopup() {
        // The empty BitmapDrawable gives the popup a background, which older platform versions
        // need before outside touches and the back key can dismiss a PopupWindow.
        industryPopup.setOutsideTouchable(true);
        // 作用为点击Popup Window以外的地方可以消失
        industryPopup.setFocusable(true);
        BitmapDrawable dw = new BitmapDrawable();
        industryPopup.setBackgroundDrawable(dw);
        // Anchored to the arrow image, so the popup drops down below the filter bar.
        industryPopup.showAsDropDown(industryArrow);
        Drawable drawable = getResources().getDrawable(R.drawable.job_list_up);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set from its
        // minimum size before the up arrow replaces the tab's right icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        industryText.setCompoundDrawables(null, null, drawable, null);
        industryText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Same steps as showIndustryPopup, anchored to the area tab's arrow.
     */
    private void showLocationPopup() {
        locationPopup.setOutsideTouchable(true);
        // 作用为点击Popup Window以外的地方可以消失
        locationPopup.setFocusable(true);
        BitmapDrawable dw = new BitmapDrawable();
        locationPopup.setBackgroundDrawable(dw);
        locationPopup.showAsDropDown(locationArrow);
        Drawable drawable = getResources().getDrawable(R.drawable.job_list_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        locationText.setCompoundDrawables(null, null, drawable, null);
        locationText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Same steps as showIndustryPopup, anchored to the sort tab's arrow.
     */
    private void showSortPopup() {
        sortPopup.setOutsideTouchable(true);
        // 作用为点击Popup Window以外的地方可以消失
        sortPopup.setFocusable(true);
        BitmapDrawable dw = new BitmapDrawable();
        sortPopup.setBackgroundDrawable(dw);
        sortPopup.showAsDropDown(sortArrow);
        Drawable drawable = getResources().getDrawable(R.drawable.job_list_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortText.setCompoundDrawables(null, null, drawable, null);
        sortText.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Each call undoes one level: it closes the first open popup in the order category, area, sort
     * and stops there. Only when no popup is open does it finish the screen with the back
     * transition. Being package-private, it can also be reached from other classes in the package.
     */
    final void handleBack() {
        if (industryPopup.isShowing()) {
            industryPopup.dismiss();
        } else if (locationPopup.isShowing()) {
            locationPopup.dismiss();
        } else if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Only the back key is routed to handleBack and reported as consumed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state is handled, so paging is checked once scrolling stops rather than on
        // every scroll frame.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // getCount includes the footer row, so this fires when the footer position is
                // visible. For example, with pageCount 3 and pageNo 1, pageNo becomes 2 and page 2
                // is requested; at pageNo 3 no further request is made.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (Integer.valueOf(pageCount) > pageNo) {
                        pageNo++;
                        loadNextPage();
                    }
                    LogUtils.debug(JobListActivity.class, pageCount + "-----" + pageNo);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // The analytics page start and resume here pair with the page end and pause in onPause,
        // both under the same flag.
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("JobListActivity");
            MobclickAgent.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("JobListActivity");
            MobclickAgent.onPause(this);
        }
    }
}
