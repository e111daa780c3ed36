/*
 * Lets the user edit a social profile (portrait, nickname, sex, birth year, industry and home
 * area) and submit it. initData starts requests through the base proxy handler: resume or social
 * info, the industry list, province cities and the areas of the filter city. Each answer returns
 * to onProxyResult, keyed by action name, which fills the form or caches lists in AppConfig and
 * AppState. Pickers and the city dialog write into the form's text views, and portrait images come
 * back through onActivityResult and the avatar handler. Saving validates the form, copies it into
 * socialInfo, submits it, and on success updates the caches and posts a DismissEvent.
 */
package com.bj58.quicktohire.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bj58.common.activity.BaseActivity;
import com.bj58.common.component.ActionSheet;
import com.bj58.common.component.ActionSheetCallback;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.circle.SelectPictureActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.model.IdNameBean;
import com.bj58.quicktohire.model.ResumeBean;
import com.bj58.quicktohire.model.SocialInfoBean;
import com.bj58.quicktohire.model.eventbus.DismissEvent;
import com.bj58.quicktohire.request.ProfessionCityApi;
import com.bj58.quicktohire.request.PublishDynamicRequest;
import com.bj58.quicktohire.request.ResumeApi;
import com.bj58.quicktohire.request.SocialInfoApi;
import com.bj58.quicktohire.utils.AppState;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.CityPickerDialog;
import com.bj58.quicktohire.view.WheelPickerDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 编辑个人信息界面
 *
 */
public class EditPersonalInfoActivity extends BaseActivity implements OnClickListener, ActionSheetCallback {

