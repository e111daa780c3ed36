/*
 * Shows a month calendar of overtime records, with the month's overtime income and duration, and
 * records overtime for one day or for several days at once. The CalendarAdapter is built from
 * today's year, month and day plus the static yearOffset and monthOffset. Each month change
 * rebuilds the adapter and posts an OvertimeQueryEvent. The answering OvertimeResultEvent fills
 * the summary only when its monthKey matches the month shown. A tap on a day on or before today
 * opens an OvertimeDialog straight away. In batch mode a tap toggles the day into selectedDates
 * and selectedViews instead, and the confirm button opens one dialog for all of them. The static
 * offsets outlive the activity until resetState sets them back to 0.
 */
package com.prinera.android.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.common.base.util.DateUtil;
import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.R;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.logic.event.overtime.OvertimeClearEvent;
import com.prinera.android.logic.event.overtime.OvertimeQueryEvent;
import com.prinera.android.logic.event.overtime.OvertimeResultEvent;
import com.prinera.android.logic.event.overtime.OvertimeSaveFailEvent;
import com.prinera.android.logic.event.overtime.OvertimeSaveSuccessEvent;
import com.prinera.android.ui.adapter.CalendarAdapter;
import com.prinera.android.ui.dialog.OvertimeDialog;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.utils.NumberFormatUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 功能:加班日历
 */
