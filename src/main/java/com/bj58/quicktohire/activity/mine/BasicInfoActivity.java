/*
 * Shows a resume basic-info form in one of two modes, picked by the "source" intent extra:
 * "create" or "110" show only the required fields, while "alter" adds optional fields and prefills
 * everything from AppConfig.currentResume. At creation it sends requests for option lists,
 * provinces and city districts, and postResult sorts the replies by action name into AppConfig,
 * AppState and this activity's lists. Field clicks open bottom-anchored pickers. Submit runs
 * validateForm, maps the chosen display names back to ids and sends an encrypted "updateFields"
 * JSON. A successful save updates prefs, posts EventBus events and moves on, and in "110" mode it
 * goes on to apply for the job.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.DensityUtils;
import com.bj58.common.utils.DialogUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.opportunity.ChatApplyActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.model.IdNameBean;
import com.bj58.quicktohire.model.JobListBean;
import com.bj58.quicktohire.model.ResumeBean;
import com.bj58.quicktohire.model.ResumeConfigBean;
import com.bj58.quicktohire.model.ResumeConfigBean.Item;
import com.bj58.quicktohire.model.eventbus.ReloadEvent;
import com.bj58.quicktohire.model.eventbus.ScrollEvent;
import com.bj58.quicktohire.model.eventbus.UpdateTimeEvent;
import com.bj58.quicktohire.request.JobApi;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.utils.AppState;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.CityPickerDialog;
import com.bj58.quicktohire.view.SelectCityDialog;
import com.bj58.quicktohire.view.WheelPickerDialog;
import com.prinera.android.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every clickable view by switching on its id. Network replies return
 * through postResult and are matched on the action string given with each request.
 */