	/** 标题栏 */
	private TextView titleView;
	private ImageView backView;
	Toast toast = null; // 自定义Toast提示框
	/** 字段 */
	private UserPrefs userPrefs = null; // share preference对象
	private ResumeApi resumeApi = null;// 网络请求对象
	private ProfessionCityApi professionCityApi = null;// 网络请求对象
	private SocialInfoApi socialInfoApi = null;
	PublishDynamicRequest publishDynamicRequest = null;
	/**
	 * Id of the live area: the last comma-separated segment of the current place value, sent as
	 * current_place when saving.
	 */
	String currentPlaceId = ""; // 当前选择的城市ID
	String cityName;
	private List<CityListBean> provinceCityList = null;
	/**
	 * Area list for the city dialog; getCityArea answers are appended to it, so it is cleared
	 * before a different city is requested.
	 */
	private List<CityListBean> cityAreaList = new ArrayList<CityListBean>();
	/**
	 * Copy of the form built only at save time; it is written into AppConfig.socialInfo only after
	 * the submit succeeds.
	 */
	private SocialInfoBean socialInfo = null;
	/**
	 * Read from the "source" extra; initData compares it with "post", "favour" and "comment" to
	 * pick a prompt toast.
	 */
	private String source = ""; // 从哪里到这里的
	/** 控件对象 */
	CircleImageView portraitView; // 头像
	private TextView portraitTipView; // 上传头像提示
	EditText nicknameEdit; // 昵称编辑框
	TextView nicknameTipView; // 昵称验证提示
	private RadioButton manRadio; // 男选项
	private RadioButton womanRadio; // 女选项
	private RelativeLayout birthYearLayout; // 出生年份
	TextView birthYearView; // 出生年份数据
	TextView birthYearTipView; // 出生年份验证提示
	private RelativeLayout jobLayout; // 行业
	TextView jobView; // 行业数据
	TextView jobTipView; // 行业验证提示
	private RelativeLayout liveAddressLayout; // 居住地区
	TextView liveAddressView; // 居住地区数据
	TextView liveAddressTipView; // 居住地区验证提示
	private Button saveButton; // 保存按钮
	/** 文件操作相关 */
	protected File cameraFile;
	/**
	 * Order matters: the action sheet reports a button index, and onFragmentPosition looks the
	 * label up in this array.
	 */
	private final static String[] PORTRAIT_OPTIONS = {"拍照", "从相册选择"};
	/**
	 * Album selection kept between openings so the picker starts with the earlier choice.
	 */
	ArrayList<String> selectedPictures = null;
	/**
	 * Server value of the portrait; empty means no portrait yet, and validateInput then blocks the
	 * save.
	 */
	private String photoUrl = "";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The source extra is read before super.onCreate, so it is already set when the base
		// lifecycle runs.
		Intent dataIntent = getIntent();
		if ( null != dataIntent ) {
			source = dataIntent.getStringExtra("source");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_edit_personal_info);

	}

	@Override
	protected void initViews() {
		// From KitKat on, the spacer at the top is resized to the status bar height.
		if (CommonUtils.isAtLeastKitKat()) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.ll_personalinfo_statusbar);
			final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout
					.getLayoutParams();
			params.height = getStatusBarHeight();
			layout.setLayoutParams(params);
		}
		// 标题栏
		backView = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("编辑资料");
		// 主体界面控件
		portraitView = (CircleImageView) findViewById(R.id.civ_portrait);
		portraitTipView = (TextView) findViewById(R.id.tv_portrait_tip);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		nicknameTipView = (TextView) findViewById(R.id.tv_no_name);
		manRadio = (RadioButton) findViewById(R.id.rb_man);
		womanRadio = (RadioButton) findViewById(R.id.rb_woman);
		birthYearLayout = (RelativeLayout) findViewById(R.id.rl_birth_year);
		birthYearView = (TextView) findViewById(R.id.tv_birth_year);
		birthYearTipView = (TextView) findViewById(R.id.tv_no_birth_year);
		jobLayout = (RelativeLayout) findViewById(R.id.rl_job);
		jobView = (TextView) findViewById(R.id.tv_job);
		jobTipView = (TextView) findViewById(R.id.tv_no_job);
		liveAddressLayout = (RelativeLayout) findViewById(R.id.rl_live_address);
		liveAddressView = (TextView) findViewById(R.id.tv_live_address);
		liveAddressTipView = (TextView) findViewById(R.id.tv_no_live_address);
		saveButton = (Button) findViewById(R.id.btn_save);
	}

	@Override
	protected void initListeners() {
		// 设置监听
		portraitView.setOnClickListener(this);
		portraitTipView.setOnClickListener(this);
		backView.setOnClickListener(this);
		birthYearLayout.setOnClickListener(this);
		jobLayout.setOnClickListener(this);
		liveAddressLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// 昵称编辑监听
		nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the portrait and its tip open the same action sheet, whose choice comes back to
		// onFragmentPosition.
		case R.id.civ_portrait:
		case R.id.tv_portrait_tip:
			ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle(R.string.cancle)
					.setOtherButtonTitles(PORTRAIT_OPTIONS).setCancelableOnTouchOutside(true).setListener(this).show();
			break;
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.rl_birth_year:
			showBirthYearPicker();
			break;
		case R.id.rl_job:
			showIndustryPicker();
			break;
		case R.id.rl_live_address:
			showLiveAddressDialog();
			break;
		case R.id.btn_save:
			// Nothing is sent unless every field passes; validateInput shows the tip for the first
			// failing field.
			if (validateInput()) {
				if ( AppConfig.statEnabled ) {
					com.umeng.analytics.MobclickAgent.onEvent(EditPersonalInfoActivity.this, "wanshanziliao_baocun");
				}
				// initUserInfo normally creates this API already; this only covers the case where
				// it is still null.
				if (socialInfoApi == null)
					socialInfoApi = new SocialInfoApi(getProxyHandler(), this);
				// The form is copied into socialInfo before submitting, so the success branch can
				// publish exactly what was sent.
				fillSocialInfoFromForm();
				Map<String, String> params = buildSaveParams();
				socialInfoApi.submitSocialInfo(RequestParams
						.getEncryptedParamsFromMap(params));
			}
			break;
		}
	}

	@Override
	protected void initData() {
		if ( AppConfig.statEnabled ) {
			com.umeng.analytics.MobclickAgent.onEvent(EditPersonalInfoActivity.this, "wanshanziliao_zx");
		}
		// Shows a prompt that matches the screen the user came from.
		if ( source.equals("post") )
			ToastUtils.show(this, "完善资料后才能发布动态哦");
		else if ( source.equals("favour") || source.equals("comment") ) {
			ToastUtils.show(this, "还未完善资料哦");
		}
		this.userPrefs = UserPrefs.getInstance(this);
		this.cityName = FilterPrefs.getCityName();
		// initUserInfo must run first: it creates resumeApi, which loadInitialData uses.
		initUserInfo();
		loadInitialData();
	}


	@Override
	protected void onProxyResult(ProxyEntity entity) {
		// An error code of 100 means success for every action except the picture upload, which
		// succeeds on 0.
		switch (entity.getAction()) {
		case "getResume":
			if (100 == entity.getErrorCode()) {
				fillResume(entity);
			}
			break;
		case "getSocialInfo":
			if (100 == entity.getErrorCode()) {
				SocialInfoBean socialInfo = (SocialInfoBean) entity.getData();
				AppConfig.socialInfo = socialInfo;
				fillSocialInfo(socialInfo);
			}
			break;
		case "getProfessionList":
			if (100 == entity.getErrorCode()) {
				AppConfig.professionList = (List<IdNameBean>) entity.getData();
			}
			break;
		case "getProvinceCity":
			if (100 == entity.getErrorCode()) {
				provinceCityList = (List<CityListBean>) entity.getData();
				// The fetched list goes into the shared AppState and is stored only when no stored
				// copy exists yet.
				if (AppState.getInstance().storedProvinceCities.isEmpty()) {
					AppState.getInstance().provinceCities.clear();
					AppState.getInstance().provinceCities.addAll(provinceCityList);
					AppState.getInstance().storeProvinceCities();
				}
			}
			break;
		case "getCityArea":
			if (100 == entity.getErrorCode()) {
				List<CityListBean> data = (List<CityListBean>) entity.getData();
				// An empty or missing area list leaves the current list and any open dialog as
				// they are.
				if (null == data || 0 >= data.size()) {
					break;
				}
				cityAreaList.addAll(data);
				// If the city dialog is open, it is refreshed with the new areas and pointed at
				// the current city.
				if ( null != cityPickerDialog ) {
					cityPickerDialog.showProvinces(cityAreaList);
					cityPickerDialog.setLocation(cityName);
				}
			}
			break;
			case "action_upload_pic":
				if ( entity.getErrorCode() == 0 ) {
					handleUploadResult(entity);
				}
				break;
			case "submitSocialInfo":
				if ( 100 == entity.getErrorCode() ) {
					// Caches the submitted profile and saves the nickname and portrait in
					// preferences, so later screens can skip loading them.
					AppConfig.socialInfo = socialInfo;
					userPrefs.setNickName(nicknameEdit.getText().toString().trim());
					userPrefs.setPortraitUrl(photoUrl);
					EventBus.getDefault().post(new DismissEvent());
					showToast("保存成功");
				}
				else ToastUtils.show(this, "保存失败");
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1000 is handled for any request code: a city was picked, so its area list is
		// fetched and shown through the getCityArea case.
		if (1000 == resultCode) {
			Bundle dataBundle = data.getExtras();
			cityName = dataBundle.getString("name");
			String id = dataBundle.getString("id");
			cityAreaList.clear();
			Map<String, String> map = RequestParams.getBaseParams();
			map.put("cityid", id);
			map.put("tok", UserPrefs
					.getInstance(context).getLoginToken());
			resumeApi.getCityArea(RequestParams
					.getEncryptedParamsFromMap(map));
		}
		// 拍摄图片返回
		else if (requestCode == 10 && resultCode == RESULT_OK) {
			new Thread(new AvatarCompressTask(this)).start();
		}
		// 选择本地图片返回
		else if (requestCode == 20 && resultCode == 51201) {
			if ( null != data && data.hasExtra("dataList") ) {
				@SuppressWarnings("unchecked")
				ArrayList<String> selectedPictureList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
				if ( null != selectedPictureList ) {
					selectedPictures = new ArrayList<String>();
					selectedPictures.addAll(selectedPictureList);
					Message m = new Message();
					m.what = 20;
					avatarHandler.sendMessage(m);
				}
			}
		}
	}

	@Override
	public void onFragmentPosition(Fragment f, int whichButton) {
		// Picks the action by label text, so the index must match PORTRAIT_OPTIONS: "拍照" opens the
		// camera and any other choice opens the album.
		if (PORTRAIT_OPTIONS[whichButton].equals("拍照")) {
			openCamera();
		} else {
			openPictureSelector();
		}
	}

	@Override
	public void onFragmentSelected(Fragment fragment, boolean cancelled) {

	}

	/**
	 * 打开本地相册
	 */
	private void openPictureSelector() {
		Intent i = new Intent(this, SelectPictureActivity.class);
		Bundle b = new Bundle();
		// SIZE 1 limits the selection to one picture, and the earlier selection is passed back in.
		b.putStringArrayList("SELECTED_PICTURE", selectedPictures);
		b.putInt("SIZE", 1);
		i.putExtras(b);
		startActivityForResult(i, 20);
	}

	/**
	 * 打开照相机
	 */
	private void openCamera() {
		// The file name is the current time in milliseconds plus ".jpg", in the app image folder
		// on external storage.
		File imageDir = new File(Environment.getExternalStorageDirectory() + AppConfig.imagePath);
		String fileName = String.valueOf(System.currentTimeMillis())
				+ ".jpg";
		// Kept in a field rather than a local so the captured file can still be found when request
		// 10 returns.
		cameraFile = new File(imageDir, fileName);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// EXTRA_OUTPUT makes the camera write the full image to cameraFile instead of returning a
		// thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, 10);
	}

	/**
	 * Used by showToast to run the follow-up runnable after the success toast.
	 */
	Handler finishHandler = new FinishHandler(this);

	/**
	 * Receives message 20 once album pictures have been chosen.
	 */
	Handler avatarHandler = new AvatarHandler(this);

	private void initUserInfo() {
		// Both APIs are created here; loadInitialData and onActivityResult use resumeApi later.
		this.resumeApi = new ResumeApi(getProxyHandler(), this);
		this.socialInfoApi = new SocialInfoApi(getProxyHandler(), this);
		// 昵称不存在 说明是未填写资料用户 调用简历接口获取个人信息
		if (TextUtils.isEmpty(userPrefs.getNickName())) {
			Map<String, String> params = RequestParams.getBaseParams();
			params.put("tok",
					CommonUtils.urlEncode(userPrefs.getLoginToken()));
			resumeApi.getResume(RequestParams.getEncryptedParamsFromMap(params));
		}
		// 否则 调用社交接口获取数据
		else {
			this.portraitTipView.setText("点击修改");
			// A cached profile fills the form at once; otherwise it is requested.
			if ( null != AppConfig.socialInfo ) {
				fillSocialInfo(AppConfig.socialInfo);
			} else {
				Map<String, String> params = RequestParams.getBaseParams();
				params.put("tok", CommonUtils.urlEncode(userPrefs.getLoginToken()));
				socialInfoApi.getSocialInfo(RequestParams
						.getEncryptedParamsFromMap(params));
			}
		}
	}

	private void loadInitialData() {
		// 加载行业数据
		if (null == AppConfig.professionList) {
			professionCityApi = new ProfessionCityApi(getProxyHandler(), this);
			Map<String, String> map = RequestParams.getBaseParams();
			professionCityApi.getProfessionList(RequestParams.getEncryptedParamsFromMap(map));
		}
		// 判断是否有第一次加载的数据，如果有直接用，如果没有再请求
		if (AppState.getInstance().provinceCities.isEmpty()) {
			Map<String, String> map = RequestParams.getBaseParams();
			map.put("tok", userPrefs.getLoginToken());
			resumeApi.getProvinceCity(RequestParams
					.getEncryptedParamsFromMap(map));
		} else {
			if (provinceCityList == null) {
				provinceCityList = new ArrayList<CityListBean>();
			}
			provinceCityList.addAll(AppState.getInstance().provinceCities);
		}
		// 初始加载城地点
		Map<String, String> map = RequestParams.getBaseParams();
		map.put("cityid", FilterPrefs.getCityId());
		map.put("tok", userPrefs.getLoginToken());
		resumeApi.getCityArea(RequestParams.getEncryptedParamsFromMap(map));
	}

	private void fillResume(ProxyEntity entity) {
		ResumeBean r = (ResumeBean) entity.getData();
		// A resumeid of 0 or less means no resume, and the form stays empty.
		if (r.resumeid > 0) {
			if ("男".equals(r.sexname)) { // 性别
				this.manRadio.setChecked(true);
			} else {
				this.womanRadio.setChecked(true);
			}
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			// Birth year is the current year minus the age; an age of 25 shows the year 25 years
			// before the current one.
			this.birthYearView.setText("" + (year - r.age)); // 年龄
			this.jobView.setText(r.expectjobname); // 求职意向
			String name = CommonUtils.lastCsvItem(r.currentplacename);
			this.liveAddressView.setText(name); // 地点名称
			// The last segment is the id, so "12,345" gives "345"; the length check covers values
			// such as "," where split returns no elements.
			String[] currentplaceArr = r.currentplace.split(",");
			int len = currentplaceArr.length;
			if (len > 0) {
				currentPlaceId = currentplaceArr[len - 1];
			}
		}
	}

	private void fillSocialInfo(SocialInfoBean socialInfo) {
		// photoUrl keeps the bare server value sent on save; only the displayed URL gets the image
		// prefix.
		photoUrl = socialInfo.photo;
		String photoPath = AppConfig.getImageUrlPrefix() + socialInfo.photo;
		ImageLoader.getInstance().displayImage(photoPath, portraitView,
				ImageOptions.getPortraitOptions());
		this.nicknameEdit.setText(socialInfo.nickname);
		// "1" means man; any other value checks woman.
		if ("1".equals(socialInfo.sex)) { // 性别
			this.manRadio.setChecked(true);
		} else {
			this.womanRadio.setChecked(true);
		}
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		this.birthYearView.setText("" + (year - socialInfo.age)); // 年龄
		this.jobView.setText(socialInfo.industryname); // 行业
		String name = CommonUtils.lastCsvItem(socialInfo.currentplacename);
		this.liveAddressView.setText(name); // 地点名称
		String[] currentplaceArr = socialInfo.currentplace.split(",");
		int len = currentplaceArr.length;
		if (len > 0) {
			currentPlaceId = currentplaceArr[len - 1];
		}
	}

	/**
	 * 选择出生年份，获取出生年份后调用显示年份方法
	 */
	private void showBirthYearPicker() {
		ArrayList<String> birthYearList = new ArrayList<String>();
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		// Lists years from 18 to 55 years before the current one, newest first: 38 entries.
		for (int i = currentYear - 18; i > (currentYear - 56); i--) {
			birthYearList.add("" + i);
		}
		showPickerDialog("出生年份", birthYearList).setOnItemPickedListener(
				new EditPersonalPhoneListener(this));
	}

	/**
	 * 选择行业，获取数据后调用显示行业方法
	 */
	private void showIndustryPicker() {
		// Without a loaded industry list the tap is ignored.
		if (null != AppConfig.professionList) {
			showPickerDialog("行业", getIndustryNames()).setOnItemPickedListener(
					new EditPersonalTextListener(this));
		}
	}

	/**
	 * 行业名称列表
	 */
	private ArrayList<String> getIndustryNames() {
		ArrayList<String> industryNames = new ArrayList<String>();
		for (IdNameBean bean : AppConfig.professionList) {
			industryNames.add(bean.name);
		}
		return industryNames;
	}

	/**
	 * 现居住地点选择对话框
	 */
	private CityPickerDialog cityPickerDialog;

	private void showLiveAddressDialog() {
		// Opens only once areas are loaded. A new dialog is built each time and kept in the field
		// so late area answers can refresh it.
		if ( null != cityAreaList && 0 < cityAreaList.size() ) {
			cityPickerDialog = new CityPickerDialog(this, true);
			Window cityPickerWindow = cityPickerDialog.getWindow();
			cityPickerWindow.setGravity(Gravity.BOTTOM);
			cityPickerWindow.setWindowAnimations(R.style.dialogAnim);
			cityPickerDialog.setOnCityPickedListener(new EditPersonalSelectionListener(this));
			cityPickerDialog.setOnCancelListener(new EditPersonalDismissListener(this));
			cityPickerDialog.show();
			// Provinces and location are set after show().
			cityPickerDialog.showProvinces(cityAreaList);
			cityPickerDialog.setLocation(cityName);
		}
	}

	/**
	 * 显示选择器
	 * 
	 * @param titleString 标题
	 * @param data 可选项
	 */
	private WheelPickerDialog showPickerDialog(String titleString,
			ArrayList<String> data) {
		WheelPickerDialog pickerDialog = new WheelPickerDialog(this,
				titleString, data);
		Window window = pickerDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogAnim);
		// The first item is preselected, so data must not be empty or get(0) throws.
		pickerDialog.setSelectedValue(data.get(0));
		pickerDialog.show();
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams wl = window.getAttributes();
		// The width is set after show() so the dialog spans the full display width.
		wl.width = d.getWidth(); // 设置宽度
		pickerDialog.getWindow().setAttributes(wl); // 设置生效
		// Returned so the caller can attach its item-picked listener.
		return pickerDialog;
	}

	/**
	 * 验证表单内容
	 */
	private boolean validateInput() {
		// Checks run in order and only the first failing field gets a tip; tips already shown are
		// not hidden here.
		boolean result = false;
		String nickName = nicknameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(nickName)) {
			nicknameTipView.setText("未填写昵称哦");
			nicknameTipView.setVisibility(View.VISIBLE);
		} else if (nickName.length() > 16) {
			nicknameTipView.setText("昵称不超过16个字哦");
			nicknameTipView.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(birthYearView.getText().toString().trim())) {
			birthYearTipView.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(jobView.getText().toString().trim())) {
			jobTipView.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(liveAddressView.getText().toString().trim())) {
			liveAddressTipView.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(photoUrl)) {
			// A missing portrait turns the tip red; handleUploadResult sets it back to gray.
			portraitTipView.setTextColor(Color.parseColor("#ff0000"));
			portraitTipView.setText("未上传头像哦");
		} else { // 表单内容校验通过，进行资料保存操作
			result = true;
		}
		return result;
	}

	/**
	 * 将表单数据存入集合
	 */
	private Map<String, String> buildSaveParams() {
		Map<String, String> saveParams = RequestParams.getBaseParams();
		saveParams.put("tok", userPrefs.getLoginToken());
		saveParams.put("photo", photoUrl);
		Log.d("tester", "tester>>>>>>>>>>>>>>>>>>>>>>>>photoUrl=" + photoUrl);
		saveParams.put("nickname", nicknameEdit
				.getText().toString().trim());
		// Sex is "1" for man and "2" otherwise, the same coding fillSocialInfo reads.
		if (manRadio.isChecked()) {
			saveParams.put("sex", "1");
		} else {
			saveParams.put("sex", "2");
		}
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Age is the current year minus the birth year, so a year picked 30 years back sends "30";
		// the text must be digits or parseInt throws.
		saveParams.put("age", ""
				+ (year - Integer.parseInt(birthYearView.getText().toString().trim())));
		// The industry is sent as an id found by its name, or as an empty string when no name
		// matches.
		String industryId = findIdByName(AppConfig.professionList, jobView.getText()
				.toString().trim());
		saveParams.put("industry",
				industryId);
		saveParams.put(
				"current_place", currentPlaceId);
		return saveParams;
	}

	private void fillSocialInfoFromForm() {
		// An existing socialInfo object is reused; only a missing one is created.
		if ( null == socialInfo ) {
			socialInfo = new SocialInfoBean();
		}
		socialInfo.photo = photoUrl;
		socialInfo.nickname = nicknameEdit.getText().toString().trim();
		if (manRadio.isChecked()) {
			socialInfo.sex = "1";
			socialInfo.sexname = "男";
		} else {
			socialInfo.sex = "2";
			socialInfo.sexname = "女";
		}
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int age = year - Integer.parseInt(birthYearView.getText().toString().trim());
		socialInfo.age = age;
		String industryName = jobView.getText().toString().trim();
		// Stores the industry id and name, matching the pair buildSaveParams derives from the same
		// views.
		socialInfo.industry = findIdByName(AppConfig.professionList, industryName);
		socialInfo.industryname = industryName;
		socialInfo.currentplace = currentPlaceId;
		socialInfo.currentplacename = liveAddressView.getText().toString().trim();
	}

	/**
	 * 按名称查找对应的ID，找不到时返回空串
	 */
	private String findIdByName(List<IdNameBean> list, String name) {
		// Returns the id of the first entry whose name equals name; a null list or no match gives
		// "".
		if (null != list) {
			for (IdNameBean bean : list) {
				if (name.equals(bean.name)) {
					return bean.id;
				}
			}
		}
		return "";
	}

	private void showToast(String toastStr) {
		// Each call replaces the stored toast, shows it centered, and schedules
		// FinishMessageRunnable one second later.
		this.toast = Toast.makeText(this, toastStr, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		finishHandler.postDelayed(new FinishMessageRunnable(this), 1000L);
	}

	private void handleUploadResult(ProxyEntity entity) {
		// The upload answer is a list whose element at index 1 becomes photoUrl, so it needs at
		// least two entries.
		ArrayList<String> mPhotoIdList = (ArrayList<String>) entity.getData();
		if (null != mPhotoIdList) {
			photoUrl = mPhotoIdList.get(1);
			// The tip reads "点击上传" for users with no nickname and "点击修改" otherwise; it is gray
			// again after the red warning.
			if (TextUtils.isEmpty(userPrefs.getNickName()))
				portraitTipView.setText("点击上传");
			else portraitTipView.setText("点击修改");
			portraitTipView.setTextColor(getResources().getColor(R.color.gray_normal_color));
		}
	}

}
