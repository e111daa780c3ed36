/*
 * Shows and edits a basic profile: name, sex, birthday, work experience, education, major and
 * skill tags, desired region, salary and phone. initDate fills the form from a JSON user record
 * read through UserInfoStore. Wheel-picker dialogs and two child screens (request codes 3000 and
 * 3002) change the fields, and the save button validates the form and posts a ProfileData over
 * EventBus. Each dictionary field keeps two forms: the displayed name in a TextView and the id in
 * a String field, linked through CacheUtil lookups. On ProfileSavedEvent the ids and texts are
 * written back into the stored record and the screen closes; on ErrorEvent only the loading popup
 * is hidden and the message shown.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.profile.ProfileApi.ErrorEvent;
import com.prinera.android.api.profile.ProfileApi.ProfileData;
import com.prinera.android.api.profile.ProfileApi.ProfileSavedEvent;
import com.prinera.android.data.store.UserInfoStore;
import com.prinera.android.data.model.City;
import com.prinera.android.data.model.DegreeItem;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.adapter.ArrayWheelAdapter;
import com.prinera.android.ui.adapter.NumericWheelAdapter;
import com.prinera.android.ui.popup.PopupFactory;
import com.prinera.android.ui.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 基本信息
 */
public class BaseInfoActivity extends BaseActivity implements View.OnClickListener {

	//输入框布局
	private LinearLayout nameLayout;
	//性别布局
	private LinearLayout sexLayout;
	//生日布局
	private LinearLayout birthdayLayout;
	//工作经验布局
	private LinearLayout periodLayout;
	//学历布局
	private LinearLayout degreeLayout;
	//专业技能标签布局
	private LinearLayout majorLayout;
	//地区布局
	private LinearLayout districtLayout;
	//薪资布局
	private LinearLayout salaryLayout;
	//电话号码布局
	private LinearLayout phoneLayout;
	//姓名输入框
	private EditText nameEdit;
	//男
	private TextView manTv;
	//女
	private TextView womanTv;
	//生日
	TextView birthdayTv;
	//工作经验
	TextView periodTv;
	//学历
	TextView degreeTv;
	//专业标签
	private TextView majorTv;
	//想在地区
	private TextView cityTv;
	//对应地区
	private ArrayList<String> districtIds;
	//薪资
	TextView salaryTv;
	//电话
	private TextView phoneTv;
	//标题栏
	private View titleView;
	//标题栏标题
	private TextView titleTv;
	//保存
	private TextView saveTv;
	//返回
	private LinearLayout titleLeftLayout;
	//保存时显示的弹窗
	private PopupWindow popupWindow;
	//年份
	List<Integer> years;
	//月份
	List<Integer> months;
	//天
	private List<Integer> days;
	//日期的Adapter
	NumericWheelAdapter dayAdapter;
	//用户Token
	private String token = "";
	//用户Id
	private String userId = "";

	/**
	 * Whole stored user record; its "profile" entry is a JSON string nested inside it, and it is
	 * replaced when a save succeeds.
	 */
	private JSONObject userInfo;
	//工作经验项
	String[] periodItems = new String[]{};
	//学历项
	String[] degreeItems = new String[]{};
	//薪水项
	String[] salaryItems = new String[]{};
	//生日对话框
	Dialog birthdayDialog = null;
	private Dialog spareDialog = null;
	//薪水对话框
	Dialog salaryDialog = null;
	//工作经验对话框
	Dialog periodDialog = null;
	//学历对话框
	Dialog degreeDialog = null;

	/**
	 * Ids sent on save, as opposed to the display names in the matching TextViews; sex is "1" or
	 * "2" once initDate or setSex has run.
	 */
	private String sex = "";  //性别
	private String majorIds = ""; //专业标签
	private String tagIds = ""; //技能标签
	String periodValue = ""; //工作经验
	String degreeValue = ""; //学历
	String salaryValue = ""; //薪水
	/**
	 * Raw stored city_id string; buildDistrictIds overwrites it with a comma-wrapped list once a
	 * region has been picked.
	 */
	private String cityIds = "";

