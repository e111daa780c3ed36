/*
 * Screen for adding, editing or deleting one education entry: school, subject, degree, start date
 * and end date. parseURI sets the mode. A non-empty id means edit: initDate loads that entry from
 * the cached user info and the delete row is shown. An empty id means add, limited by the count
 * passed as "size". Degree and dates are picked in bottom wheel dialogs that are built on first
 * use and kept in fields. Save, edit and delete post request events on the default EventBus and
 * show a loading popup. The onEventMainThread handlers hide it, show a toast and finish after an
 * update or delete succeeds.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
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
import com.prinera.android.net.event.edu.AddEduEvent;
import com.prinera.android.net.event.edu.AddEduFailEvent;
import com.prinera.android.net.event.edu.DeleteEduEvent;
import com.prinera.android.net.event.edu.EduDeleteFailEvent;
import com.prinera.android.net.event.edu.EduDeleteSuccessEvent;
import com.prinera.android.net.event.edu.EduDetailEvent;
import com.prinera.android.net.event.edu.EduDetailRequestEvent;
import com.prinera.android.net.event.edu.EduLoadEvent;
import com.prinera.android.net.event.edu.EduProgressDoneEvent;
import com.prinera.android.net.event.edu.EduRequestFailEvent;
import com.prinera.android.net.event.edu.EduSavedEvent;
import com.prinera.android.net.event.edu.EduSubmitEvent;
import com.prinera.android.net.event.edu.EduUpdateFailEvent;
import com.prinera.android.net.event.edu.EduUpdateSuccessEvent;
import com.prinera.android.net.event.edu.EditEduEvent;
import com.prinera.android.data.cache.UserInfoCache;
import com.prinera.android.data.model.DegreeItem;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.adapter.ArrayWheelAdapter;
import com.prinera.android.ui.adapter.NumericWheelAdapter;
import com.prinera.android.ui.dialog.PopupFactory;
import com.prinera.android.ui.dialog.alert.AlertDialogBuilder;
import com.prinera.android.ui.view.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class EdusActivity extends BaseActivity implements View.OnClickListener {

	private View titleBar;
	private TextView titleTv;
	private TextView saveTv;
	private LinearLayout backLayout;
	private LinearLayout schoolLayout;
	private EditText schoolEdit;
	private LinearLayout subjectLayout;
	private EditText subjectEdit;
	private LinearLayout degreeLayout;
	private LinearLayout fromDateLayout;
	private LinearLayout toDateLayout;
	private LinearLayout deleteLayout;
	TextView degreeText;
	TextView fromDateText;
	TextView toDateText;

	NumericWheelAdapter dayAdapter;
	Dialog timeDialog;
	List<Integer> yearList;
	List<Integer> monthList;
	private List<Integer> dayList;

	Dialog degreeDialog;

	/**
	 * Id of the entry being edited. An empty or null value (from parseURI) means a new entry is
	 * being added. It chooses the save branch and whether the delete row is shown.
	 */
	String eduId = "";
	private PopupWindow loadingPopup;
	private String userId = "";
	private String token = "";

	/**
	 * Number of entries the user already has, read from the "size" URI parameter and raised by one
	 * after each successful add. Saving a new entry is refused once it reaches 5.
	 */
	private int experienceCount = 0;

	/**
	 * 1 到 9 前面补 0
	 */
	static String formatTwoDigits(EdusActivity activity, int value) {
		// Pads single digits only: 7 gives "07", 12 stays "12", and 0 or a negative such as -3
		// comes back unpadded as "0" or "-3".
		if (value >= 1 && value <= 9) {
			return "0" + value;
		}
		return "" + value;
	}

	static void deleteEdu(EdusActivity activity) {
		// When offline, nothing is posted and only a toast appears. Otherwise the loading popup
		// stays up until hideLoading runs, which both the delete success handler and the delete
		// fail handler do.
		if (CommonUtils.isNetworkAvailable(activity)) {
			activity.showLoading();
			DeleteEduEvent object = new DeleteEduEvent();
			object.id = activity.eduId;
			EventBus.getDefault().post(object);
		} else {
			ToastUtils.show(activity, activity.getResources().getString(R.string.pub_toast_no_net));
		}
	}

	/**
	 * 根据年份和月份调整日的范围
	 */
	static void updateDayWheel(EdusActivity activity, int year, WheelView monthWheel, WheelView dayWheel) {
		// Wheel indexes start at zero while the wheels start at 1, so index 1 is February and
		// index 0 is day 1.
		int month = monthWheel.getCurrentItem() + 1;
		int day = dayWheel.getCurrentItem() + 1;
		// February is handled first. A leap year gets 29 days, and a day past 29 is clamped to
		// index 28; for example, 2000 with day 31 becomes the 29th. Other years get 28 days, and
		// days 29 to 31 clamp to index 27, the 28th.
		if (CommonUtils.isLeapYear(year)) {
			if (month == 2) {
				activity.dayAdapter = null;
				activity.dayAdapter = new NumericWheelAdapter(1, 29, "%02d");
				dayWheel.setAdapter(activity.dayAdapter);
				if (day != 31 && day != 30) {
					dayWheel.setCurrentItem(day - 1);
				} else {
					dayWheel.setCurrentItem(28);
				}
			}
		} else if (month == 2) {
			activity.dayAdapter = null;
			activity.dayAdapter = new NumericWheelAdapter(1, 28, "%02d");
			dayWheel.setAdapter(activity.dayAdapter);
			if (day != 31 && day != 30 && day != 29) {
				dayWheel.setCurrentItem(day - 1);
			} else {
				dayWheel.setCurrentItem(27);
			}
		}
		// This check covers the other months. February passes the outer test but matches no inner
		// case, so the adapter set above is kept. For April, June, September and November, a day
		// of 31 is clamped to index 29, the 30th. Months with 31 days get a fresh 1 to 31 adapter
		// and keep the wheel's current index.
		if (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12) {
			if (month == 4 || month == 6 || month == 9 || month == 11) {
				activity.dayAdapter = null;
				activity.dayAdapter = new NumericWheelAdapter(1, 30, "%02d");
				dayWheel.setAdapter(activity.dayAdapter);
				if (day == 31) {
					dayWheel.setCurrentItem(29);
				} else {
					dayWheel.setCurrentItem(day - 1);
				}
			}
		} else {
			activity.dayAdapter = null;
			activity.dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
			dayWheel.setAdapter(activity.dayAdapter);
		}
	}

	static void setDegreeCode(EdusActivity activity, String degreeName) {
		// There is no break. If two options share the name, the last one's code wins. If none
		// match, degreeCode keeps its earlier value.
		for (DegreeItem item : CacheUtil.getOptions("degree")) {
			if (item.name.equals(degreeName)) {
				activity.degreeCode = item.code;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Years run from 1970 through the current year inclusive, so index 0 of the year wheel is
		// 1970. Months run from 1 to 12.
		yearList = new ArrayList<Integer>();
		monthList = new ArrayList<Integer>();
		dayList = new ArrayList<Integer>();

		int year = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 1970; i <= year; i++) {
			yearList.add(i);
		}

		for (int i = 1; i < 13; i++) {
			monthList.add(i);
		}

		// Degree names are read once here. A later change to the cached options does not reach a
		// degree dialog that was already built.
		loadDegreeNames();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The user id read here replaces the one parseURI took from the URI. Both the token and
		// the user id fall back to an empty string when the key is absent.
		SharedPreferences sp = getSharedPreferences("current_data", Context.MODE_PRIVATE);
		token = sp.getString("token", "");

		userId = sp.getString("user_id", "");
	}

	@Override
	public void initView() {

		titleBar = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		saveTv = (TextView) findViewById(R.id.otherTv);
		backLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);

		schoolLayout = (LinearLayout) findViewById(R.id.schoolLlyt);
		subjectLayout = (LinearLayout) findViewById(R.id.subjectLlyt);
		degreeLayout = (LinearLayout) findViewById(R.id.degreeLlyt);
		fromDateLayout = (LinearLayout) findViewById(R.id.fromDateLlyt);
		toDateLayout = (LinearLayout) findViewById(R.id.toDateLlyt);

		schoolEdit = (EditText) findViewById(R.id.schoolEt);
		subjectEdit = (EditText) findViewById(R.id.subjectEt);
		degreeText = (TextView) findViewById(R.id.degreeTv);
		fromDateText = (TextView) findViewById(R.id.fromDateTv);
		toDateText = (TextView) findViewById(R.id.toDateTv);

		deleteLayout = (LinearLayout) findViewById(R.id.deleteLlyt);

		schoolLayout.setOnClickListener(this);
		degreeLayout.setOnClickListener(this);
		fromDateLayout.setOnClickListener(this);
		toDateLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);

		backLayout.setOnClickListener(this);
		saveTv.setOnClickListener(this);

		titleTv.setText("教育经历");
		saveTv.setBackgroundResource(R.drawable.title_save_btn_bg);
		saveTv.setText("保存");
		saveTv.setTextSize(15);
		saveTv.setTextColor(Color.parseColor("#00C0FF"));
	}

	@Override
	public void initDate() {

		try {
			// Runs only in edit mode with a known user. It finds the entry whose "id" equals eduId
			// in the cached "edus" array and stops at the first match.
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(eduId)) {
				UserInfoCache uCache = new UserInfoCache(userId);
				String result = uCache.read("userinfo_file");
				// JSONObject.getString throws when a key is missing. So a record without, say,
				// "subject" leaves every field after school unset, and the catch only prints the
				// exception.
				JSONObject obj = new JSONObject(result);
				JSONArray listArray = new JSONArray(obj.getString("edus"));
				for (int i = 0, length = listArray.length(); i < length; i++) {
					JSONObject object = listArray.getJSONObject(i);
					if (!TextUtils.isEmpty(object.getString("id")) && object.getString("id").equals(eduId)) {
						if (!TextUtils.isEmpty(object.getString("school"))) {
							schoolEdit.setText(object.getString("school"));
							schoolEdit.setSelection(object.getString("school").length());
						}
						if (!TextUtils.isEmpty(object.getString("subject"))) {
							subjectEdit.setText(object.getString("subject"));
							subjectEdit.setSelection(object.getString("subject").length());
						}
						if (!TextUtils.isEmpty(object.getString("degree"))) {
							// The stored code is kept in degreeCode for the edit request, while
							// the text view shows the matching name.
							degreeCode = object.getString("degree");
							degreeText.setText(CacheUtil.getDegreeName(object.getString("degree")));
						}
						if (!TextUtils.isEmpty(object.getString("from_date"))) {
							fromDateText.setText(object.getString("from_date"));
						}
						if (!TextUtils.isEmpty(object.getString("to_date"))) {
							toDateText.setText(object.getString("to_date"));
						}
						break;
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_edus;
	}

	@Override
	public void parseURI(Uri uri) {

		// getQueryParameter returns null for a missing key. The later checks use
		// TextUtils.isEmpty, which treats null as empty.
		eduId = uri.getQueryParameter("id");
		userId = uri.getQueryParameter("user_id");

		if (!TextUtils.isEmpty(uri.getQueryParameter("size"))) {
			// A "size" value that is not numeric makes parseInt throw NumberFormatException.
			experienceCount = Integer.parseInt(uri.getQueryParameter("size"));
		}

		// deleteLayout must already be bound by initView. In add mode there is nothing to delete,
		// so the row is hidden.
		if (TextUtils.isEmpty(eduId)) {
			deleteLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.degreeLlyt:

			CommonUtils.hideSoftKeyboard(this);

			// The dialog is built once and reused, so the wheel keeps its last position between
			// openings. It is stretched to the display width and slides up from the bottom.
			if (degreeDialog == null) {
				{
					degreeDialog = new Dialog(this, R.style.Dialog_Custom);
					LayoutInflater inflater = LayoutInflater.from(this);
					View view = inflater.inflate(R.layout.dialog_select_degree, null);
					TextView sureTv = (TextView) view.findViewById(R.id.sureTv);
					WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
					sureTv.setOnClickListener(new DegreeSureClickListener(this, wheelView));
					wheelView.setCyclic(true);
					// The adapter takes degreeNames as it is at the first opening. An empty array
					// gives an empty wheel.
					wheelView.setAdapter(new ArrayWheelAdapter(degreeNames));
					wheelView.addChangingListener(new DegreeWheelListener(this));

					degreeDialog.setContentView(view);
					Display d = getWindowManager().getDefaultDisplay();
					Window dialogWindow = degreeDialog.getWindow();
					android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
					lp.width = d.getWidth();
					dialogWindow.setAttributes(lp);
					dialogWindow.setGravity(Gravity.BOTTOM);
					dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
				}
			}
			degreeDialog.show();
			break;

		case R.id.fromDateLlyt:
			// dateTarget records which text view the picker fills: 0 for the start date, 1 for the
			// end date.
			dateTarget = 0;
			showTimePicker();
			break;

		case R.id.toDateLlyt:

			// The end date can only be picked after a start date has been set.
			if (TextUtils.isEmpty(fromDateText.getText().toString().trim())) {
				ToastUtils.show(this, "请先选择开始时间");
				break;
			}

			dateTarget = 1;
			showTimePicker();
			break;

		case R.id.deleteLlyt:

			AlertDialogBuilder mAlertDialogBuilder = new AlertDialogBuilder(EdusActivity.this);
			mAlertDialogBuilder.setType(2);
			mAlertDialogBuilder.setTitle("提示");
			mAlertDialogBuilder.setMessage("确定要删除吗？");
			mAlertDialogBuilder.setPositiveButton("删除", new DeleteConfirmListener(this));
			mAlertDialogBuilder.setNegativeButton("取消", new DeleteCancelListener(this));

			mAlertDialogBuilder.create().show();

			break;

		case R.id.titleLeftLlyt:
			closeDialogOrFinish();
			break;

		case R.id.otherTv:

			// The tracking event is sent on every tap of save, before the network and field checks
			// run.
			HashMap<String, String> attrsMap = new HashMap<String, String>();
			
			attrsMap.put("af", "4");
			
			StatsTracker.trackEvent("100000000786003000000010", attrsMap);
			
			if (!CommonUtils.isNetworkAvailable(this)) {
				ToastUtils.show(this, getResources().getString(R.string.pub_toast_no_net));
				break;
			}

			// Each check runs on its own, so every empty field gets its hint recolored at once,
			// not just the first one.
			boolean hasError = false;

			if (TextUtils.isEmpty(schoolEdit.getText().toString().trim())) {
				schoolEdit.setHintTextColor(Color.parseColor("#FF7F27"));
				hasError = true;
			}
			if (TextUtils.isEmpty(subjectEdit.getText().toString().trim())) {
				subjectEdit.setHintTextColor(Color.parseColor("#FF7F27"));
				hasError = true;
			}
			if (TextUtils.isEmpty(degreeText.getText().toString().trim())) {
				degreeText.setHintTextColor(Color.parseColor("#FF7F27"));
				hasError = true;
			}
			if (TextUtils.isEmpty(fromDateText.getText().toString().trim())) {
				fromDateText.setHintTextColor(Color.parseColor("#FF7F27"));
				hasError = true;
			}
			if (TextUtils.isEmpty(toDateText.getText().toString().trim())) {
				toDateText.setHintTextColor(Color.parseColor("#FF7F27"));
				hasError = true;
			}

			if (hasError) {
				ToastUtils.show(this, "请完善基本信息");
			}

			if (!hasError) {

				String fTime = fromDateText.getText().toString().trim();
				String tTime = toDateText.getText().toString().trim();

				// Both dates are "yyyy-MM-dd" strings converted to seconds. For example,
				// "2010-09-01" to "2014-06-30" passes. Equal dates fail because the test is
				// strict, and a date that cannot be parsed counts as 0.
				boolean isRight = parseDateToSeconds(fTime) < parseDateToSeconds(tTime);

				if (isRight) {

					// Edit mode reuses degreeCode, which initDate or the degree picker set. Add
					// mode instead maps the shown degree name back to a code through CacheUtil.
					if (!TextUtils.isEmpty(eduId)) {
						showLoading();
						EditEduEvent object = new EditEduEvent();
						object.id = eduId;
						object.school = schoolEdit.getText().toString().trim(); // school
						object.subject = subjectEdit.getText().toString().trim(); // subject
						object.degree = degreeCode; // degree
						object.fromDate = fromDateText.getText().toString().trim(); // from_date
						object.toDate = toDateText.getText().toString().trim(); // to_date
						object.status = "0";
						EventBus.getDefault().post(object);
					} else {

						// The limit is the count from the URI plus the adds done on this screen.
						// At 5 or more, no request is posted and the loading popup is not shown.
						if (experienceCount >= 5) {
							ToastUtils.show(this, "最多只能保存5个教育经历");
						} else {
							showLoading();
							AddEduEvent object = new AddEduEvent();
							object.school = schoolEdit.getText().toString().trim(); // school
							object.subject = subjectEdit.getText().toString().trim(); // subject
							object.degree = CacheUtil.getDegreeCode(degreeText.getText().toString().trim()); // degree
							object.fromDate = fromDateText.getText().toString().trim(); // from_date
							object.toDate = toDateText.getText().toString().trim(); // to_date
							EventBus.getDefault().post(object);
						}
					}

				} else {
					ToastUtils.show(this, "结束时间不能早于开始时间");
				}

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Runs after a successful add. It bumps the local count so the limit check sees the new entry,
	 * then sends the saved fields with the id returned in the event.
	 */
	public void onEventMainThread(EduSavedEvent event) {

		experienceCount++;

		// The loading popup shown by save is not hidden here. It stays up until a later result
		// handler, such as the progress-done or fail handler, closes it.
		EduSubmitEvent object = new EduSubmitEvent();
		object.id = event.id;
		object.userId = userId; // user id
		object.school = schoolEdit.getText().toString().trim();
		object.subject = subjectEdit.getText().toString().trim();
		object.fromDate = fromDateText.getText().toString().trim();
		object.toDate = toDateText.getText().toString().trim();

		object.status = "0";
		object.degree = CacheUtil.getDegreeCode(degreeText.getText().toString().trim());

		EventBus.getDefault().post(object);

	}

	public void onEventMainThread(AddEduFailEvent event) {
		hideLoading();
		ToastUtils.show(this, "添加失败");
	}

	public void onEventMainThread(EduLoadEvent event) {

		// Builds the same payload as after an add, but keyed by the current eduId instead of an id
		// carried by the event.
		EduSubmitEvent object = new EduSubmitEvent();
		object.id = eduId;
		object.userId = userId; // user id
		object.school = schoolEdit.getText().toString().trim();
		object.subject = subjectEdit.getText().toString().trim();
		object.degree = CacheUtil.getDegreeCode(degreeText.getText().toString().trim());
		object.fromDate = fromDateText.getText().toString().trim();
		object.toDate = toDateText.getText().toString().trim();

		object.status = "0";
		EventBus.getDefault().post(object);
	}

	public void onEventMainThread(EduRequestFailEvent event) {
		hideLoading();
		ToastUtils.show(this, event.message);
	}

	public void onEventMainThread(EduUpdateSuccessEvent event) {
		hideLoading();
		ToastUtils.show(this, "更新成功");
		finish();
	}

	public void onEventMainThread(EduUpdateFailEvent event) {
		hideLoading();
		ToastUtils.show(this, "更新失败");
	}

	public void onEventMainThread(EduDetailRequestEvent event) {

		// Answers the request with the entry id and user id this screen holds. eduId may be empty
		// in add mode.
		EduDetailEvent object = new EduDetailEvent();
		object.id = eduId;
		object.userId = userId;
		EventBus.getDefault().post(object);

	}

	public void onEventMainThread(EduDeleteFailEvent event) {
		hideLoading();
		ToastUtils.show(this, event.message);
	}

	public void onEventMainThread(EduDeleteSuccessEvent event) {
		hideLoading();
		ToastUtils.show(this, "删除成功");
		finish();
	}

	public void onEventMainThread(EduProgressDoneEvent event) {
		// Only closes the loading popup; the screen stays open.
		hideLoading();
	}

	private void closeDialogOrFinish() {

		// Back first closes an open date picker and drops it, so the next opening rebuilds it with
		// fresh wheel positions. The degree dialog is not checked here.
		if (timeDialog != null && timeDialog.isShowing()) {
			timeDialog.dismiss();
			timeDialog = null;
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		closeDialogOrFinish();
	}

	/**
	 * 把日期字符串转化为秒值
	 * 
	 * @param timeString yyyy-MM-dd 格式的日期
	 * @return 秒值，解析失败时为 0
	 */
	private static long parseDateToSeconds(String timeString) {
		// Parses with the default time zone and locale. A null or malformed string lands in the
		// catch and the method returns 0, so that date compares as the earliest.
		long seconds = 0;
		try {
			String dateFormat = "yyyy-MM-dd";
			SimpleDateFormat format = new SimpleDateFormat(dateFormat);
			seconds = format.parse(timeString).getTime() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return seconds;
	}

	/**
	 * Stays -1 until a date row is tapped.
	 */
	int dateTarget = -1; // 0: fromDateText, 1: toDateText

	private void showTimePicker() {

		CommonUtils.hideSoftKeyboard(this);

		// The dialog is built only on first use or after closeDialogOrFinish cleared it. Otherwise
		// the old dialog is shown again with its wheel positions.
		if (timeDialog == null) {
			{
				timeDialog = new Dialog(this, R.style.Dialog_Custom);
				LayoutInflater inflater = LayoutInflater.from(this);
				View view = inflater.inflate(R.layout.dialog_wheel_time, null);

				TextView sureTv = (TextView) view.findViewById(R.id.sureTv);
				WheelView yearView = (WheelView) view.findViewById(R.id.yearView);
				WheelView monthWv = (WheelView) view.findViewById(R.id.monthWv);
				WheelView dayWv = (WheelView) view.findViewById(R.id.dayWv);
				sureTv.setOnClickListener(new TimeSureClickListener(this, yearView, monthWv, dayWv));

				// 年
				yearView.setCyclic(true);
				NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(yearList.get(0), yearList
						.get(yearList.size() - 1), "%04d");
				yearView.setAdapter(numericWheelAdapter1);
				// Index 20, counted from 1970, preselects 1990.
				yearView.setCurrentItem(20);
				yearView.addChangingListener(new YearChangeListener(this));
				// 月
				monthWv.setCyclic(true);
				NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(monthList.get(0),
						monthList.get(monthList.size() - 1), "%02d");
				monthWv.setAdapter(numericWheelAdapter2);
				monthWv.addChangingListener(new MonthChangeListener(this, yearView, monthWv, dayWv));
				// 日
				dayWv.setCyclic(true);
				// Kept in a field so updateDayWheel can swap in a shorter or longer day range when
				// the month or year changes.
				dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
				dayWv.setAdapter(dayAdapter);
				dayWv.addChangingListener(new DayChangeListener(this));

				timeDialog.setContentView(view);
				Display d = getWindowManager().getDefaultDisplay();
				Window dialogWindow = timeDialog.getWindow();
				android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				lp.width = d.getWidth();
				dialogWindow.setAttributes(lp);
				dialogWindow.setGravity(Gravity.BOTTOM);
				dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
			}

		}

		timeDialog.show();
	}
	
	/**
	 * Empty until loadDegreeNames finds degree options. degreeCode holds the code of the degree
	 * that was chosen or loaded.
	 */
	String[] degreeNames = new String[0];
	String degreeCode = "";

	private void loadDegreeNames() {

		ArrayList<DegreeItem> list = CacheUtil.getOptions("degree");
		// With no cached options, the previous array is kept, and it starts out empty.
		if (list != null && list.size() > 0) {
			degreeNames = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				degreeNames[i] = list.get(i).name;
			}
		}
	}

	final void showLoading() {

		// The popup is created once and reused. It is centered in the window using titleBar as its
		// anchor, so initView must have run first.
		if (loadingPopup == null) {
			loadingPopup = PopupFactory.createLoadingPopup(this);
		}
		loadingPopup.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
	}

	private void hideLoading() {
		// Does nothing when no popup was ever created or when it is already closed.
		if (loadingPopup != null) {
			if (loadingPopup.isShowing()) {
				loadingPopup.dismiss();
			}
		}
	}
}
