/*
 * Builds the opportunities home tab: a banner carousel, four featured-zone tiles, category
 * shortcuts and a first page of job listings, plus a no-network page with a retry button.
 * setUpData looks up the views, setUpTitle wires every click to onClick (it needs the fields
 * setUpData fills, so it must run after it), and setUpListeners sends the banner, zone and
 * job-list requests. Results come back through onProxyResult, keyed by action string, and are
 * bound into the page; any failed request switches to the no-network page. Each of the three
 * binders checks whether the other two results are already in, so whichever arrives last posts a
 * ChanceLoadingDoneRunnable. A city change, a retry or an EventBus RefreshEvent repeats the whole
 * load.
 */
package com.bj58.quicktohire.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bj58.common.fragment.BaseFragment;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.view.AutoScrollViewPager;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.LogUtils;
import com.bj58.common.utils.NetworkUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.opportunity.ChangeCityActivity;
import com.bj58.quicktohire.activity.opportunity.FilterIntentActivity;
import com.bj58.quicktohire.activity.opportunity.JobListActivity;
import com.bj58.quicktohire.activity.opportunity.WebOperateActivity;
import com.bj58.quicktohire.adapter.ImagePagerAdapter;
import com.bj58.quicktohire.adapter.JobListAdapter;
import com.bj58.quicktohire.model.HomeBannerBean;
import com.bj58.quicktohire.model.HomePrefectionBean;
import com.bj58.quicktohire.model.JobSummaryBean;
import com.bj58.quicktohire.model.NewJobListBean;
import com.bj58.quicktohire.model.eventbus.RefreshEvent;
import com.bj58.quicktohire.request.CategoryApi;
import com.bj58.quicktohire.request.HomeApi;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.HorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChanceFragment extends BaseFragment implements OnClickListener {

	// Title Bar
	private ImageView backImage;
	/**
	 * Left title-bar text that shows the selected city with a drawable on its right; tapping it
	 * opens the city picker.
	 */
	private TextView cityText;
	private ImageView logoImage;
	private TextView rightText;
	private ImageView filterImage;
	private TextView titleText;

	private HorizontalListView prefectureList;
	private AutoScrollViewPager bannerPager;
	private ListView jobListView;
	LinearLayout chancePage;
	private LinearLayout bannerPoints;
	private ScrollView scrollView;
	LinearLayout noWifiPage;
	private Button retryButton;
	private TextView moreButton;
	private LinearLayout haveListLayout;
	private LinearLayout noDataLayout;
	Dialog loadingDialog;
	private LinearLayout prefectureContainer;
	/**
	 * Index of the dot now highlighted in bannerPoints; onBannerSelected resets that dot before it
	 * highlights the new one.
	 */
	private int currentBannerIndex = 0;

	/**
	 * Stores the two values as "param1" and "param2" in the fragment arguments so they survive
	 * recreation through setArguments.
	 */
	public static ChanceFragment newInstance(String param1, String param2) {
		ChanceFragment fragment = new ChanceFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both request helpers get this fragment's handler, and their results come back as
		// ProxyEntity objects through onProxyResult.
		this.homeRequest = new HomeApi(getHandler(), getActivity());
		this.jobRequest = new CategoryApi(getHandler(), getActivity());

		userSession = UserPrefs.getInstance(context);

		// The isRegistered check keeps a second onCreate from registering twice; the matching
		// unregister is in onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_chance, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void setUpData() {
		// 为bannder和列表页增加状态栏的高度
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout statusBarLayout = (LinearLayout) rootView
					.findViewById(R.id.ll_chance_statusbar);
			LayoutParams params = (LayoutParams) statusBarLayout
					.getLayoutParams();
			params.height = getStatusBarHeight();
			statusBarLayout.setLayoutParams(params);
		}

		backImage = (ImageView) rootView.findViewById(R.id.iv_back);
		cityText = (TextView) rootView.findViewById(R.id.left_tv);

		filterImage = (ImageView) rootView.findViewById(R.id.right_img);
		rightText = (TextView) rootView.findViewById(R.id.right_tv);

		logoImage = (ImageView) rootView.findViewById(R.id.iv_home_logo);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);

		// setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
		// to its minimum size first.
		cityText.setCompoundDrawablePadding(15);
		Drawable drawableLeft = context.getResources().getDrawable(
				R.drawable.home_city_blue);
		drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
				drawableLeft.getMinimumHeight());
		cityText.setCompoundDrawables(null, null, drawableLeft, null);
		cityText.setVisibility(View.VISIBLE);
		// Falls back to a fixed city name when none is stored; the job request in setUpListeners
		// falls back to city id "1" in the same way.
		cityText.setText(TextUtils.isEmpty(FilterPrefs.getSelectedCityName()) ? "北京"
				: FilterPrefs.getSelectedCityName());
		backImage.setVisibility(View.GONE);
		filterImage.setImageResource(R.drawable.home_job_filter);
		filterImage.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.GONE);
		logoImage.setVisibility(View.GONE);
		titleText.setText("机会");
		titleText.setVisibility(View.VISIBLE);

		scrollView = (ScrollView) rootView
				.findViewById(R.id.home_main_scrollview);

		chancePage = (LinearLayout) rootView
				.findViewById(R.id.ll_chance_page);
		bannerPager = (AutoScrollViewPager) rootView
				.findViewById(R.id.vp_home_banner);
		jobListView = (ListView) rootView
				.findViewById(R.id.lv_home_allJobs);
		jobListView.setFocusable(false);
		bannerPoints = (LinearLayout) rootView
				.findViewById(R.id.ll_banner_point);
		guideText = (TextView) rootView.findViewById(R.id.tv_home_guide);
		phoneText = (TextView) rootView.findViewById(R.id.tv_home_phone);
		serviceText = (TextView) rootView.findViewById(R.id.tv_home_service);
		saleText = (TextView) rootView.findViewById(R.id.tv_home_sale);
		workerText = (TextView) rootView.findViewById(R.id.tv_home_woker);
		packageText = (TextView) rootView.findViewById(R.id.tv_home_pakage);
		otherCateText = (TextView) rootView.findViewById(R.id.tv_home_other);
		homeSiteText = (TextView) rootView.findViewById(R.id.tv_home_58home);
		nearLayout = (RelativeLayout) rootView.findViewById(R.id.rl_home_near);
		highLayout = (RelativeLayout) rootView.findViewById(R.id.rl_home_high);
		ensureLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_home_ensure);
		circleLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_home_circle);
		nearTitle = (TextView) rootView.findViewById(R.id.tv_home_near);
		nearDesc = (TextView) rootView.findViewById(R.id.tv_home_near_desp);
		highTitle = (TextView) rootView.findViewById(R.id.tv_home_high);
		highDesc = (TextView) rootView.findViewById(R.id.tv_home_high_desp);
		ensureTitle = (TextView) rootView.findViewById(R.id.tv_home_ensure);
		ensureDesc = (TextView) rootView
				.findViewById(R.id.tv_home_ensure_desp);
		circleTitle = (TextView) rootView.findViewById(R.id.tv_home_circle);
		circleDesc = (TextView) rootView
				.findViewById(R.id.tv_home_circle_desp);
		nearIcon = (ImageView) rootView.findViewById(R.id.iv_home_near);
		highIcon = (ImageView) rootView.findViewById(R.id.iv_home_high);
		ensureIcon = (ImageView) rootView.findViewById(R.id.iv_home_ensure);
		circleIcon = (ImageView) rootView.findViewById(R.id.iv_home_circle);

		prefectureContainer = (LinearLayout) rootView
				.findViewById(R.id.home_scroll_prefection);
		prefectureList = (HorizontalListView) rootView
				.findViewById(R.id.horizon_listview);

		// The no-network page and its retry button are shown through onComplete, in place of
		// chancePage.
		noWifiPage = (LinearLayout) rootView.findViewById(R.id.ll_nowifi_page);
		retryButton = (Button) rootView.findViewById(R.id.btn_trygaine);
		moreButton = (TextView) rootView.findViewById(R.id.home_more);
		haveListLayout = (LinearLayout) rootView
				.findViewById(R.id.home_have_list);
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.home_no_data);
	}

	// 机会
	private TextView guideText;
	private TextView phoneText;
	private TextView serviceText;
	private TextView saleText;
	private TextView workerText;
	private TextView packageText;
	private TextView otherCateText;
	private TextView homeSiteText;
	// 专区
	private RelativeLayout nearLayout;
	private RelativeLayout highLayout;
	private RelativeLayout ensureLayout;
	private RelativeLayout circleLayout;
	private TextView nearTitle;
	private TextView nearDesc;
	private TextView highTitle;
	private TextView highDesc;
	private TextView ensureTitle;
	private TextView ensureDesc;
	private TextView circleTitle;
	private TextView circleDesc;
	private ImageView nearIcon;
	private ImageView highIcon;
	private ImageView ensureIcon;
	private ImageView circleIcon;

	/**
	 * Null until the first banner result is bound; being non-null is one of the three conditions
	 * that let the loading-done runnable be posted, and its size sets the dot modulo in
	 * MyOnPageChangeListener.
	 */
	List<String> bannerPics = null;
	private List<String> bannerUrls = null;
	private List<String> bannerNames = null;

	@Override
	protected void setUpListeners() {
		// Only dataLoaded is reset here, so the readiness checks wait for a new job result;
		// bannerPics and prefectureItems keep any values from an earlier load.
		dataLoaded = false;
		// When offline, no request is sent and no loading dialog is shown; the no-network page
		// replaces the content at once.
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			// 无网络
			onComplete();
		} else {
			// The dialog is dismissed on the failure and empty-result paths of onProxyResult.
			loadingDialog = DialogUtils.showLoadingDialog(context,
					"正在加载中，请稍后...", true);

			// 获取广告图和专区
			Map<String, String> paramsMap = RequestParams.getBaseParams();
			// One parameter map carrying the login token serves both the banner and the zone
			// request, and each call encrypts it separately.
			paramsMap.put("tok", userSession.getLoginToken());
			homeRequest
					.getHomeBanner(RequestParams
							.getEncryptedParamsFromMap(paramsMap));
			homeRequest.getHomePrefecture(RequestParams
					.getEncryptedParamsFromMap(paramsMap));

			// 获取工作
			Map<String, String> jobParamsMap = RequestParams.getBaseParams();
			// Asks for page 1 of the list with fixed cateid "-1" and filter "4"; the expectation
			// and sub-level fields are sent as empty strings and the position comes from the
			// stored longitude and latitude.
			jobParamsMap.put("tok", userSession.getLoginToken());
			jobParamsMap.put("cityid", (TextUtils.isEmpty(FilterPrefs
					.getSelectedCityId())) ? "1" : FilterPrefs
					.getSelectedCityId());
			jobParamsMap.put("cateid", "-1");
			jobParamsMap.put("citylv2", "");
			jobParamsMap.put("catelv2", "");
			jobParamsMap.put("order", "");
			jobParamsMap.put("lon", FilterPrefs.getLongitude());
			jobParamsMap.put("lat", FilterPrefs.getLatitude());
			jobParamsMap.put("expectcate", "");
			jobParamsMap.put("expectarea", "");
			// 期望月薪
			jobParamsMap.put("expectsalary", "");
			jobParamsMap.put("filter", "4");
			jobParamsMap.put("pageno", String.valueOf(1));// 请求页码
			jobRequest.getJobList(RequestParams
					.getEncryptedParamsFromMap(jobParamsMap));
		}
	}

	/**
	 * Shared fallback for no network and for any failed request: it shows the no-network page and
	 * hides the content page.
	 */
	private void onComplete() {
		noWifiPage.setVisibility(View.VISIBLE);
		chancePage.setVisibility(View.GONE);
	}

	@Override
	protected void setUpTitle() {
		cityText.setOnClickListener(this);
		filterImage.setOnClickListener(this);
		// 机会
		guideText.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		serviceText.setOnClickListener(this);
		saleText.setOnClickListener(this);
		workerText.setOnClickListener(this);
		packageText.setOnClickListener(this);
		otherCateText.setOnClickListener(this);
		homeSiteText.setOnClickListener(this);
		// 专区
		nearLayout.setOnClickListener(this);
		highLayout.setOnClickListener(this);
		ensureLayout.setOnClickListener(this);
		circleLayout.setOnClickListener(this);
		// 重试
		retryButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The web, city and filter branches fill this intent directly; the list branches pass it
		// to buildJobListIntent, which fills and returns the same object.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.home_more:
			if (AppConfig.statisticsEnabled) {
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "shouye_chakangengduo");
			}
			// "View all" opens the unfiltered list: filter "4", order "0", cateid "-1".
			Intent jobListIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_list_total));
			jobListIntent.putExtra("cateid", "-1");
			context.startActivity(jobListIntent);
			break;
		// 机会
		case R.id.tv_home_guide:
			// Each category tile logs an event with its title, then opens JobListActivity with
			// filter "4", order "0", that title and a fixed cateid, e.g. the guide tile sends
			// cateid "1001".
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_guide));
			Intent guideIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_guide));
			guideIntent.putExtra("cateid", "1001");
			context.startActivity(guideIntent);
			break;
		case R.id.tv_home_phone:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_phone));
			Intent phoneIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_phone));
			phoneIntent.putExtra("cateid", "1002");
			context.startActivity(phoneIntent);
			break;
		case R.id.tv_home_service:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_service));
			Intent serviceIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_service));
			serviceIntent.putExtra("cateid", "1003");
			context.startActivity(serviceIntent);
			break;
		case R.id.tv_home_sale:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_sale));
			Intent saleIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_sale));
			saleIntent.putExtra("cateid", "1004");
			context.startActivity(saleIntent);
			break;
		case R.id.tv_home_woker:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_worker));
			Intent workerIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_worker));
			workerIntent.putExtra("cateid", "1006");
			context.startActivity(workerIntent);
			break;
		case R.id.tv_home_pakage:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_package));
			Intent packageIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_package));
			packageIntent.putExtra("cateid", "1008");
			context.startActivity(packageIntent);
			break;
		case R.id.tv_home_other:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_other));
			Intent otherCateIntent = buildJobListIntent(intent, "4", "0",
					getString(R.string.home_cate_other));
			otherCateIntent.putExtra("cateid", "1005");
			context.startActivity(otherCateIntent);
			break;
		case R.id.tv_home_58home:
			trackEvent("shouye_cate", "cate",
					getString(R.string.home_cate_more));
			// This tile opens a web page, AppConfig.BASE_URL plus "/bj/job.shtml", in
			// WebOperateActivity rather than a job list.
			intent.setClass(context, WebOperateActivity.class);
			intent.putExtra("webUrl", AppConfig.BASE_URL + "/bj/job.shtml");
			intent.putExtra("bannerName", getString(R.string.home_cate_more));
			context.startActivity(intent);
			break;
		// 专区
		case R.id.rl_home_near:
			// The first three zone tiles open zones 0 to 2 from the loaded zone data; the fourth
			// switches tabs instead.
			trackEvent("shouye_zhuanqu", "zhuanqu",
					getString(R.string.home_perfection_near));
			openPrefectureList(0);
			break;
		case R.id.rl_home_high:
			trackEvent("shouye_zhuanqu", "zhuanqu",
					getString(R.string.home_perfection_high));
			openPrefectureList(1);
			break;
		case R.id.rl_home_ensure:
			trackEvent("shouye_zhuanqu", "zhuanqu",
					getString(R.string.home_perfection_ensure));
			openPrefectureList(2);
			break;
		case R.id.rl_home_circle:
			trackEvent("shouye_zhuanqu", "zhuanqu",
					getString(R.string.home_perfection_circle));
			((MainActivity) getActivity()).selectFreetelTab();
			break;
		// 重试
		case R.id.btn_trygaine:
			// Retry repeats the full load, including the offline check.
			setUpListeners();
			break;
		case R.id.left_tv:
			if (AppConfig.statisticsEnabled) {
				com.umeng.analytics.MobclickAgent.onEvent(context, "shouye_qiehuanchengshi");
			}

			intent.setClass(getActivity(), ChangeCityActivity.class);
			// Request code 10 is the one onActivityResult checks for.
			startActivityForResult(intent, 10);
			break;
		case R.id.right_img:
			if (AppConfig.statisticsEnabled) {
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "shouye_qiuzhiyixiang");
			}
			intent.setClass(getActivity(), FilterIntentActivity.class);
			intent.putExtra("fromPage", 0);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Array copy of the last zone result; null until the first one is bound, and its indices 0 to
	 * 3 feed the four zone tiles.
	 */
	private HomePrefectionBean[] prefectureItems;

	/**
	 * 打开专区列表
	 * 
	 * @param index
	 */
	private void openPrefectureList(int index) {
		// Returns silently when the zone data has not arrived or the index is past its end, so a
		// tap before loading does nothing.
		if (prefectureItems == null || index >= prefectureItems.length) {
			return;
		}
		Intent intent = new Intent();
		// cateid is added before buildJobListIntent runs; that method keeps existing extras, adds
		// the class and filters, and the title becomes the zone text plus "专区".
		intent.putExtra("cateid", "-1");
		switch (index) {
		case 0:
			intent = buildJobListIntent(intent, prefectureItems[0].type,
					prefectureItems[0].order, prefectureItems[0].txt + "专区");
			break;
		case 1:
			intent = buildJobListIntent(intent, prefectureItems[1].type,
					prefectureItems[1].order, prefectureItems[1].txt + "专区");
			break;
		case 2:
			intent = buildJobListIntent(intent, prefectureItems[2].type,
					prefectureItems[2].order, prefectureItems[2].txt + "专区");
			break;

		default:
			break;
		}
		startActivity(intent);
	}

	/**
	 * Fills the given intent with the list target and the stored job filters and returns that same
	 * intent. Sentinel ids become empty strings: position "-1" and address "12" give expectcate ""
	 * and expectarea "12"; salary is passed as stored.
	 */
	private Intent buildJobListIntent(Intent intent, String filter,
			String order, String jobFrom) {
		intent.setClass(getActivity(), JobListActivity.class);
		intent.putExtra("jobIntent", "0");
		intent.putExtra(
				"expectcate",
				"-1".equals(FilterPrefs.getNewPositionId()) ? "" : FilterPrefs
						.getNewPositionId());
		intent.putExtra(
				"expectarea",
				"0".equals(FilterPrefs.getFilterWorkAddressId()) ? ""
						: FilterPrefs.getFilterWorkAddressId());
		intent.putExtra("expectsalary", FilterPrefs.getFilterExpectSalary());
		intent.putExtra("filter", filter);
		intent.putExtra("order", order);
		intent.putExtra("jobFrom", jobFrom);
		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to the city picker (request 10) returning 20 or 60; any other result leaves
		// the city text and the list unchanged.
		if (10 == requestCode && (20 == resultCode || 60 == resultCode)) {
			cityText.setText(FilterPrefs.getSelectedCityName());
			if (!NetworkUtils.isNetworkAvailable(getActivity())) {
				onComplete();
			} else {
				setUpListeners();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onProxyResult(ProxyEntity entity) {
		// Dispatches on the action string of the finished request; error code 100 is the only one
		// treated as success.
		switch (entity.getAction()) {
		case "get_home_banner_field": // bannner
			if (100 == entity.getErrorCode()) {
				bannerList = (ArrayList<HomeBannerBean>) entity.getData();
				// A non-empty list is bound; an empty one only dismisses the dialog and shows the
				// default_job placeholder, while a failed request shows default_banner_img and the
				// no-network page.
				if (bannerList != null && !bannerList.isEmpty()) {
					bindBanners(bannerList);
				} else {
					DialogUtils.dismissDialog(loadingDialog);
					bannerPager.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.default_job));
				}
			} else {
				DialogUtils.dismissDialog(loadingDialog);
				bannerPager.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.default_banner_img));
				onComplete();
			}
			break;
		case "get_home_prefecture_field":// 专区
			if (100 == entity.getErrorCode()) {
				prefectureList2 = (ArrayList<HomePrefectionBean>) entity
						.getData();
				// An empty zone list only dismisses the dialog; prefectureItems keeps its previous
				// value.
				if (prefectureList2 != null && !prefectureList2.isEmpty()) {
					bindPrefectureItems(prefectureList2);
				} else {
					DialogUtils.dismissDialog(loadingDialog);
				}
			} else {
				DialogUtils.dismissDialog(loadingDialog);
				onComplete();
			}
			break;
		case "getJobList": // 工作
			if (100 == entity.getErrorCode()) {
				// dataLoaded is set before refreshJobList so its readiness check counts this
				// result; jobs is rebuilt on every success, so an empty or missing list leads to
				// the no-data layout.
				dataLoaded = true;
				jobs = new ArrayList<JobSummaryBean>();
				NewJobListBean jobListBean = (NewJobListBean) entity.getData();
				if (jobListBean != null && jobListBean.list != null
						&& !jobListBean.list.isEmpty()) {
					jobs.addAll(jobListBean.list);
					refreshJobList();
				} else {
					refreshJobList();
				}
			} else {
				DialogUtils.dismissDialog(loadingDialog);
				onComplete();
			}
			break;
		default:
			break;
		}
	}

	private HomeApi homeRequest;
	private CategoryApi jobRequest;
	private ArrayList<HomeBannerBean> bannerList;
	private ArrayList<HomePrefectionBean> prefectureList2;
	private UserPrefs userSession;
	List<JobSummaryBean> jobs = null;
	/**
	 * True once a job-list request has succeeded since the last setUpListeners call; part of the
	 * readiness check.
	 */
	private boolean dataLoaded;

	private void refreshJobList() {
		// Job data, zone items and banner pictures must all be present; the banner and zone
		// binders run a similar check, so whichever result arrives last posts the runnable.
		if (dataLoaded && prefectureItems != null && bannerPics != null) {
			scheduleRefresh();
		}
		if (jobs != null && jobs.size() > 0) {
			noDataLayout.setVisibility(View.GONE);
			haveListLayout.setVisibility(View.VISIBLE);
			// The adapter is set before fitListViewHeight, since that method measures rows through
			// it.
			jobListView.setAdapter(new JobListAdapter(getActivity(), jobs));
			fitListViewHeight(jobListView);
			// Scrolls back to the top after the new rows change the content height.
			scrollView.smoothScrollTo(0, 0);
			moreButton.setText("查看全部职位");
			jobListView.setOnItemClickListener(new ChanceItemClickListener(ChanceFragment.this));
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			haveListLayout.setVisibility(View.GONE);
		}
	}

	private void scheduleRefresh() {
		// Posts a ChanceLoadingDoneRunnable through noWifiPage's message queue, to run 1000 ms
		// later.
		noWifiPage.postDelayed(new ChanceLoadingDoneRunnable(ChanceFragment.this), 1000);
	}

	private void bindPrefectureItems(ArrayList<HomePrefectionBean> prefectionResult) {
		// This check runs before prefectureItems is set, so it tests the argument instead and
		// needs the job and banner data already in.
		if (dataLoaded && prefectionResult != null
				&& bannerPics != null) {
			scheduleRefresh();
		}

		// The code below reads indices 0 to 3, so the result must hold at least four entries;
		// openPrefectureList uses only the first three.
		int length = prefectionResult.size();
		prefectureItems = new HomePrefectionBean[length];
		for (int i = 0; i < length; i++) {
			prefectureItems[i] = prefectionResult.get(i);
		}
		nearTitle.setText(prefectureItems[0].txt);
		highTitle.setText(prefectureItems[1].txt);
		ensureTitle.setText(prefectureItems[2].txt);
		circleTitle.setText(prefectureItems[3].txt);

		// 专区描述
		nearDesc.setText(prefectureItems[0].desc);
		highDesc.setText(prefectureItems[1].desc);
		ensureDesc.setText(prefectureItems[2].desc);
		circleDesc.setText(prefectureItems[3].desc);

		// 专区图片
		LogUtils.log(getActivity().getClass(), "before loadjohndoe " +prefectureItems[0].logo);
		// ImageLoader loads each icon asynchronously into its view with the shared default
		// options.
		ImageLoader.getInstance().displayImage(prefectureItems[0].logo,
				nearIcon, ImageOptions.getDefaultOptions());
		LogUtils.log(getActivity().getClass(), "after loadjohndoe " +prefectureItems[0].logo);
		ImageLoader.getInstance().displayImage(prefectureItems[1].logo,
				highIcon, ImageOptions.getDefaultOptions());
		ImageLoader.getInstance().displayImage(prefectureItems[2].logo,
				ensureIcon, ImageOptions.getDefaultOptions());
		ImageLoader.getInstance().displayImage(prefectureItems[3].logo,
				circleIcon, ImageOptions.getDefaultOptions());
	}

	/**
	 * Sends analytics event key1 with a one-entry map, e.g. ("shouye_cate", "cate", title) sends
	 * {cate: title}.
	 */
	private void trackEvent(String key1, String key2, String valuetext) {
		HashMap<String, String> value = new HashMap<String, String>();
		value.put(key2, valuetext);
		com.umeng.analytics.MobclickAgent.onEvent(getActivity(), key1, value);
	}

	private void bindBanners(ArrayList<HomeBannerBean> bannerList) {
		// Runs before this call's lists are built, so it needs the job and zone data already in.
		if (dataLoaded && prefectureItems != null
				&& bannerList != null) {
			scheduleRefresh();
		}

		// Three parallel lists kept index-aligned: picture, link target and name of each banner.
		bannerPics = new ArrayList<String>();
		bannerUrls = new ArrayList<String>();
		bannerNames = new ArrayList<String>();
		int its = bannerList.size();
		for (int i = 0; i < its; i++) {
			bannerPics.add(bannerList.get(i).pic);
			bannerUrls.add(bannerList.get(i).url);
			bannerNames.add(bannerList.get(i).name);
		}
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(
				getActivity(), bannerPics, bannerUrls, bannerNames);
		// With more than one banner the pager loops, scrolls every 3000 ms and gets dots and a
		// page listener; a single banner gets no loop, no new dots, and auto-scroll stopped.
		if (its > 1) {
			bannerPager
					.setAdapter(pagerAdapter.setInfiniteLoop(true));
			bannerPager.setInterval(3000);
			initBannerPoints();
			bannerPager
					.setOnPageChangeListener(new MyOnPageChangeListener(this));
			bannerPager.startAutoScroll();// 开始广告滚动;
		} else {
			bannerPager.setAdapter(pagerAdapter.setInfiniteLoop(false));
			bannerPager.stopAutoScroll();// 停止广告滚动;
		}
	}

	/**
	 * Moves the highlight from the previous dot to the one at position; returns without change
	 * when either index has no dot, e.g. before the dots are built.
	 */
	public void onBannerSelected(int position) {
		View oldView = bannerPoints.getChildAt(currentBannerIndex);
		View newView = bannerPoints.getChildAt(position);
		if (null == oldView || null == newView) {
			return;
		}
		ImageView olViewImgView = (ImageView) oldView;
		ImageView newViewImgView = (ImageView) newView;
		olViewImgView
				.setBackgroundResource(R.drawable.detail_scroll_circle_normal);
		newViewImgView
				.setBackgroundResource(R.drawable.detail_scroll_circle_high);
		currentBannerIndex = position;
	}

	private void initBannerPoints() {
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(8, 3, 8, 3);
		// Old dots are removed first so a reload does not append a second row; one dot per banner,
		// the first highlighted, and all share one params object with pixel margins.
		bannerPoints.removeAllViews();
		int size = bannerPics.size();
		for (int i = 0; i < size; i++) {
			ImageView pointView = new ImageView(getActivity());
			if (i == 0) {
				pointView
						.setBackgroundResource(R.drawable.detail_scroll_circle_high);
			} else {
				pointView
						.setBackgroundResource(R.drawable.detail_scroll_circle_normal);
			}
			bannerPoints.addView(pointView, params);
		}
	}

	/**
	 * Sets the list's height to the sum of its rows so it shows every row at full length rather
	 * than scrolling on its own; without an adapter it does nothing.
	 */
	public void fitListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			int count = listAdapter.getCount();
			for (int i = 0; i < count; i++) {
				View listItem = listAdapter.getView(i, null, listView);
				// measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
				// natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers fall only between rows, count minus one of them: 3 rows of 100 px with a 2
			// px divider give 304 px.
			params.height = totalHeight
					+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			listView.setLayoutParams(params);
		}
	}

	/**
	 * 接受EventBus 传递过来的对象信息，常用来作为通知
	 * 
	 * @param event
	 */
	@Subscribe
	public void onEventMainThread(Object event) {
		// The Object parameter receives every posted event; only RefreshEvent triggers a reload,
		// and the rest are ignored.
		if (event instanceof RefreshEvent) {
			setUpListeners();
			return;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.statisticsEnabled) {
			// Page timing starts here and ends in onPause, both only when statistics are enabled.
			com.umeng.analytics.MobclickAgent.onPageStart("ChanceFragment");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.statisticsEnabled) {
			com.umeng.analytics.MobclickAgent.onPageEnd("ChanceFragment");
		}
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate so the bus drops this fragment once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/**
	 * A static nested class that holds an explicit fragment reference and forwards page selections
	 * to onBannerSelected.
	 */
	static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final ChanceFragment fragment;

		MyOnPageChangeListener(ChanceFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// The looping adapter reports positions past the banner count, so the modulo maps them
			// back to a dot: with 3 banners, position 7 gives dot 1. The listener is only set when
			// bannerPics has more than one entry.
			fragment.onBannerSelected(arg0 % fragment.bannerPics.size());
		}
	}
}
