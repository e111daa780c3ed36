/*
 * Edits a stored profile (name, sex, birthday and target cities, with the phone number shown but
 * not edited) and saves it through an event bus. initDate fills the views from a per-user JSON
 * file, so userId must be loaded from shared preferences first. The birthday comes from a bottom
 * dialog of year, month and day wheels, where the day range follows the chosen year and month.
 * Cities come back from another screen under request code 3000. Saving validates the form and
 * posts a ProfileData; a ProfileSavedEvent writes the screen's values back into the same file and
 * closes, while an ErrorEvent only shows its message.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.profile.ProfileApi.ErrorEvent;
import com.prinera.android.api.profile.ProfileApi.ProfileData;
import com.prinera.android.api.profile.ProfileApi.ProfileSavedEvent;
import com.prinera.android.data.file.UserInfoStore;
import com.prinera.android.data.model.City;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.adapter.NumericWheelAdapter;
import com.prinera.android.ui.popup.PopupFactory;
import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;
import com.prinera.android.ui.view.wheelview.WheelView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BaseInfoSimpleActivity extends BaseActivity implements OnClickListener{
	private LinearLayout birthdayLlyt;
	private LinearLayout districtLlyt;
	private LinearLayout phoneLlyt;
	private EditText nameEt;
	private TextView manTv;
	private TextView womanTv;
	TextView birthdayTv;
	private TextView cityTv;
	private TextView phoneTv;
	private View title;
	private TextView titleTv;
	private TextView otherTv;
	private LinearLayout titleLeftLlyt;
	private Button saveBtn;
	private String token = "";
	private String userId = "";
	/**
	 * Built on the first birthday tap and reused after that, so the wheels keep their positions
	 * between openings.
	 */
	Dialog dialog = null;
	
	/**
	 * Holds "1" or "2" once initDate or setSex has run; this field, not the button colours, is
	 * what gets sent and stored.
	 */
	private String sex = "";
	private PopupWindow popupWindow;
	private String majorIds = "";
	private String tagIds = "";
	/**
	 * The whole stored user record; initDate loads it and the save handler replaces its "profile"
	 * entry before writing it back.
	 */
	private JSONObject userInfo;
	private String period = "";
	private String degree = "";
	/**
	 * Ids returned by the city picker; getCityIds joins them for the request and getCityNames
	 * turns them into the label text.
	 */
	private ArrayList<String> districtIds;
	private String salary = "";//薪资
	private String cityIds = "";
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences and districtIds are set before super.onCreate, so any setup the superclass
        // runs from there already sees userId and a non-null list.
        loadUserPrefs();
        districtIds = new ArrayList<String>();
        super.onCreate(savedInstanceState);
        // Wheel data is only read when the birthday dialog opens, so filling it after
        // super.onCreate is early enough.
        initWheelData();
        StatsTracker.trackEvent("100000000786005200000001", null);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads token and userId in case the stored login changed while this screen was in the
        // background.
        loadUserPrefs();
        
    }
	@Override
	public void initView() {
		birthdayLlyt = (LinearLayout) findViewById(R.id.birthdayLlyt);
		districtLlyt = (LinearLayout) findViewById(R.id.districtLlyt);
		phoneLlyt = (LinearLayout) findViewById(R.id.phoneLlyt);
		nameEt = (EditText) findViewById(R.id.nameEt);
		manTv = (TextView) findViewById(R.id.manTv);
		womanTv = (TextView) findViewById(R.id.womanTv);
		birthdayTv = (TextView) findViewById(R.id.birthdayTv);
		cityTv = (TextView) findViewById(R.id.cityTv);
		phoneTv = (TextView) findViewById(R.id.phoneTv);
		title = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		otherTv = (TextView) findViewById(R.id.otherTv);
		titleLeftLlyt = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		saveBtn = (Button) findViewById(R.id.saveBtn);
		
		titleLeftLlyt.setOnClickListener(this);
		otherTv.setOnClickListener(this);
		manTv.setOnClickListener(this);
		womanTv.setOnClickListener(this);
		birthdayLlyt.setOnClickListener(this);
		districtLlyt.setOnClickListener(this);
		phoneLlyt.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		
		titleTv.setText("基本信息");
		otherTv.setText("跳过");
		otherTv.setTextColor(getResources().getColor(R.color.white));


	}

	@Override
	public void initDate() {
		 try {
			// The profile is stored as a JSON string nested inside the user record, so it is
			// parsed a second time on the next line.
			userInfo = new JSONObject(new UserInfoStore(userId).read("userinfo_file"));
			JSONObject profileObj = new JSONObject(userInfo.getString("profile"));
			// getString throws when a key is missing; the catch below then skips every field after
			// that point, leaving the rest of the form empty.
			if (!TextUtils.isEmpty(profileObj.getString("name"))) {
				nameEt.setText(profileObj.getString("name"));
				nameEt.setSelection(profileObj.getString("name").length());
			}
			if (!TextUtils.isEmpty(profileObj.getString("sex"))) {
				sex = profileObj.getString("sex");
				setSex(sex);
			} else {
				// An empty sex defaults to "1" with the matching button highlighted, the same
				// result as setSex("1").
				sex = "1";
				manTv.setBackgroundResource(R.drawable.default_left_bg_press);
				womanTv.setBackgroundResource(R.drawable.default_right_bg_normal);
				manTv.setTextColor(Color.WHITE);
				womanTv.setTextColor(Color.BLACK);
			}
			if (!TextUtils.isEmpty(profileObj.getString("birthdate"))) {
				birthdayTv.setText(profileObj.getString("birthdate"));
			}
			if (!TextUtils.isEmpty(profileObj.getString("major_ids"))) {
				majorIds = profileObj.getString("major_ids");
			}
			if (!TextUtils.isEmpty(profileObj.getString("tag_ids"))) {
				tagIds = profileObj.getString("tag_ids");
			}
			if (!TextUtils.isEmpty(profileObj.getString("phone"))) {
				phoneTv.setText(profileObj.getString("phone"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_base_info_simple;
	}

	@Override
	public void parseURI(Uri uri) {

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleLeftLlyt:
		case R.id.otherTv:
			// Back and skip both log "ao"="2" and close without saving; a successful save logs
			// "ao"="1" instead.
			HashMap<String, String> params = new HashMap<>();
			params.put("ao", "2");
			StatsTracker.trackEvent("100000000786005300000010", params);
			finish();
			break;
		case R.id.manTv://男
			setSex("1");
			break;
		case R.id.womanTv://女
			setSex("2");
			break;
		case R.id.birthdayLlyt://出生日期
			CommonUtils.hideKeyboard(this);
			if (dialog == null) {
				dialog = new Dialog(this,R.style.Dialog_Custom);
				LayoutInflater inflater = LayoutInflater.from(this);
		        final View timepickerview = inflater.inflate(R.layout.dialog_wheel_time, null);
		        TextView sureTv = (TextView) timepickerview.findViewById(R.id.sureTv);
		        final WheelView yearView = (WheelView) timepickerview.findViewById(R.id.yearView);
		        final WheelView monthView = (WheelView) timepickerview.findViewById(R.id.monthWv);
		        final WheelView dayView = (WheelView) timepickerview.findViewById(R.id.dayWv);
		        sureTv.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Builds "yyyy-MM-dd" from wheel positions: year index 20, month index 2
						// and day index 4 give "1990-03-05".
						String selectYear = years.get(yearView.getCurrentItem())+"";
						selectYear = selectYear + "-" + formatTwoDigits(monthView.getCurrentItem() + 1);
						selectYear = selectYear + "-" + formatTwoDigits(dayView.getCurrentItem() + 1);
						birthdayTv.setText(selectYear);
						dialog.dismiss();
					}
				});
		        yearView.setCyclic(true);
				yearView.setViewAdapter(new NumericWheelAdapter(years.get(0), years.get(years.size()-1),"%04d"));
				// Index 20 selects 1990, because the years list starts at 1970.
				yearView.setCurrentItem(20);
				// Year and month changes both rebuild the day wheel, so the day range always
				// matches the chosen month and year.
				yearView.addChangingListener(new OnWheelChangedListener() {
					
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						// 重置数据
						updateDayWheel(years.get(yearView.getCurrentItem()), monthView, dayView);
					}
				});
				monthView.setCyclic(true);
				monthView.setViewAdapter(new NumericWheelAdapter(months.get(0),months.get(months.size()-1), "%02d"));
				monthView.addChangingListener(new OnWheelChangedListener() {

					public void onChanged(WheelView wheel, int oldValue,int newValue) {
						// 重置数据
						updateDayWheel(years.get(yearView.getCurrentItem()), monthView, dayView);
					}
				});
				dayView.setCyclic(true);
				// The day wheel starts with 31 days; updateDayWheel swaps this adapter when the
				// month has fewer.
				dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
				dayView.setViewAdapter(dayAdapter);
				dayView.addChangingListener(new OnWheelChangedListener() {
					
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						
					}
				});
				
				dialog.setContentView(timepickerview);
				Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
				final Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams params2 = dialogWindow
						.getAttributes(); // 获取对话框当前的参数值
				// Stretches the dialog to the full screen width and pins it to the bottom edge.
				params2.width = d.getWidth(); // 宽度设置为屏幕
				dialogWindow.setAttributes(params2);
				dialogWindow.setGravity(Gravity.BOTTOM);
				dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
			}
			dialog.show();
			break;
		case R.id.districtLlyt://意向城市
			// Request code 3000 must match the case in onActivityResult, or the picked cities are
			// ignored.
			ActivityNavigator.startForResult(this, "districtActivity", new ContentValues(), 3000);
			break;
		case R.id.saveBtn://保存
			if (CommonUtils.isNetworkAvailable(this)) {
				// temp means "do not save"; it only becomes false when the date check and the sex
				// check both pass and no required field is empty.
				boolean temp = true;
				
				// An empty or unparsable birthday passes this check, because isDateValid returns
				// true when parsing fails, and is caught as empty below.
				if (isDateValid(birthdayTv.getText().toString().trim())) {
					boolean incomplete = false;
					if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
						nameEt.setHintTextColor(Color.parseColor("#FF7F27"));
						incomplete = true;
					} 
					// A missing sex stops the save here before the birthday and city checks run;
					// an empty name is marked but gives no toast in that case.
					if (TextUtils.isEmpty(sex)) {
						ToastUtils.show(this, "请选择性别");
					}else {
						if (TextUtils.isEmpty(birthdayTv.getText().toString().trim())) {
							birthdayTv.setHintTextColor(Color.parseColor("#FF7F27"));
							incomplete = true;
						} 
						if (TextUtils.isEmpty(cityTv.getText().toString().trim())) {
							cityTv.setHintTextColor(Color.parseColor("#FF7F27"));
							incomplete = true;
						}
						if (incomplete) {
							ToastUtils.show(this, "请完善基本信息");
						}
						temp = incomplete;
					}
				}else {
					ToastUtils.show(this, "生日只能早于当前时间");
				}
			// Phone is not required; only name, birthday and city block the save.
			if (!temp) {
				if (popupWindow == null) {
					popupWindow = PopupFactory.createLoadingPopup(this);
				}
				popupWindow.showAtLocation(title, Gravity.CENTER, 0, 0);
				ProfileData profile = new ProfileData();
				profile.name=nameEt.getText().toString().trim();
				profile.sex=sex;
				profile.birthdate=birthdayTv.getText().toString().trim();
				profile.period=period;
				profile.degree=degree;
				profile.majorIds=majorIds;
				profile.tagIds=tagIds;
				profile.cityIds=getCityIds();
				profile.salary=salary;
				// The reply arrives through the two onEventMainThread handlers, which also hide
				// the loading popup.
				EventBus.getDefault().post(profile);
			}
				
		} else {
			ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
		}
		
		break;

		default:
			break;
		}
	}
	private void loadUserPrefs(){
		SharedPreferences userPreferences = getSharedPreferences("current_data", MODE_PRIVATE);
		token = userPreferences.getString("token", "");
		userId = userPreferences.getString("user_id", "");
	}
	public void onEventMainThread(ProfileSavedEvent event) {
		try {
				// The profile is rebuilt from the current screen values rather than from the
				// response, and every key is written, using an empty string when its value is
				// empty.
				userInfo.remove("profile");
				JSONObject profileObj = new JSONObject();
				if (!TextUtils.isEmpty(nameEt.getText().toString().trim())) {
					profileObj.put("name", nameEt.getText().toString().trim());
				}else{
					profileObj.put("name", "");
				}
				if (!TextUtils.isEmpty(sex)) {
					profileObj.put("sex", sex);
				}else{
					profileObj.put("sex", "");
				}if (!TextUtils.isEmpty(birthdayTv.getText().toString().trim())) {
					profileObj.put("birthdate", birthdayTv.getText().toString().trim());
				}else{
					profileObj.put("birthdate", "");
				}if (!TextUtils.isEmpty(period)) {
					profileObj.put("period", period);
				}else{
					profileObj.put("period", "");
				}if (!TextUtils.isEmpty(degree)) {
					profileObj.put("degree", degree);
				}else{
					profileObj.put("degree", "");
				}if (!TextUtils.isEmpty(majorIds)) {
					profileObj.put("major_ids", majorIds);
				}else{
					profileObj.put("major_ids", "");
				}if (!TextUtils.isEmpty(tagIds)) {
					profileObj.put("tag_ids", tagIds);
				}else{
					profileObj.put("tag_ids", "");
				}if (!TextUtils.isEmpty(cityIds)) {
					// cityIds was refreshed by getCityIds during the save click, so it matches
					// what was sent.
					profileObj.put("city_id", cityIds);
				}else{
					profileObj.put("city_id", "");
				}if (!TextUtils.isEmpty(salary)) {
					profileObj.put("salary", salary);
				}else{
					profileObj.put("salary", "");
				}if (!TextUtils.isEmpty(phoneTv.getText().toString().trim())) {
					profileObj.put("phone", phoneTv.getText().toString().trim());
				}else{
					profileObj.put("phone", "");
				}
				// Stored as a string, the same nesting that initDate parses.
				userInfo.put("profile", profileObj.toString());
				new UserInfoStore(userId).write("userinfo_file", userInfo.toString());
				ToastUtils.show(this, "个人资料更新成功");
				// finish() does not return early, so the popup is still dismissed and the event
				// still logged even after an exception.
				finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dismissPopupWindow();
		HashMap<String, String> params = new HashMap<>();
		params.put("ao", "1");
		StatsTracker.trackEvent("100000000786005300000010", params);
	}
	public void onEventMainThread(ErrorEvent event) {
		dismissPopupWindow();
		ToastUtils.show(this, event.message);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 3000:
			// A null result, such as the picker closing without an answer, keeps the previous
			// selection.
			if (data != null) {
				Bundle bundle = data.getExtras();
				districtIds = bundle.getStringArrayList("districtId");
				cityTv.setText(getCityNames(districtIds));
			}

			break;
		default:
			break;
		}
	}
	/*
	 * 获取城市名称，以“/”分隔
	 */
	private static String getCityNames(ArrayList<String> ids) {
		// Returns "" for a null or empty list.
		if (ids != null && ids.size() > 0) {
			ArrayList<City> cities = CacheUtil.getCities();
			String names = "";
			int cityCount = cities.size();
			int idCount = ids.size();
			// Cities come out in cache order, not selection order: with ids ["7","3"] and city 3
			// cached before city 7, the result is "name3/name7". Ids absent from the cache are
			// skipped, and a repeated id adds its name again.
			for (int i = 0; i < cityCount; i++) {
				for (int j = 0; j < idCount; j++) {
					if (ids.get(j).equals(cities.get(i).id)) {
						names = names + cities.get(i).name + "/";
					}
				}
			}
			// Drops the trailing "/" left by the loop.
			return names.substring(0, names.length() - 1);
		}
		return "";
	}
	/*
	 * 一位数前补零
	 */
	private String formatTwoDigits(int number) {
		// Only 1 through 9 get a leading zero: 5 gives "05" and 12 gives "12".
		if (number == 1 || number == 2 || number == 3 || number == 4 || number == 5
				|| number == 6 || number == 7 || number == 8 || number == 9) {
			return "0" + number;
		}
		return "" + number;
	}
	/*
	 * 根据年份和月份重置日期数据
	 */
	private void updateDayWheel(int year, WheelView monthView, WheelView dayView) {
		// Wheel positions are zero-based, hence the +1; the month and day here are the values
		// before the day wheel is rebuilt.
		int month = monthView.getCurrentItem() + 1;
		int day = dayView.getCurrentItem() + 1;
		if (CommonUtils.isLeapYear(year)) {
			if (month == 2) {
				dayAdapter = null;
				dayAdapter = new NumericWheelAdapter(1, 29, "%02d");
				dayView.setViewAdapter(dayAdapter);
				// In a leap-year February, day 30 or 31 clamps to item 28, the 29th; any other day
				// keeps its position.
				if (day != 31 && day != 30) {
					dayView.setCurrentItem(day - 1);
				} else {
					dayView.setCurrentItem(28);
				}
			}
		} else if (month == 2) {
			dayAdapter = null;
			dayAdapter = new NumericWheelAdapter(1, 28, "%02d");
			dayView.setViewAdapter(dayAdapter);
			// In a common-year February, days 29 to 31 clamp to item 27, the 28th; for example,
			// moving from 1999-03-30 to February gives the 28th.
			if (day != 31 && day != 30 && day != 29) {
				dayView.setCurrentItem(day - 1);
			} else {
				dayView.setCurrentItem(27);
			}
		}
		// 31-day months keep the current day position, since every earlier day still exists.
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
			dayAdapter = null;
			dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
			dayView.setViewAdapter(dayAdapter);
		} else if (month == 4 || month == 6 || month == 9 || month == 11) {
			dayAdapter = null;
			dayAdapter = new NumericWheelAdapter(1, 30, "%02d");
			dayView.setViewAdapter(dayAdapter);
			// In a 30-day month, day 31 clamps to item 29, so 31 March becomes 30 April.
			if (day == 31) {
				dayView.setCurrentItem(29);
			} else {
				dayView.setCurrentItem(day - 1);
			}
		}
	}
	/*
	 * 
	 * 初始化滑动控件数据
	 */
	List<Integer> years;
	List<Integer> months;
	private List<Integer> days;
	/**
	 * Replaced with a new adapter each time the day range changes.
	 */
	NumericWheelAdapter dayAdapter;
	/**
	 * Years run from 1970 up to and including the current year, so wheel index i is year 1970 + i;
	 * months are 1 to 12.
	 */
	private void initWheelData() {
		years = new ArrayList<Integer>();
		months = new ArrayList<Integer>();
		days = new ArrayList<Integer>();
		int year =  Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 1970; i <= year; i++) {
			years.add(i);
		}

		for (int i = 1; i < 13; i++) {
			months.add(i);
		}

	}
	/*
	 * 获取cityIds
	 */
	private String getCityIds() {
		// With no picked districts this returns the previous cityIds, which starts as "".
		if (districtIds != null && districtIds.size()>0) {
			StringBuffer sb = new StringBuffer();
			for (String districtId : districtIds) {
				// Each id is preceded by a comma, and one more comma is appended at the end. For
				// example [3, 7] becomes ",3,7,", the form the major and tag ids take too.
				sb.append(",");
				sb.append(districtId);
			}
			cityIds = sb.append(",").toString();
		}
		return cityIds;
	}
	/*
	 * 计算生日是否合理
	 */
	private static boolean isDateValid(String date) {
		// The default is true, so a parse failure counts as valid and only a date that has been
		// parsed can fail.
		boolean result = true;
		
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			long time = format.parse(date).getTime();
			// The parsed date is midnight local time, so today's date is earlier than now and
			// passes, while any later date fails.
			if (time >= System.currentTimeMillis()) {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	private void setSex(String sexString){
		// Only "2" selects the second button; null, empty, "1" and any other value all fall back
		// to "1".
		if (!TextUtils.isEmpty(sexString) && !sexString.equals("1")) {
			if (sexString.equals("2")) {
				sex = "2";
				womanTv.setBackgroundResource(R.drawable.default_right_bg_press);
				womanTv.setTextColor(Color.WHITE);
				manTv.setBackgroundResource(R.drawable.default_left_bg_normal);
				manTv.setTextColor(Color.BLACK);
			} else {
				sex = "1";
				manTv.setBackgroundResource(R.drawable.default_left_bg_press);
				manTv.setTextColor(Color.WHITE);
				womanTv.setBackgroundResource(R.drawable.default_right_bg_normal);
				womanTv.setTextColor(Color.BLACK);
			}
		}else {
			sex = "1";
			manTv.setBackgroundResource(R.drawable.default_left_bg_press);
			manTv.setTextColor(Color.WHITE);
			womanTv.setBackgroundResource(R.drawable.default_right_bg_normal);
			womanTv.setTextColor(Color.BLACK);
		}
		
	}
	private void dismissPopupWindow() {
		// Does nothing when no popup was ever created or it is already hidden, so both event
		// handlers can call it in any order.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