public class CalendarActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * 主界面标题
	 */
	private View titleBar;
	TextView titleTv;
	TextView otherTv;
	LinearLayout titleLeftLlyt;

	/** 滑动手势检测 */
	GestureDetector gestureDetector = null;

	/**
	 * 日历表格适配器
	 */
	private CalendarAdapter calendarAdapter = null;

	/**
	 * 日历表格
	 */
	private GridView calendarGrid = null;

	/**
	 * 显示日期
	 */
	private TextView dateTv = null;

	/**
	 * 跳转到前一个月
	 */
	private ImageView beforeIv;
	/**
	 * 跳转到后一个月
	 */
	private ImageView afterIv;

	private TextView overtimeIncomeTv;
	private TextView overtimeDurationTv;

	LinearLayout clickAreaLlyt;
	private TextView cancelTv;
	private TextView sureTv;

	/**
	 * 当前的年
	 */
	private int currentYear = 0;
	/**
	 * 当前的月
	 */
	private int currentMonth = 0;
	/**
	 * 当前的日期
	 */
	private int currentDay = 0;
	/**
	 * 当前日期文字
	 */
	private String dateText = "";
	/**
	 * 日历显示的偏移量
	 */
	private static int yearOffset = 0;
	/**
	 * Both offsets are static, so a new instance of the activity reopens at the month the previous
	 * one showed unless resetState ran. monthOffset is only ever set to 0 in this class.
	 */
	private static int monthOffset = 0;

	/**
	 * true:批量记录模式
	 */
	boolean batchMode = false;

	/**
	 * These lists are filled and emptied together in batch mode: each selected cell view next to
	 * its date string in the form year年month月day日.
	 */
	List<View> selectedViews = null;
	List<String> selectedDates = null;

	OvertimeDialog overtimeDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedViews = new ArrayList<View>();
		selectedDates = new ArrayList<String>();
		// 得到当前的年、月、日
		Date date = new Date();
		// The "yyyy-M-d" pattern has no zero padding, so after splitting on "-" index 0 is the
		// year, 1 the month and 2 the day, each parsed as a plain int.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		String curDate = sdf.format(date); // 当期日期
		String year = curDate.split("-")[0];
		currentYear = Integer.parseInt(year);

		date = new Date();
		sdf = new SimpleDateFormat("yyyy-M-d");
		curDate = sdf.format(date); // 当期日期
		String month = curDate.split("-")[1];
		currentMonth = Integer.parseInt(month);

		date = new Date();
		sdf = new SimpleDateFormat("yyyy-M-d");
		curDate = sdf.format(date); // 当期日期
		String day = curDate.split("-")[2];
		currentDay = Integer.parseInt(day);

		gestureDetector = new GestureDetector(this,
				new CalendarGestureListener(this));

		// The offsets passed here are the static values, so the grid opens on the last month shown
		// if the offsets were not reset.
		calendarAdapter = new CalendarAdapter(this, getResources(),
				yearOffset, monthOffset, currentYear, currentMonth, currentDay);
		initGrid();
		calendarGrid.setAdapter(calendarAdapter);
		dateTv = (TextView) findViewById(R.id.dateTv);
		showDateTitle(dateTv);
		requestOvertimeData();
	}

	/**
	 * The title is built from the adapter's year and month, not from currentYear and currentMonth,
	 * so it follows navigation.
	 */
	private void showDateTitle(TextView dateText) {
		StringBuffer textDate = new StringBuffer();
		textDate.append(calendarAdapter.getYear()).append("年")
				.append(calendarAdapter.getMonth()).append("月").append("\t");
		dateText.setText(textDate);
	}

	/**
	 * 初始化日历表格
	 */
	private void initGrid() {
		calendarGrid = (GridView) findViewById(R.id.calendarGv);
		// 日历表格滑动监听
		calendarGrid.setOnTouchListener(new GridTouchListener(this));
		// 点击日历表格的某一天
		calendarGrid.setOnItemClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity go to the same CalendarGestureListener that was created
		// in onCreate.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		otherTv = (TextView) findViewById(R.id.otherTv);
		titleLeftLlyt = (LinearLayout) findViewById(R.id.titleLeftLlyt);

		beforeIv = (ImageView) findViewById(R.id.beforeIv);
		afterIv = (ImageView) findViewById(R.id.afterIv);

		overtimeIncomeTv = (TextView) findViewById(R.id.overtimeIncomeTv);
		overtimeDurationTv = (TextView) findViewById(R.id.overtimeDurationTv);

		clickAreaLlyt = (LinearLayout) findViewById(R.id.clickAreaLlyt);
		cancelTv = (TextView) findViewById(R.id.cancelTv);
		sureTv = (TextView) findViewById(R.id.sureTv);

		beforeIv.setOnClickListener(this);
		afterIv.setOnClickListener(this);
		titleLeftLlyt.setOnClickListener(this);
		otherTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		sureTv.setOnClickListener(this);

		titleTv.setText("加班日历");
		otherTv.setText("批量记录");
		otherTv.setTextColor(Color.WHITE);
	}

	@Override
	public void initDate() {
		
	}
	
	@Override
	public int getContentView() {
		return R.layout.activity_calendar;
	}

	@Override
	public void parseURI(Uri uri) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		try {
			TextView dayTv = (TextView) view.findViewById(R.id.dayTv);
			String selectedDay = dayTv.getText().toString();
			// Cells whose day text is drawn in #F0F0F0 are ignored.
			if (dayTv.getCurrentTextColor() == Color.parseColor("#F0F0F0")) {
				return;
			}
			LogUtils.e("CalendarActivity", "选中的日期------->" + calendarAdapter.getYear()
					+ "年" + calendarAdapter.getMonth() + "月" + selectedDay + "日");

			LogUtils.e("CalendarActivity", "现在的实际日期--->" + DateUtil.getCurrentDate());

			// The tapped cell's date and today's date are parsed with the same pattern and
			// compared in milliseconds, so only days up to and including today react. Later days
			// do nothing.
			long time1 = new SimpleDateFormat("yyyy年MM月dd日").parse(
					calendarAdapter.getYear() + "年" + calendarAdapter.getMonth()
							+ "月" + selectedDay + "日").getTime();
			long time2 = new SimpleDateFormat("yyyy年MM月dd日").parse(DateUtil.getCurrentDate())
					.getTime();

			if (time1 <= time2) {
				if (!batchMode) {
					// The key has the same year月day form as the batch date strings and the
					// OvertimeResultEvent monthKey prefix.
					String key = calendarAdapter.getYear() + "年" + calendarAdapter.getMonth() + "月" + selectedDay + "日";
					HashMap<String, String> values = new HashMap<String, String>();
					values.put("ac", "a2");
					StatsTracker.track("100000000786006000000010", values);
					
					// The tapped view is handed to OvertimeItemListener together with the date
					// key.
					overtimeDialog = new OvertimeDialog(this, key, new OvertimeItemListener(this, view));
					overtimeDialog.show();
				} else {
					ImageView hasOvertimeIv = (ImageView) view
							.findViewById(R.id.hasOvertimeIv);
					// The overtime mark doubles as the selection marker: a tap selects or deselects
					// the date, and deselecting puts the mark back as it was before selection.
					if (!selectedViews.contains(view)) {
						view.setTag(R.id.hasOvertimeIv, hasOvertimeIv.getVisibility());
						hasOvertimeIv.setVisibility(View.VISIBLE);
						selectedDates.add(calendarAdapter.getYear() + "年"
								+ calendarAdapter.getMonth() + "月"
								+ selectedDay + "日");
						selectedViews.add(view);
					} else {
						hasOvertimeIv.setVisibility((Integer) view.getTag(R.id.hasOvertimeIv));
						if (selectedDates.contains(calendarAdapter.getYear() + "年"
								+ calendarAdapter.getMonth() + "月"
								+ selectedDay + "日")) {
							// Removal is by string equality, so the date built from the current
							// adapter month has to match the string that was added.
							selectedDates.remove(calendarAdapter.getYear() + "年"
									+ calendarAdapter.getMonth() + "月"
									+ selectedDay + "日");
						}
						if (selectedViews.contains(view)) {
							selectedViews.remove(view);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.beforeIv:
			// beforeIv passes 1 and afterIv passes 0, which matches the flag meanings in
			// changeMonth's doc comment.
			changeMonth(1);
			break;
		case R.id.afterIv:
			changeMonth(0);
			break;
		case R.id.cancelTv:
			batchMode = false;
			clickAreaLlyt.setVisibility(View.GONE);
			otherTv.setVisibility(View.VISIBLE);
			titleLeftLlyt.setVisibility(View.VISIBLE);
			// Each selected cell's overtime mark gets back the visibility that was stored in its
			// tag when the cell was selected. This must run before the lists are cleared.
			for (int i = 0; i < selectedViews.size(); i++) {
				View view = selectedViews.get(i);
				ImageView hasOvertimeIv = (ImageView) view
						.findViewById(R.id.hasOvertimeIv);
				hasOvertimeIv.setVisibility((Integer) view.getTag(R.id.hasOvertimeIv));
			}
			selectedViews.clear();
			selectedDates.clear();
			titleTv.setText("加班日历");
			break;
		case R.id.sureTv:
			HashMap<String, String> values = new HashMap<String, String>();
			values.put("ac", "a3");
			StatsTracker.track("100000000786006000000010", values);
			// The tap is logged even when nothing is selected. The dialog opens only for at least
			// one date and receives the live selection lists.
			if (selectedDates !=null && selectedDates.size() >0) {
				OvertimeDialog overtimeDialog = new OvertimeDialog(this, selectedViews, selectedDates, new BatchSubmitListener(this));
				overtimeDialog.show();
			}
			break;
		case R.id.titleLeftLlyt:
			finish();
			// Offsets are reset after finish so the next visit starts from a fresh month position.
			resetState();
			break;
		case R.id.otherTv:
			// Batch mode hides both the back area and this button, so cancelTv or sureTv ends the
			// selection.
			batchMode = true;
			clickAreaLlyt.setVisibility(View.VISIBLE);
			otherTv.setVisibility(View.INVISIBLE);
			titleLeftLlyt.setVisibility(View.INVISIBLE);
			titleTv.setText("请选择批量记录日期");
			break;
		}
	}

	/**
	 * 切换月份，批量记录模式下不切换
	 * 
	 * @param flag 0:后一个月，1:前一个月
	 */
	public final void changeMonth(int flag) {
		HashMap<String, String> values = new HashMap<String, String>();
		// The stats call runs before the batchMode check, so an ignored navigation is still
		// logged.
		StatsTracker.track("100000000786007000000010", values);
		if (batchMode) {
			return;
		}
		if (flag == 0) {
			String currentMonthStr = currentYear + "年"+ currentMonth +"月";
			String calendarDayStr = calendarAdapter.getYear() + "年" + calendarAdapter.getMonth() + "月";
			// Moving forward stops once the adapter's year and month equal today's, so months
			// after the current one cannot be reached.
			if (calendarDayStr.equals(currentMonthStr)) {
				return;
			}
			// Forward navigation adds 1 to yearOffset and backward subtracts 1. Both go to the
			// adapter as its first offset argument.
			yearOffset = yearOffset + 1;
		} else if (flag == 1) {
			yearOffset = yearOffset - 1;
		}
		// The grid listeners are attached again and a new adapter is built for the changed offset.
		// The old adapter is not reused.
		initGrid();
		calendarAdapter = new CalendarAdapter(this, getResources(),
				yearOffset, monthOffset, currentYear, currentMonth,
				currentDay);
		calendarGrid.setAdapter(calendarAdapter);
		showDateTitle(dateTv);
		requestOvertimeData();

	}
	
	/**
	 * The query carries the adapter's year and month, so the answer can be checked against
	 * monthKey in onEventMainThread.
	 */
	private void requestOvertimeData(){
		// 获取数据
		OvertimeQueryEvent event = new OvertimeQueryEvent();
		event.year = calendarAdapter.getYear();
		event.month = calendarAdapter.getMonth();
		EventBus.getDefault().post(event);
	}

	public void onEventMainThread(OvertimeResultEvent e){
		LogUtils.e("CalendarActivity",e.durationMinutes + "---" + e.income + "---" + e.monthKey);
		// A result for a month other than the one shown puts placeholder labels with blank amounts
		// in place of the figures.
		if(e.monthKey.equals(calendarAdapter.getYear() + "年"+ calendarAdapter.getMonth() +"月")){
			String income = e.income;
			if (!TextUtils.isEmpty(income)) {
				// A trailing ".0" is cut off, so "150.0" is shown as "150". An empty income is
				// shown as "0".
				if (income.endsWith(".0")) {
					income = income.substring(0, income.length() - 2);
				}
			} else {
				income = "0";
			}
	
			overtimeIncomeTv.setText(Html.fromHtml("加班收入 <font color='#ff5b45'>"
					+ income + "</font> 元"));
	
			String duration = e.durationMinutes;
			if (!TextUtils.isEmpty(duration) && Integer.parseInt(duration) != 0) {
				// Minutes are converted to hours, so "90" gives 90 / 60 = 1.5, which is then
				// formatted by NumberFormatUtil.format with 2 as its second argument. Empty text
				// or 0 minutes give "0".
				double temp = Double.parseDouble(duration) / 60d;
				duration = "" + NumberFormatUtil.format(temp, 2);
			} else {
				duration = "0";
			}
	
			if (!TextUtils.isEmpty(duration) && duration.endsWith(".0")) {
				duration = duration.substring(0, duration.length() - 2);
			}
	
			String durationStr = "加班时长 " + duration + " 小时";
			SpannableString spannableString = new SpannableString(durationStr);
			ForegroundColorSpan redSpan = new ForegroundColorSpan(
					Color.parseColor("#ff5b45"));
			// The red span runs from index 4 to length - 2. For "加班时长 1.5 小时" (11 characters) that
			// is indices 4 to 9, which colours " 1.5 " including its spaces.
			spannableString
					.setSpan(redSpan, 4,
							durationStr.length() - 2,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			overtimeDurationTv.setText(spannableString);
		}else{
			overtimeIncomeTv.setText("加班收入  元");
			overtimeDurationTv.setText("加班时长  小时");
		}
	}
	
	public void onEventMainThread(OvertimeSaveSuccessEvent e){
		ToastUtils.show(this, "更新加班记录成功");
		// The month is queried again so the summary shows the saved record.
		requestOvertimeData();
	}
	
	public void onEventMainThread(OvertimeSaveFailEvent e){
		ToastUtils.show(this, "更新加班记录失败");
	}
	
	public void onEventMainThread(OvertimeClearEvent e){
		if(selectedDates!=null){
			// Only the date list is emptied. selectedViews, the marks and batchMode are left as
			// they are.
			selectedDates.clear();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		resetState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroying the activity also puts the static offsets back to 0, so only an instance that
		// is still alive keeps a changed month.
		resetState();
	}
	
	/**
	 * Drops the grid and adapter references and zeroes both static offsets.
	 */
	private void resetState(){
		if (calendarGrid != null) {
			calendarGrid = null;
		}
		if (calendarAdapter != null) {
			calendarAdapter = null;
		}
		yearOffset = 0;
		monthOffset = 0;
	}
}