	//1到9前面补0
	static String padZero(BaseInfoActivity activity, int value) {
		// Values 1 to 9 gain a leading zero, for example 7 gives "07". Values 0, 12 or negatives
		// are returned unchanged, for example 12 gives "12".
		if (value >= 1 && value <= 9) {
			return "0" + value;
		}
		return "" + value;
	}

	//根据年份和月份更新天数
	static void updateDays(BaseInfoActivity activity, int year, WheelView monthView, WheelView dayView) {
		// Wheel indexes are zero-based, so index 0 is month 1 and day 1; setCurrentItem(day - 1)
		// keeps the same day where it still exists.
		int month = monthView.getCurrentItem() + 1;
		int day = dayView.getCurrentItem() + 1;
		// In a leap year February gets a 29-day adapter, and a selected 30 or 31 moves to index
		// 28, which is the 29th. For example, day 31 in February of a leap year ends on the 29th.
		if (CommonUtils.isLeapYear(year)) {
			if (month == 2) {
				activity.dayAdapter = null;
				activity.dayAdapter = new NumericWheelAdapter(1, 29, "%02d");
				dayView.setAdapter(activity.dayAdapter);
				if (day == 31 || day == 30) {
					dayView.setCurrentItem(28);
				} else {
					dayView.setCurrentItem(day - 1);
				}
			}
		} else if (month == 2) {
			activity.dayAdapter = null;
			activity.dayAdapter = new NumericWheelAdapter(1, 28, "%02d");
			dayView.setAdapter(activity.dayAdapter);
			// In other years February has 28 days, so days 29 to 31 move to index 27, which is the
			// 28th.
			if (day == 31 || day == 30 || day == 29) {
				dayView.setCurrentItem(27);
			} else {
				dayView.setCurrentItem(day - 1);
			}
		}
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
			activity.dayAdapter = null;
			activity.dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
			dayView.setAdapter(activity.dayAdapter);
		} else if (month == 4 || month == 6 || month == 9 || month == 11) {
			activity.dayAdapter = null;
			activity.dayAdapter = new NumericWheelAdapter(1, 30, "%02d");
			dayView.setAdapter(activity.dayAdapter);
			if (day == 31) {
				dayView.setCurrentItem(29);
			} else {
				dayView.setCurrentItem(day - 1);
			}
		}
	}

	//根据名称设置工作经验的值
	static void setPeriodValue(BaseInfoActivity activity, String name) {
		// Every item is compared, so when names repeat the last match wins. When no name matches,
		// periodValue keeps its earlier id.
		for (DegreeItem item : CacheUtil.getDictItems("period")) {
			if (item.name.equals(name)) {
				activity.periodValue = item.id;
			}
		}
	}

	//根据名称设置学历的值
	static void setDegreeValue(BaseInfoActivity activity, String name) {
		// Same lookup as setPeriodValue over the "degree" dictionary: the last matching name wins,
		// and no match leaves degreeValue unchanged.
		for (DegreeItem item : CacheUtil.getDictItems("degree")) {
			if (item.name.equals(name)) {
				activity.degreeValue = item.id;
			}
		}
	}

	//根据名称设置薪水的值
	static void setSalaryValue(BaseInfoActivity activity, String name) {
		// Same lookup over the "salary" dictionary, updating salaryValue.
		for (DegreeItem item : CacheUtil.getDictItems("salary")) {
			if (item.name.equals(name)) {
				activity.salaryValue = item.id;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// userId and districtIds are set before super.onCreate, so they are already in place if
		// the base class's setup reaches initDate, which reads userId.
		loadPreferences();
		districtIds = new ArrayList<String>();
		super.onCreate(savedInstanceState);
		loadDictionaries();
		initYearMonthLists();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads token and userId each time the screen returns to the foreground.
		loadPreferences();
	}

	private void loadDictionaries() {
		//周期
		ArrayList<DegreeItem> period = CacheUtil.getDictItems("period");
		// The wheel dialogs show these name arrays in dictionary order, so a wheel index matches
		// the same index in CacheUtil's list.
		periodItems = new String[period.size()];
		for (int i = 0; i < period.size(); i++) {
			periodItems[i] = period.get(i).name;
		}
		//薪水
		ArrayList<DegreeItem> salary = CacheUtil.getDictItems("salary");
		salaryItems = new String[salary.size()];
		for (int i = 0; i < salary.size(); i++) {
			salaryItems[i] = salary.get(i).name;
		}
		//学历
		ArrayList<DegreeItem> degree = CacheUtil.getDictItems("degree");
		degreeItems = new String[degree.size()];
		for (int i = 0; i < degree.size(); i++) {
			degreeItems[i] = degree.get(i).name;
		}

	}

	@Override
	public void initView() {
		nameLayout = (LinearLayout) findViewById(R.id.nameLlyt);
		sexLayout = (LinearLayout) findViewById(R.id.sexLlyt);
		birthdayLayout = (LinearLayout) findViewById(R.id.birthdayLlyt);
		periodLayout = (LinearLayout) findViewById(R.id.periodLlyt);
		degreeLayout = (LinearLayout) findViewById(R.id.degreeLlyt);
		majorLayout = (LinearLayout) findViewById(R.id.majorLlyt);
		districtLayout = (LinearLayout) findViewById(R.id.districtLlyt);
		salaryLayout = (LinearLayout) findViewById(R.id.salaryLlyt);
		phoneLayout = (LinearLayout) findViewById(R.id.phoneLlyt);

		nameEdit = (EditText) findViewById(R.id.nameEt);
		manTv = (TextView) findViewById(R.id.manTv);
		womanTv = (TextView) findViewById(R.id.womanTv);
		birthdayTv = (TextView) findViewById(R.id.birthdayTv);
		periodTv = (TextView) findViewById(R.id.periodTv);
		degreeTv = (TextView) findViewById(R.id.degreeTv);
		majorTv = (TextView) findViewById(R.id.majorTv);
		cityTv = (TextView) findViewById(R.id.cityTv);
		salaryTv = (TextView) findViewById(R.id.salaryTv);
		phoneTv = (TextView) findViewById(R.id.phoneTv);

		titleView = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		saveTv = (TextView) findViewById(R.id.otherTv);
		titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);

		// Every clickable view routes to this activity's onClick, which dispatches by view id.
		titleLeftLayout.setOnClickListener(this);
		saveTv.setOnClickListener(this);
		manTv.setOnClickListener(this);
		womanTv.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		periodLayout.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		majorLayout.setOnClickListener(this);
		districtLayout.setOnClickListener(this);
		salaryLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);

		titleTv.setText("基本信息");
		saveTv.setBackgroundResource(R.drawable.title_save_btn_bg);
		saveTv.setText("保存");
		saveTv.setTextColor(getResources().getColor(R.color.save_font_color));
	}

	@Override
	public void initDate() {
		// getString throws when a key is absent. A missing key therefore stops filling at that
		// point, and the catch leaves the later fields blank.
		try {
			// The record is keyed by the user id loaded from preferences; the profile inside it is
			// parsed a second time from its string form.
			String userInfoStr = new UserInfoStore(userId).read("userinfo_file");
			userInfo = new JSONObject(userInfoStr);
			JSONObject profile = new JSONObject(userInfo.getString("profile"));
			//姓名
			if (!TextUtils.isEmpty(profile.getString("name"))) {
				nameEdit.setText(profile.getString("name"));
				nameEdit.setSelection(profile.getString("name").length());
			}
			//性别
			if (!TextUtils.isEmpty(profile.getString("sex"))) {
				sex = profile.getString("sex");
				setSex(sex);
			} else {
				// With no stored sex the default is "1", with the same styling that setSex("1")
				// applies.
				sex = "1";
				manTv.setBackgroundResource(R.drawable.default_left_bg_press);
				womanTv.setBackgroundResource(R.drawable.default_right_bg_normal);
				manTv.setTextColor(Color.WHITE);
				womanTv.setTextColor(Color.BLACK);
			}
			//生日
			if (!TextUtils.isEmpty(profile.getString("birthdate"))) {
				birthdayTv.setText(profile.getString("birthdate"));
			}
			//工作经验
			if (!TextUtils.isEmpty(profile.getString("period"))) {
				periodValue = profile.getString("period");
				// The id goes to periodValue for saving, while the TextView shows the name
				// CacheUtil maps it to; degree and salary below follow the same pattern.
				periodTv.setText(CacheUtil.getPeriodName(profile.getString("period")));
			}
			//学历
			if (!TextUtils.isEmpty(profile.getString("degree"))) {
				degreeValue = profile.getString("degree");
				degreeTv.setText(CacheUtil.getDegreeName(profile.getString("degree")));
			}
			//专业标签
			if (!TextUtils.isEmpty(profile.getString("major_ids"))) {
				majorIds = profile.getString("major_ids");
			}
			//技能标签
			if (!TextUtils.isEmpty(profile.getString("tag_ids"))) {
				tagIds = profile.getString("tag_ids");
			}
			// The label is built from both id lists; optString yields "" for an absent key instead
			// of throwing.
			majorTv.setText(CacheUtil.getJobName(profile.optString("major_ids"), profile.optString("tag_ids")));

			//地区
			if (!TextUtils.isEmpty(profile.getString("city_id"))) {
				// The stored string is kept as is and sent again on save unless a new region is
				// picked.
				cityIds = profile.getString("city_id");
				cityTv.setText(CacheUtil.getCityNames(profile.getString("city_id")));
			}
			//薪水
			if (!TextUtils.isEmpty(profile.getString("salary"))) {
				salaryValue = profile.getString("salary");
				salaryTv.setText(CacheUtil.getSalaryName(profile.getString("salary")));
			}
			//电话
			if (!TextUtils.isEmpty(profile.getString("phone"))) {
				phoneTv.setText(profile.getString("phone"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public int getContentView() {
		return R.layout.activity_base_info;
	}

	@Override
	public void parseURI(Uri uri) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.manTv:
				setSex("1");
				break;
			case R.id.womanTv:
				setSex("2");
				break;
			case R.id.birthdayLlyt:
				CommonUtils.hideKeyboard(BaseInfoActivity.this);
				// Each dialog is built on first use and reused, so its wheel positions carry over
				// between openings.
				if (birthdayDialog == null) {
					birthdayDialog = new Dialog(BaseInfoActivity.this, R.style.Dialog_Custom);
					View view = LayoutInflater.from(BaseInfoActivity.this).inflate(R.layout.dialog_wheel_time, null);
					TextView sure = (TextView) view.findViewById(R.id.sureTv);
					WheelView year = (WheelView) view.findViewById(R.id.yearView);
					WheelView month = (WheelView) view.findViewById(R.id.monthWv);
					WheelView day = (WheelView) view.findViewById(R.id.dayWv);
					year.setLabel("年");
					month.setLabel("月");
					day.setLabel("日");

					sure.setOnClickListener(new BirthdaySureListener(this, year, month, day));
					//年
					year.setCyclic(true);
					// The year wheel spans the years list built in onCreate. Because the list
					// starts at 1970, index 20 preselects 1990.
					year.setAdapter(new NumericWheelAdapter(years.get(0), years.get(years.size() - 1), "%04d"));
					year.setCurrentItem(20);
					year.addChangingListener(new YearChangeListener2(this, year, month, day));
					//月
					month.setCyclic(true);
					month.setAdapter(new NumericWheelAdapter(months.get(0), months.get(months.size() - 1), "%02d"));
					month.addChangingListener(new MonthChangeListener2(this, year, month, day));
					//日
					day.setCyclic(true);
					// The day adapter is kept in a field so that updateDays can swap it for a 28-,
					// 29- or 30-day one.
					dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
					day.setAdapter(dayAdapter);
					day.addChangingListener(new DayChangeListener2(this));

					birthdayDialog.setContentView(view);
					Display display = getWindowManager().getDefaultDisplay();
					Window dialogWindow = birthdayDialog.getWindow();
					// Full display width plus bottom gravity and the slide-up animation make the
					// dialog sit as a bottom sheet.
					dialogWindow.getAttributes().width = display.getWidth();
					dialogWindow.setAttributes(dialogWindow.getAttributes());
					dialogWindow.setGravity(Gravity.BOTTOM);
					dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);

				}
				birthdayDialog.show();
				break;
			case R.id.periodLlyt:
				CommonUtils.hideKeyboard(BaseInfoActivity.this);
				if (periodDialog == null) {
					periodDialog = new Dialog(BaseInfoActivity.this, R.style.Dialog_Custom);
					View view = LayoutInflater.from(BaseInfoActivity.this).inflate(R.layout.dialog_select_salary, null);
					TextView sure = (TextView) view.findViewById(R.id.sureTv);
					WheelView period = (WheelView) view.findViewById(R.id.wheelView);
					// The sure listener receives the wheel so it can read the chosen index when
					// confirmed.
					sure.setOnClickListener(new PeriodSureListener(this, period));
					period.setCyclic(true);
					period.setAdapter(new ArrayWheelAdapter(periodItems));
					period.addChangingListener(new PeriodChangeListener(this));

					periodDialog.setContentView(view);
					Display display = getWindowManager().getDefaultDisplay();
					Window dialogWindow = periodDialog.getWindow();
					dialogWindow.getAttributes().width = display.getWidth();
					dialogWindow.setAttributes(dialogWindow.getAttributes());
					dialogWindow.setGravity(Gravity.BOTTOM);
					dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
				}
				periodDialog.show();
				break;
			case R.id.degreeLlyt:
				CommonUtils.hideKeyboard(BaseInfoActivity.this);
				if (degreeDialog == null) {
					degreeDialog = new Dialog(BaseInfoActivity.this, R.style.Dialog_Custom);
					View view = LayoutInflater.from(BaseInfoActivity.this).inflate(R.layout.dialog_select_salary, null);
					TextView sure = (TextView) view.findViewById(R.id.sureTv);
					WheelView degree = (WheelView) view.findViewById(R.id.wheelView);
					sure.setOnClickListener(new DegreeSureListener(this, degree));
					degree.setCyclic(true);
					degree.setAdapter(new ArrayWheelAdapter(degreeItems));
					degree.addChangingListener(new DegreeChangeListener(this));

					degreeDialog.setContentView(view);
					Display display = getWindowManager().getDefaultDisplay();
					Window dialogWindow = degreeDialog.getWindow();
					dialogWindow.getAttributes().width = display.getWidth();
					dialogWindow.setAttributes(dialogWindow.getAttributes());
					dialogWindow.setGravity(Gravity.BOTTOM);
					dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
				}
				degreeDialog.show();
				break;
			case R.id.majorLlyt:
				// The current ids are passed to the child screen; its result comes back to
				// onActivityResult with code 3002.
				ContentValues values = new ContentValues();
				values.put("updateMajorIdsData", majorIds);
				values.put("updateTagIdsData", tagIds);
				ActivityNavigator.startForResult(BaseInfoActivity.this, "majorActivity", values, 3002);
				break;
			case R.id.districtLlyt:
				// The region picker returns its ids under request code 3000.
				ActivityNavigator.startForResult(BaseInfoActivity.this, "districtActivity", new ContentValues(), 3000);
				break;
			case R.id.salaryLlyt:
				CommonUtils.hideKeyboard(BaseInfoActivity.this);
				if (salaryDialog == null) {
					salaryDialog = new Dialog(BaseInfoActivity.this, R.style.Dialog_Custom);
					View view = LayoutInflater.from(BaseInfoActivity.this).inflate(R.layout.dialog_select_salary, null);
					TextView sure = (TextView) view.findViewById(R.id.sureTv);
					WheelView salary = (WheelView) view.findViewById(R.id.wheelView);
					sure.setOnClickListener(new SalarySureListener(this, salary));
					salary.setCyclic(true);
					salary.setAdapter(new ArrayWheelAdapter(salaryItems));
					salary.addChangingListener(new SalaryChangeListener(this));

					salaryDialog.setContentView(view);
					Display display = getWindowManager().getDefaultDisplay();
					Window dialogWindow = salaryDialog.getWindow();
					dialogWindow.getAttributes().width = display.getWidth();
					dialogWindow.setAttributes(dialogWindow.getAttributes());
					dialogWindow.setGravity(Gravity.BOTTOM);
					dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
				}
				salaryDialog.show();
				break;
			case R.id.titleLeftLlyt:
				finish();
				break;

			case R.id.otherTv:
				//点击保存
				HashMap<String, String> map = new HashMap<>();
				map.put("af", "1");
				StatsTracker.trackEvent("100000000786003000000010", map);

				//校验未通过时不保存
				boolean isNull = true;
				if (CommonUtils.isNetworkAvailable(BaseInfoActivity.this)) {

					// An empty or unparsable birthday passes this check, leaving the emptiness
					// check below to catch it.
					if (!isBirthdayNotFuture(birthdayTv.getText().toString().trim())) {
						ToastUtils.show(BaseInfoActivity.this, "生日只能早于当前时间");
					} else {
						isNull = false;
						// Name is checked before sex. When sex is empty, only that toast appears
						// and the remaining fields are not checked.
						if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
							// The hint color is visible only while the field is empty, so it marks
							// exactly the missing fields.
							nameEdit.setHintTextColor(Color.parseColor("#FF7F27"));
							isNull = true;
						}
						if (TextUtils.isEmpty(sex)) {
							ToastUtils.show(BaseInfoActivity.this, "请选择性别");
							isNull = true;
						} else {
							if (TextUtils.isEmpty(birthdayTv.getText().toString().trim())) {
								birthdayTv.setHintTextColor(Color.parseColor("#FF7F27"));
								isNull = true;
							}
							if (TextUtils.isEmpty(periodTv.getText().toString().trim())) {
								periodTv.setHintTextColor(Color.parseColor("#FF7F27"));
								isNull = true;
							}
							if (TextUtils.isEmpty(degreeTv.getText().toString().trim())) {
								degreeTv.setHintTextColor(Color.parseColor("#FF7F27"));
								isNull = true;
							}
							if (TextUtils.isEmpty(majorTv.getText().toString().trim())) {
								majorTv.setHintTextColor(Color.parseColor("#FF7F27"));
								isNull = true;
							}
							if (TextUtils.isEmpty(cityTv.getText().toString().trim())) {
								cityTv.setHintTextColor(Color.parseColor("#FF7F27"));
								isNull = true;
							}
							if (TextUtils.isEmpty(salaryTv.getText().toString().trim())) {
								salaryTv.setHintTextColor(Color.parseColor("#FF7F27"));
								isNull = true;
							}
							if (isNull) {
								ToastUtils.show(BaseInfoActivity.this, "请完善基本信息");
							}
						}

					}
					if (!isNull) {
						if (popupWindow == null) {
							popupWindow = PopupFactory.createLoadingPopup(BaseInfoActivity.this);
						}
						// The loading popup is created once and shown over the title bar; both
						// event handlers dismiss it.
						popupWindow.showAtLocation(titleView, Gravity.CENTER, 0, 0);
						ProfileData data = new ProfileData();
						data.name = nameEdit.getText().toString().trim();
						data.sex = sex;
						data.birthdate = birthdayTv.getText().toString().trim();
						data.period = periodValue;
						data.degree = degreeValue;
						data.majorIds = majorIds;
						data.tagIds = tagIds;
						// buildDistrictIds also updates cityIds, and the success handler writes
						// that value back into the stored record.
						data.cityIds = buildDistrictIds();
						data.salary = salaryValue;

						// The outcome arrives as ProfileSavedEvent or ErrorEvent in the
						// onEventMainThread handlers below.
						EventBus.getDefault().post(data);
					}
				} else {
					ToastUtils.show(BaseInfoActivity.this, getResources().getString(R.string.pub_toast_no_net));
				}
				break;
		}
	}

	private void loadPreferences() {
		// Both values default to "" when the preference is absent.
		SharedPreferences sp = getSharedPreferences("current_data", Context.MODE_PRIVATE);
		//token
		token = sp.getString("token", "");
		//userId
		userId = sp.getString("user_id", "");

	}

	/**
	 * Named for greenrobot EventBus delivery on the main thread. It rebuilds the profile from the
	 * current state: ids for the dictionary fields and trimmed text for name, birthday and phone,
	 * with "" for anything empty.
	 */
	public void onEventMainThread(ProfileSavedEvent event) {
		try {
			userInfo.remove("profile");
			JSONObject userProfile = new JSONObject();
			if (!TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
				userProfile.put("name", nameEdit.getText().toString().trim());
			} else {
				userProfile.put("name", "");
			}
			if (!TextUtils.isEmpty(sex)) {
				userProfile.put("sex", sex);
			} else {
				userProfile.put("sex", "");
			}
			if (!TextUtils.isEmpty(birthdayTv.getText().toString().trim())) {
				userProfile.put("birthdate", birthdayTv.getText().toString().trim());
			} else {
				userProfile.put("birthdate", "");
			}
			if (!TextUtils.isEmpty(periodValue)) {
				userProfile.put("period", periodValue);
			} else {
				userProfile.put("period", "");
			}
			if (!TextUtils.isEmpty(degreeValue)) {
				userProfile.put("degree", degreeValue);
			} else {
				userProfile.put("degree", "");
			}
			if (!TextUtils.isEmpty(majorIds)) {
				userProfile.put("major_ids", majorIds);
			} else {
				userProfile.put("major_ids", "");
			}
			if (!TextUtils.isEmpty(tagIds)) {
				userProfile.put("tag_ids", tagIds);
			} else {
				userProfile.put("tag_ids", "");
			}
			if (!TextUtils.isEmpty(cityIds)) {
				userProfile.put("city_id", cityIds);
			} else {
				userProfile.put("city_id", "");
			}
			if (!TextUtils.isEmpty(salaryValue)) {
				userProfile.put("salary", salaryValue);
			} else {
				userProfile.put("salary", "");
			}
			if (!TextUtils.isEmpty(phoneTv.getText().toString().trim())) {
				userProfile.put("phone", phoneTv.getText().toString().trim());
			} else {
				userProfile.put("phone", "");
			}

			// The profile is stored as a string, matching the nested form that initDate parses
			// back.
			userInfo.put("profile", userProfile.toString());
			new UserInfoStore(userId).save("userinfo_file", userInfo.toString());

			ToastUtils.show(BaseInfoActivity.this, "个人资料更新成功");
			// dismissPopup below still runs after finish, and also when the catch has swallowed an
			// exception.
			finish();

		} catch (Exception e) {
			e.printStackTrace();
		}
		dismissPopup();
	}

	public void onEventMainThread(ErrorEvent event) {
		dismissPopup();
		ToastUtils.show(BaseInfoActivity.this, event.message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not inspected; a non-null data Intent is enough to apply the result.
		switch (requestCode) {
			case 3000:
				if (data != null) {
					Bundle bundle = data.getExtras();
					districtIds = bundle.getStringArrayList("districtId");
					String cityName = "";
					// Names are collected in the order of the cities list, not the order of
					// selection. For example, ids ["9","5"] matching cities A (id 5) then B (id 9)
					// give "A/B/".
					if (districtIds != null && districtIds.size() > 0) {
						ArrayList<City> cities = CacheUtil.getCities();
						int citySize = cities.size();
						int districtSize = districtIds.size();
						for (int i = 0; i < citySize; i++) {
							for (int j = 0; j < districtSize; j++) {
								if (districtIds.get(j).equals(cities.get(i).id)) {
									cityName = cityName + cities.get(i).name + "/";
								}
							}
						}
						// This drops the trailing slash, so "A/B/" becomes "A/B".
						cityName = cityName.substring(0, cityName.length() - 1);
					}
					cityTv.setText(cityName);
				}
				break;
			case 3002:
				if (data != null) {
					Bundle bundle = data.getExtras();
					// Both id strings and the label are replaced directly from the child screen's
					// extras.
					majorIds = bundle.getString("major_ids");
					tagIds = bundle.getString("tag_ids");
					String tag_name = bundle.getString("tag_name");
					majorTv.setText(tag_name);
				}
				break;
		}

	}

	private void initYearMonthLists() {
		// Years run from 1970 to the current year inclusive, giving currentYear minus 1969
		// entries; months run from 1 to 12. The days list is created but not filled.
		years = new ArrayList<>();
		months = new ArrayList<>();
		days = new ArrayList<>();
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		for (int i = 1970; i <= currentYear; i++) {
			years.add(i);
		}
		for (int i = 1; i < 13; i++) {
			months.add(i);
		}
	}

	/**
	 * 拼成districtIds
	 */
	private String buildDistrictIds() {
		// Each id is preceded by a comma and one comma is added at the end, so ["12","34"] becomes
		// ",12,34,". With no selection, the previous cityIds is returned unchanged.
		if (districtIds != null && districtIds.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String id : districtIds) {
				sb.append(",");
				sb.append(id);
			}
			cityIds = sb.append(",").toString();
		}
		return cityIds;
	}

	/**
	 * 判断生日是否小于当前日期
	 */
	private static boolean isBirthdayNotFuture(String birthdayString) {
		// The flag stays true when parsing throws, so an empty or malformed string counts as
		// acceptable.
		boolean flag = true;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date birthday = format.parse(birthdayString);
			// The parsed date is midnight at the start of that day, so today's date is rejected as
			// well as later ones.
			if (birthday.getTime() >= System.currentTimeMillis()) {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	private void setSex(String sex) {
		// Empty, "1" and any value other than "2" all end up as "1" with the male button
		// highlighted; only "2" selects the female button.
		if (TextUtils.isEmpty(sex) || sex.equals("1")) {
			this.sex = "1";
			manTv.setBackgroundResource(R.drawable.default_left_bg_press);
			manTv.setTextColor(Color.WHITE);
			womanTv.setBackgroundResource(R.drawable.default_right_bg_normal);
			womanTv.setTextColor(Color.BLACK);
		} else {
			if (sex.equals("2")) {
				this.sex = "2";
				womanTv.setBackgroundResource(R.drawable.default_right_bg_press);
				womanTv.setTextColor(Color.WHITE);
				manTv.setBackgroundResource(R.drawable.default_left_bg_normal);
				manTv.setTextColor(Color.BLACK);
			} else {
				this.sex = "1";
				manTv.setBackgroundResource(R.drawable.default_left_bg_press);
				manTv.setTextColor(Color.WHITE);
				womanTv.setBackgroundResource(R.drawable.default_right_bg_normal);
				womanTv.setTextColor(Color.BLACK);
			}
		}
	}

	private void dismissPopup() {
		// Checking isShowing lets both event handlers call this even when the popup was never
		// shown.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