public class BasicInfoActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Can become null when the intent lacks the extra, so every comparison is written as
	 * "literal".equals(source).
	 */
	private String source = "";	//页面来源
	/**
	 * Sent as jobid in requestJob and carried by the UpdateTimeEvent posted after an application;
	 * defaults to 0 when the extra is missing.
	 */
	private long jobId;
	/**
	 * Only the value 2 is checked, in the setRequestJob branch: it shows a result dialog instead
	 * of opening ChatApplyActivity.
	 */
	private int jobType;
	private String cateId;

	/**
	 * view
	 */
	private ImageView ivBack;
	private TextView tvTitle;
	private TextView tvCreateBasicTip;
	/**
	 * The fields without a modifier are package-private, so other classes in this package can read
	 * and set them.
	 */
	EditText etName;
	TextView tvNoName;
	private RadioButton rbMan, rbWoman;
	private TextView tvNoSex;
	private RelativeLayout rlBirthYear;
	TextView tvBirthYear;
	TextView tvNoBirthYear;
	private View vLiveAddressLine;
	private RelativeLayout rlLiveAddress;
	TextView tvLiveAddress;
	TextView tvNoLiveAddress;
	private RelativeLayout rlDegree;
	TextView tvDegree;
	TextView tvNoDegree;
	private RelativeLayout rlWorkYear;
	TextView tvWorkYear;
	TextView tvNoWorkYear;
	private Button btnComplete;

	private LinearLayout llAlternativeItems;
	private RelativeLayout rlNative;
	TextView tvNative;
	private RelativeLayout rlMarryStatus;
	TextView tvMarryStatus;
	EditText etHeight;
	TextView tvInvalidHeight;
	private EditText etQq;
	private Button btnSuccess;

	private CityPickerDialog cityPickerDialog;

	/**
	 * data
	 */
	private JobApi jobApi;
	private UserPrefs userPrefs;
	private ResumeApi resumeApi = null;
	/**
	 * Appended to by every successful getCityArea reply. onActivityResult clears it before asking
	 * for a new city so that two cities' areas do not pile up.
	 */
	private List<CityListBean> cityList = new ArrayList<CityListBean>(); // 城市列表

	/**
	 * Either copied from the shared AppState.provinces or set from the getProvinceCity reply. It
	 * feeds the native-place dialog.
	 */
	private List<CityListBean> provinceList = null;

	/**
	 * Starts as the city saved in FilterPrefs, is replaced by the name returned to
	 * onActivityResult, and is used to preselect a location in the city picker.
	 */
	String cityName; // 城市名

	/**
	 * Sent as "currentplace" in both request payloads. In this class it is filled only by
	 * fillFromResume, from the last id in the resume's comma-separated place string.
	 */
	String currentPlaceId = "";

	/**
	 * Sent as "native" in the alter payload only. It holds the last comma-separated id of the
	 * resume's native address.
	 */
	String nativeId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The extras are read before super.onCreate, so source, jobId, jobType and cateId are
		// already set when the base class's setup hooks run.
		Intent intent = getIntent();
		if (intent != null) {
			source = intent.getStringExtra("source");
			jobId = intent.getLongExtra("jobId", 0);
			jobType = intent.getIntExtra("jobType", 0);
			cateId = intent.getStringExtra("cateId");
		}

		if (AppConfig.analyticsEnabled) {
			if ("110".equals(source)) {
				MobclickAgent.onEvent(this, "baoming_wuziliao_jibenziliao");
			} else if ("create".equals(source)) { // 页面打点
				MobclickAgent.onEvent(this, "chuangjian_jibenziliao");
			} else if (("alter").equals(source)) {
				MobclickAgent.onEvent(this, "jianliyulan_binajijibenziliao");
			}
		}

		// The API objects take the base handler and this activity. Their replies reach postResult
		// with the action tag of each call.
		jobApi = new JobApi(getHandler(), this);
		userPrefs = UserPrefs.getInstance(this);

		// The data requests go out before super.onCreate, so they run in parallel with the layout
		// setup rather than after it.
		loadInitialData();

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_basic_info);
	}

	@Override
	protected void initViews() {

		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout statusBar = (LinearLayout) findViewById(R.id.ll_basicinfo_statusbar);
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) statusBar
					.getLayoutParams();
			params.height = getStatusBarHeight();
			statusBar.setLayoutParams(params);
		}

		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvTitle.setText("基本信息");
		
		tvCreateBasicTip = (TextView) findViewById(R.id.tv_create_basic_tip);
		etName = (EditText) findViewById(R.id.et_name);
		tvNoName = (TextView) findViewById(R.id.tv_no_name);
		rbMan = (RadioButton) findViewById(R.id.rb_man);
		rbWoman = (RadioButton) findViewById(R.id.rb_woman);
		tvNoSex = (TextView) findViewById(R.id.tv_no_sex);
		rlBirthYear = (RelativeLayout) findViewById(R.id.rl_birth_year);
		tvBirthYear = (TextView) findViewById(R.id.tv_birth_year);
		tvNoBirthYear = (TextView) findViewById(R.id.tv_no_birth_year);
		vLiveAddressLine = findViewById(R.id.v_liveaddress_line);
		rlLiveAddress = (RelativeLayout) findViewById(R.id.rl_live_address);
		tvLiveAddress = (TextView) findViewById(R.id.tv_live_address);
		tvNoLiveAddress = (TextView) findViewById(R.id.tv_no_live_address);
		rlDegree = (RelativeLayout) findViewById(R.id.rl_degree);
		tvDegree = (TextView) findViewById(R.id.tv_degree);
		tvNoDegree = (TextView) findViewById(R.id.tv_no_degree);
		rlWorkYear = (RelativeLayout) findViewById(R.id.rl_work_year);
		tvWorkYear = (TextView) findViewById(R.id.tv_work_year);
		tvNoWorkYear = (TextView) findViewById(R.id.tv_no_work_year);
		btnComplete = (Button) findViewById(R.id.btn_complete);

		llAlternativeItems = (LinearLayout) findViewById(R.id.ll_alternative_items);
		rlNative = (RelativeLayout) findViewById(R.id.rl_native);
		tvNative = (TextView) findViewById(R.id.tv_native);
		rlMarryStatus = (RelativeLayout) findViewById(R.id.rl_marry_status);
		tvMarryStatus = (TextView) findViewById(R.id.tv_marry_status);
		etHeight = (EditText) findViewById(R.id.et_height);
		tvInvalidHeight = (TextView) findViewById(R.id.tv_invalid_height);
		etQq = (EditText) findViewById(R.id.et_qq);
		btnSuccess = (Button) findViewById(R.id.btn_success);
	}

	@Override
	protected void bindListeners() {
		ivBack.setOnClickListener(this);
		rbMan.setOnClickListener(this);
		rbWoman.setOnClickListener(this);
		rlBirthYear.setOnClickListener(this);
		rlLiveAddress.setOnClickListener(this);
		rlDegree.setOnClickListener(this);
		rlWorkYear.setOnClickListener(this);
		btnComplete.setOnClickListener(this);

		rlNative.setOnClickListener(this);
		rlMarryStatus.setOnClickListener(this);
		btnSuccess.setOnClickListener(this);

		etName.addTextChangedListener(new BasicInfoNameWatcher(this));
		etHeight.addTextChangedListener(new BasicInfoHeightWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_success:

			// validateForm stops at the first field that fails, so only one error hint appears per
			// tap.
			if (validateForm()) {
				showLoading("正在提交信息，请稍后...");
				Map<String, String> params = buildAlterParams();
				// The "updateAlterBasicInfo" tag picks the matching case in postResult.
				resumeApi.updateBasicInfo(
						RequestParams.getEncryptedParamsFromMap(params),
						"updateAlterBasicInfo");

				if (AppConfig.analyticsEnabled) {
					if (("alter").equals(source)) {
						MobclickAgent.onEvent(context, "jianliyulan_binajijibenziliao_ok");
					}
				}
			}
			break;
		case R.id.rb_man:
			// The chosen gender is saved to FilterPrefs right away, without waiting for submit.
			// Hiding tvNoSex clears the hint that validateForm shows when neither button is
			// checked.
			FilterPrefs.setCompleteGender("男");

			tvNoSex.setVisibility(View.GONE);
			break;

		case R.id.rb_woman:
			FilterPrefs.setCompleteGender("女");

			tvNoSex.setVisibility(View.GONE);
			break;

		case R.id.rl_birth_year:
			showBirthYearPicker();
			break;
		case R.id.rl_live_address:
			showCityPicker();
			break;
		case R.id.rl_degree:
			showDegreePicker();
			break;
		case R.id.rl_work_year:
			showWorkYearPicker();
			break;

		case R.id.rl_native:
			showAddressPicker();
			break;
		case R.id.rl_marry_status:
			showMarryPicker();
			break;
		case R.id.btn_complete:

			if (validateForm()) {
				if (AppConfig.analyticsEnabled) {
					if ("110".equals(source)) {
						MobclickAgent.onEvent(context, "baoming_wuziliao_jibenziliao_ok");
					} else if ("create".equals(source)) {
						MobclickAgent.onEvent(context, "chuangjian_jibenziliao_tianhaole");
					}
				}
				// The button is disabled to stop a second submit. postResult turns it back on
				// after a failure, after a non-"110" success, or after the job application reply.
				btnComplete.setClickable(false);
				showLoading("正在提交信息，请稍后...");
				Map<String, String> params1 = buildCreateParams();
				resumeApi
						.updateBasicInfo(
								RequestParams.getEncryptedParamsFromMap(params1),
								"updateCreateBasicInfo");

			}
			break;
		case R.id.iv_back:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void initData() {
		// Must run after the views exist, since it toggles their visibility and may fill them from
		// the resume.
		applyModeLayout();
		cityName = FilterPrefs.getSelectedCityName();
	}

	@Override
	protected void postResult(ProxyEntity entity) {
		switch (entity.getAction()) {
		case "getConfigItems": // 获取后端数据
			// Only error code 100 counts as success. On failure the loaded flag is reset so that
			// the next visit asks for the options again.
			if (100 == entity.getErrorCode()) {
				ResumeConfigBean resumeConfigBean = (ResumeConfigBean) entity.getData();
				parseConfigItems(resumeConfigBean);
			} else {
				AppConfig.configItemsLoaded = false;
			}
			break;
		case "getProvinceCity": // 获取省份城市
			if (100 == entity.getErrorCode()) {
				provinceList = (List<CityListBean>) entity.getData();
				// Provinces are copied into the shared AppState only when no districts are loaded
				// yet. After that, loadInitialData finds AppState.provinces non-empty and skips
				// the request.
				if (AppState.getInstance().districts.isEmpty()) {
					AppState.getInstance().provinces.clear();
					AppState.getInstance().provinces.addAll(provinceList);
					AppState.getInstance().loadDistricts();
				}
			}
			break;

		case "getCityArea": // 获取城市二级列表
			if (100 == entity.getErrorCode()) {
				List<CityListBean> mList = (List<CityListBean>) entity.getData();
				if (mList != null && mList.size() > 0) {
					// The areas are appended, not replaced. If the picker is already built, it is
					// refreshed and told which city to highlight.
					cityList.addAll(mList);
					if (cityPickerDialog != null) {
						cityPickerDialog.showProvinces(cityList);
						cityPickerDialog.setLocation(cityName);
					}
				}
			}
			break;
		case "updateCreateBasicInfo":
			if (100 == entity.getErrorCode()) {

				// The work-year text is saved before branching, so both the "110" and create paths
				// keep it.
				FilterPrefs
						.setUserWorkYear(tvWorkYear.getText().toString().trim());

				UserPrefs.getInstance(this).setBasicInfo("1");

				// In "110" mode the loading dialog stays up and the button stays disabled until
				// the setRequestJob reply arrives.
				if ("110".equals(source)) {
					requestJob();
				} else {
					userPrefs.setRealName(etName.getText().toString().trim());
					EventBus.getDefault().post(new ReloadEvent());
					EventBus.getDefault().post(new ScrollEvent());

					dismissLoading();

					btnComplete.setClickable(true);

					Intent intent = new Intent(this, JobIntentActivity.class);
					intent.putExtra("source", "create");
					startActivity(intent);
				}
			} else {
				dismissLoading();
				btnComplete.setClickable(true);
				ToastUtils.show(this, "请检查网络设置");
			}
			break;

		case "updateAlterBasicInfo":
			// The dialog is dismissed before the branch, so it closes on both success and failure.
			dismissLoading();
			if (100 == entity.getErrorCode()) {

				userPrefs.setRealName(etName.getText().toString().trim());
				EventBus.getDefault().post(new ReloadEvent());

				FilterPrefs
						.setUserWorkYear(tvWorkYear.getText().toString().trim());
				launchActivity(this, ResumeActivity.class);
				finish();

			} else {
				ToastUtils.show(this, "请检查网络设置");
			}
			break;

		case "setRequestJob":
			dismissLoading();
			btnComplete.setClickable(true);

			if (100 == entity.getErrorCode()) {

				List<JobListBean> appliedJobIds = (List<JobListBean>) entity.getData();
				// The applied job ids are cached globally, and an UpdateTimeEvent carrying this
				// jobId is posted before the screen decides where to go.
				AppConfig.requestJobIds = CommonUtils
						.extractJobIds(appliedJobIds);
				EventBus.getDefault().post(new UpdateTimeEvent(jobId));

				int applyCounts;

				if (appliedJobIds == null || appliedJobIds.isEmpty()) {
					applyCounts = 0;
					ToastUtils.show(this, R.string.not_app_error);
				} else {
					applyCounts = appliedJobIds.size();
				}

				// getWorkInfo must hold an integer string, or parseInt throws here.
				int workYear = Integer.parseInt(UserPrefs.getInstance(this)
						.getWorkInfo());
				// Users with some work experience go straight to the result. Users without it go
				// there only after more than 2 applications. For example, work year 0 with 3
				// applied jobs takes the result branch, while 2 applied jobs shows the apply tip
				// dialog with the chosen work year.
				if (workYear > 0) {
					if (2 == jobType) {
						DialogUtils.showApplyResult(this);
					} else {
						startActivity(new Intent(this, ChatApplyActivity.class));
						finish();
					}

				} else {
					if (applyCounts > 2) {

						if (2 == jobType) {

							DialogUtils.showApplyResult(this);

						} else {
							startActivity(new Intent(this,
									ChatApplyActivity.class));
							finish();
						}

					} else {
						DialogUtils
										.showApplyTipDialog(this, R.string.dialog_apply,
												R.string.dialog_apply_tip,
												tvWorkYear.getText().toString()
														.trim());

					}
				}

			} else {
				ToastUtils.show(this, "申请职位未成功,请检查网络设置");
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
			MobclickAgent.onPageStart("BasicInfoActivity");
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("BasicInfoActivity");
			MobclickAgent.onPause(this);
		}
	}
	
	/**
	 * 提交职位申请
	 */
	private void requestJob() {
		// The request is a URL query string, not an encrypted map. The token and city id are
		// URL-encoded, while jobId and cateId are appended as they are.
		StringBuilder paramStr = RequestParams.getBaseParamsString();
		paramStr.append("tok=").append(CommonUtils.urlEncode(userPrefs.getLoginToken()))
		.append("&jobid=").append(jobId)
		.append("&cityid=").append(CommonUtils.urlEncode(FilterPrefs.getCityId()))
		.append("&cateid=").append(cateId);

		jobApi.setRequestJob(paramStr.toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1000 is handled, and it expects extras holding the city's "name" and
		// "id". The request code is ignored.
		switch (resultCode) {
		case 1000:
			Bundle bundle = data.getExtras();
			cityName = bundle.getString("name");
			String cityId = bundle.getString("id");
			// Clearing first makes the reply in postResult fill the list with the new city's areas
			// only.
			cityList.clear();
			Map<String, String> map = RequestParams.getBaseParams();
			map.put("cityid", cityId);
			map.put("tok", UserPrefs.getInstance(context).getLoginToken());
			resumeApi.getCityArea(RequestParams.getEncryptedParamsFromMap(map));
			break;

		default:
			break;
		}

	}

	private void loadInitialData() {
		// The null check lets repeated calls reuse one ResumeApi.
		if (null == resumeApi) {
			resumeApi = new ResumeApi(getHandler(), this);
		}
		// The option lists are fetched once per process, following the AppConfig flag set by
		// parseConfigItems. The "type" value 7 is sent as given.
		if (!AppConfig.configItemsLoaded) {
			Map<String, String> configParams = RequestParams.getBaseParams();
			configParams.put("type", "7");
			resumeApi.getConfigItems(RequestParams.getEncryptedParamsFromMap(configParams));
		}

		// An empty shared province list triggers a fetch. Otherwise the cached provinces are added
		// to provinceList, which is created first if needed.
		if (AppState.getInstance().provinces.isEmpty()) {
			Map<String, String> params = RequestParams.getBaseParams();
			params.put("tok", userPrefs.getLoginToken());
			resumeApi.getProvinceCity( RequestParams.getEncryptedParamsFromMap(params)); // 获取省份城市
		} else {
			if (provinceList == null) {
				provinceList = new ArrayList<CityListBean>();
			}

			provinceList.addAll(AppState.getInstance().provinces);
		}

		// The districts of the saved city are always requested, so cityList fills without waiting
		// for a picker to open.
		Map<String, String> cityParams = RequestParams.getBaseParams();
		cityParams.put("cityid", FilterPrefs.getSelectedCityId());
		cityParams.put("tok", userPrefs.getLoginToken());
		resumeApi.getCityArea(RequestParams.getEncryptedParamsFromMap(cityParams));

	}

	private void applyModeLayout() {
		// "110" is the create layout with the button renamed to "sign up now". A source that is
		// none of the three values leaves the layout as inflated.
		if ("create".equals(source) || "110".equals(source)) {
			llAlternativeItems.setVisibility(View.GONE);
			btnSuccess.setVisibility(View.GONE);

			tvCreateBasicTip.setVisibility(View.VISIBLE);
			vLiveAddressLine.setVisibility(View.VISIBLE);
			btnComplete.setVisibility(View.VISIBLE);

			if ("110".equals(source)) {
				btnComplete.setText("立即报名");
			}
		} else if ("alter".equals(source)) {
			tvCreateBasicTip.setVisibility(View.GONE);
			vLiveAddressLine.setVisibility(View.GONE);
			btnComplete.setVisibility(View.GONE);

			llAlternativeItems.setVisibility(View.VISIBLE);
			btnSuccess.setVisibility(View.VISIBLE);
			// In alter mode the address row gets a top margin of 10dp, converted to pixels, to
			// replace the hidden divider above it.
			LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) rlLiveAddress
					.getLayoutParams();
			params.setMargins(0, DensityUtils.dip2px(this, 10f), 0, 0);
			rlLiveAddress.setLayoutParams(params);

			fillFromResume();
		}
	}

	/**
	 * Fills the form from AppConfig.currentResume. Any sex value other than 1 checks the woman button.
	 */
	private void fillFromResume() {
		// Expects AppConfig.currentResume to be set before an "alter" launch.
		ResumeBean resumeBean = AppConfig.currentResume;

		etName.setText(resumeBean.realname);
		if (!TextUtils.isEmpty(resumeBean.realname))
			etName.setSelection(resumeBean.realname.length());

		if (1 == resumeBean.sex) {
			rbMan.setChecked(true);
		} else {
			rbWoman.setChecked(true);
		}

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// The birth year is derived from the stored age. With age 30 it shows the current year
		// minus 30, and buildAlterParams later turns that back into 30.
		int born_year = year - resumeBean.age;

		tvBirthYear.setText(born_year + "");

		String currentPlaceName = CommonUtils
				.lastCsvItem(resumeBean.currentplacename);
		tvLiveAddress.setText(currentPlaceName);

		tvDegree.setText(resumeBean.educationname);

		tvWorkYear.setText(resumeBean.workyearname);

		tvNative.setText(CommonUtils.secondCsvItem(resumeBean.nativename));

		// For a value like "12,345" this takes "345". An empty string splits into one empty
		// element, so nativeId stays "".
		String[] nativePlaceIds = resumeBean.nativeAddress.split(",");// native地址字符串
		int size = nativePlaceIds.length;
		if (size > 0)
			nativeId = nativePlaceIds[size - 1];

		tvMarryStatus.setText(resumeBean.marriedname);

		// A height of 0 is treated as unset and leaves the field empty.
		if (0 != resumeBean.height) {
			String height = resumeBean.height + "";
			if (!TextUtils.isEmpty(height)) {
				etHeight.setText(height);
				etHeight.setSelection(height.length());
			}
		}

		etQq.setText(resumeBean.qq);

		if (!TextUtils.isEmpty(resumeBean.qq))
			etQq.setSelection(resumeBean.qq.length());

		// The same rule as nativeId: the last comma-separated id becomes currentPlaceId.
		String[] currentPlaceIds = resumeBean.currentplace.split(",");// currentplace地址字符串
		int size1 = currentPlaceIds.length;
		if (size1 > 0)
			currentPlaceId = currentPlaceIds[size1 - 1];

	}

	private void parseConfigItems(ResumeConfigBean resumeConfigBean) {
		// Set before the null check, so a reply with no optional items still counts as loaded.
		// Items with unknown names are skipped.
		AppConfig.configItemsLoaded = true;
		if (resumeConfigBean.optionalItems != null) {
			for (Item item : resumeConfigBean.optionalItems) {
				if ("sex".equals(item.name)) {
					cacheSexOptions(item);
				} else if ("workyear".equals(item.name)) {
					cacheWorkYearOptions(item);
				} else if ("education".equals(item.name)) {
					cacheEducationOptions(item);
				} else if ("married".equals(item.name)) {
					cacheMarriedOptions(item);
				}
			}
		}
	}

	/**
	 * Each cache method copies the reply's id/name pairs into IdNameBean objects and replaces the
	 * matching AppConfig list. A null values array leaves the old list in place.
	 */
	private void cacheSexOptions(Item item) {
		if (item.values != null) {
			List<IdNameBean> sexOptions = new ArrayList<IdNameBean>();
			for (com.bj58.quicktohire.model.ResumeConfigBean.IdName value : item.values) {
				IdNameBean idNameBean = new IdNameBean();
				idNameBean.id = value.id;
				idNameBean.name = value.name;
				sexOptions.add(idNameBean);
			}
			AppConfig.sexOptions = sexOptions;
		}
	}

	private void cacheWorkYearOptions(Item item) {
		if (item.values != null) {
			List<IdNameBean> workYearOptions = new ArrayList<IdNameBean>();
			for (com.bj58.quicktohire.model.ResumeConfigBean.IdName value : item.values) {
				IdNameBean idNameBean = new IdNameBean();
				idNameBean.id = value.id;
				idNameBean.name = value.name;
				workYearOptions.add(idNameBean);
			}
			AppConfig.workYearOptions = workYearOptions;
		}
	}

	private void cacheEducationOptions(Item item) {
		if (item.values != null) {
			List<IdNameBean> educationOptions = new ArrayList<IdNameBean>();
			for (com.bj58.quicktohire.model.ResumeConfigBean.IdName value : item.values) {
				IdNameBean idNameBean = new IdNameBean();
				idNameBean.id = value.id;
				idNameBean.name = value.name;
				educationOptions.add(idNameBean);
			}
			AppConfig.educationOptions = educationOptions;
		}
	}

	private void cacheMarriedOptions(Item item) {
		if (item.values != null) {
			List<IdNameBean> marriedOptions = new ArrayList<IdNameBean>();
			for (com.bj58.quicktohire.model.ResumeConfigBean.IdName value : item.values) {
				IdNameBean idNameBean = new IdNameBean();
				idNameBean.id = value.id;
				idNameBean.name = value.name;
				marriedOptions.add(idNameBean);
			}
			AppConfig.marriedOptions = marriedOptions;
		}
	}

	/**
	 * Returns null for a null list, so each caller checks its AppConfig list before building a
	 * picker.
	 */
	private ArrayList<String> toNameList(List<IdNameBean> list) {
		ArrayList<String> nameList = null;
		if (list != null) {
			nameList = new ArrayList<String>();
			for (IdNameBean option : list) {
				nameList.add(option.name);
			}
		}
		return nameList;
	}

	// 底部弹出选择框：出生年份
	private void showBirthYearPicker() {
		List<String> birthObjectList = new ArrayList<String>();
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// The loop runs from year-18 down to year-55 inclusive, giving 38 years with the newest
		// first.
		int workStartYear = year - 56;
		for (int i = year - 18; i > workStartYear; i--) {
			birthObjectList.add(i + "");
		}
		WheelPickerDialog birthYearDialog = createOptionPicker("出生年份", (ArrayList<String>) birthObjectList);
		birthYearDialog
				.setOnItemPickedListener(new BasicInfoFieldListener(this));
	}

	// 底部弹出选择框：现居地
	private void showCityPicker() {
		// Does nothing until at least one getCityArea reply has filled cityList. The dialog is
		// kept in a field so later replies can refresh it.
		if (cityList != null && cityList.size() > 0) {
			cityPickerDialog = new CityPickerDialog(this, true);
			Window window = cityPickerDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.dialogAnim);
			cityPickerDialog.setOnCityPickedListener(new BasicInfoSelectionListener(this));
			cityPickerDialog.setOnCancelListener(new BasicInfoCancelListener(this));
			cityPickerDialog.show();
			cityPickerDialog.showProvinces(cityList);
			cityPickerDialog.setLocation(cityName);
		}
	}

	// 底部弹出选择框：学历
	private void showDegreePicker() {
		if (AppConfig.educationOptions != null) {
			WheelPickerDialog degreeDialog = createOptionPicker("学历", toNameList(AppConfig.educationOptions));
			degreeDialog.setOnItemPickedListener(new BasicInfoValueListener(this));
		}
	}

	// 底部弹出选择框：工作经验
	private void showWorkYearPicker() {
		if (AppConfig.workYearOptions != null) {
			WheelPickerDialog workYearDialog = createOptionPicker("工作年限",toNameList(AppConfig.workYearOptions));
			workYearDialog.setOnItemPickedListener(new BasicInfoTextListener(this));
		}
	}

	// 底部弹出选择框：籍贯
	private void showAddressPicker() {
		// Unlike the other pickers, there is no guard here: provinceList is passed in whatever
		// state it is in.
		SelectCityDialog nativeAddressDialog = new SelectCityDialog(this, provinceList);

		Window window = nativeAddressDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogAnim);
		nativeAddressDialog.show();
		nativeAddressDialog.setOnCitySelectListener(new BasicInfoLevelListener(this));
		nativeAddressDialog.setOnCancelListener(new BasicInfoDismissListener(this));
	}

	// 底部弹出选择框：婚姻状况
	private void showMarryPicker() {
		if (AppConfig.marriedOptions != null) {
			WheelPickerDialog marryDialog = createOptionPicker("婚姻状况",toNameList(AppConfig.marriedOptions));
			marryDialog.setOnItemPickedListener(new BasicInfoNameListener(this));
		}
	}

	/**
	 * Precondition: options needs at least one entry, because the first one is preselected. The
	 * width is set after show() so the dialog fills the screen width.
	 */
	private WheelPickerDialog createOptionPicker(String title, ArrayList<String> options) {
		WheelPickerDialog wheelPickerDialog = new WheelPickerDialog(this,title, options);
		Window window = wheelPickerDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogAnim);
		wheelPickerDialog.setSelectedValue(options.get(0));
		wheelPickerDialog.show();

		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes();
		p.width = d.getWidth(); // 宽度设置为屏幕
		wheelPickerDialog.getWindow().setAttributes(p);
		return wheelPickerDialog;
	}

	/**
	 * Returns on the first failure, in form order: name, sex, birth year, address, degree, work
	 * year, height. It only shows hints and never hides them.
	 */
	private Boolean validateForm() {
		String name = etName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			tvNoName.setText("请填写姓名");
			tvNoName.setVisibility(View.VISIBLE);
			if (AppConfig.analyticsEnabled) {
				MobclickAgent.onEvent(this, "baocuo_xingming_kong");
			}
			return false;
		} else if (name.length() < 2 || !CommonUtils.isAllChinese(name)) {
			tvNoName.setText("姓名为2-6个汉字");
			tvNoName.setVisibility(View.VISIBLE);
			if (AppConfig.analyticsEnabled) {
				MobclickAgent.onEvent(this, "baocuo_xingming_feifa");
			}
			return false;
		}

		if (!rbMan.isChecked() && !rbWoman.isChecked()) {
			tvNoSex.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "baocuo_xingbie_kong");
            }
            return false;
		}
		
		if (TextUtils.isEmpty(tvBirthYear.getText().toString().trim())) {
			tvNoBirthYear.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "baocuo_chushengnianfen_kong");
            }
            return false;
		}

		 if (TextUtils.isEmpty(tvLiveAddress.getText().toString().trim())) {
				tvNoLiveAddress.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "baocuo_xianjuzhudi_kong");
            }
            return false;
		 }

		 if (TextUtils.isEmpty(tvDegree.getText().toString().trim())) {
				tvNoDegree.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "baocuo_xueli_kong");
            }
            return false;
		 }

		if (TextUtils.isEmpty(tvWorkYear.getText().toString().trim())) {
			tvNoWorkYear.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "baocuo_gongzuonianxian_kong");
            }
            return false;
		}
		
		String heightStr = etHeight.getText().toString().trim();
		// Height is optional, but a non-empty value shorter than 3 characters is rejected, so "17"
		// fails while "170" passes.
		if (!TextUtils.isEmpty(heightStr) && heightStr.length() < 3){
			tvInvalidHeight.setVisibility(View.VISIBLE);
            if (AppConfig.analyticsEnabled) {
                MobclickAgent.onEvent(this, "baocuo_shengao_feifa");
            }
            return false;
		}

		return true;

	}

	// 拼接参数 首次创建简历时候完善基本信息
	private Map<String, String> buildCreateParams() {
		Map<String, String> params = RequestParams.getBaseParams();
		params.put("tok", userPrefs.getLoginToken());
		// The payload is the same as buildAlterParams minus native, married, height and qq.
		params.put("type", "0");

		JSONObject jobObject = new JSONObject();
		try {
			Calendar calendar = Calendar.getInstance();
			int currentYear = calendar.get(Calendar.YEAR);
			// The birth year must parse as an integer. validateForm checks only that it is not
			// empty.
			int bornYear = Integer.parseInt(tvBirthYear.getText().toString()
					.trim());
			int age = currentYear - bornYear;

			jobObject.put("realname", etName.getText().toString().trim());

			if (rbMan.isChecked()) {
				// Sex is sent as the id whose option name matches the checked button. Any name
				// missing from the cached options yields "".
				jobObject.put("sex", findIdByName(AppConfig.sexOptions, "男"));
			} else {
				jobObject.put("sex", findIdByName(AppConfig.sexOptions, "女"));
			}

			jobObject.put("age", age);

			jobObject.put("currentplace", currentPlaceId);

			jobObject.put("education", findIdByName(AppConfig.educationOptions,
					tvDegree.getText().toString().trim()));

			jobObject.put("workyear", findIdByName(AppConfig.workYearOptions,
					tvWorkYear.getText().toString().trim()));

			params.put("updateFields", jobObject.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return params;
	}

	// 拼接参数 建立简历后更新基本信息
	private Map<String, String> buildAlterParams() {
		Map<String, String> params = RequestParams.getBaseParams();
		params.put("tok", userPrefs.getLoginToken());
		params.put("type", "0");

		JSONObject jobObject = new JSONObject();
		try {
			Calendar calendar = Calendar.getInstance();
			int currentYear = calendar.get(Calendar.YEAR);
			int bornYear = Integer.parseInt(tvBirthYear.getText().toString()
					.trim());
			int age = currentYear - bornYear;
			jobObject.put("realname", etName.getText().toString().trim());

			if (rbMan.isChecked()) {
				jobObject.put("sex", findIdByName(AppConfig.sexOptions, "男"));
			} else {
				jobObject.put("sex", findIdByName(AppConfig.sexOptions, "女"));
			}

			jobObject.put("age", age);

			jobObject.put("currentplace", currentPlaceId);

			jobObject.put("education", findIdByName(AppConfig.educationOptions,
					tvDegree.getText().toString().trim()));

			jobObject.put("workyear", findIdByName(AppConfig.workYearOptions,
					tvWorkYear.getText().toString().trim()));

			jobObject.put("native", nativeId);

			jobObject.put("married", findIdByName(AppConfig.marriedOptions,
					tvMarryStatus.getText().toString().trim()));

			// Height and QQ are sent as raw trimmed text and may be empty.
			jobObject.put("height", etHeight.getText().toString().trim());

			jobObject.put("qq", etQq.getText().toString().trim());

			params.put("updateFields", jobObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return params;
	}

	/**
	 * Returns the first id whose name equals the given one. If options is null or nothing matches,
	 * it returns "". The name must not be null, since equals is called on it.
	 */
	private String findIdByName(List<IdNameBean> options, String name) {
		if (options != null) {
			for (IdNameBean option : options) {
				if (name.equals(option.name)) {
					return option.id;
				}
			}
		}
		return "";
	}
}
