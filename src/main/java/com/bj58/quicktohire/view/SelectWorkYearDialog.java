/*
 * Shows four wheel pickers for a start year and month and an end year and month, then reports the
 * chosen range. initData fills the years from the current year down to 1961 and the months "01" to
 * "12", and every wheel starts on item 0. Each wheel has a change listener that stores its text
 * into the matching field and enlarges it through highlightSelected. Each wheel also has a scroll
 * listener that reapplies the highlight once scrolling stops. The OK button checks that start is
 * not after end before calling the listener and dismissing, and clicks on the outer layout
 * dismiss.
 */
package com.bj58.quicktohire.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.component.wheel.view.WheelView;
import com.bj58.quicktohire.config.AppConfig;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectWorkYearDialog extends Dialog implements View.OnClickListener{
	

	private Context context ;
	private WheelView startYearWheel,startMonthWheel,endYearWheel,endMonthWheel; // st start,end
	/**
	 * These are package-level so the change and scroll listeners can read the item text of their
	 * own wheel.
	 */
	WorkYearWheelAdapter startYearAdapter,startMonthAdapter,endYearAdapter,endMonthAdapter;
	private LinearLayout parentLayout,childLayout;
	private TextView okBtn,titleTv;
	/**
	 * These are set by a wheel change or updateSelection. Any still null in onCreate take the
	 * first wheel item, matching setCurrentItem(0).
	 */
	String startYear,startMonth,endYear,endMonth;
	private OnWorkYearSelectedListener listener;
	
	/**
	 * The two year adapters share yearItems and the two month adapters share monthItems, because
	 * each adapter keeps the list reference it is given.
	 */
	private ArrayList<String> yearItems = new ArrayList<String>();
	private ArrayList<String> monthItems = new ArrayList<String>();
	
	/**
	 * These are passed to each adapter as its selected and normal text sizes. highlightSelected
	 * uses the same numbers, 24 and 14, directly.
	 */
	private int selectedTextSize = 24;
    private int normalTextSize = 14;

	public SelectWorkYearDialog(Context context) {
		super(context, R.style.ShareDialog);
		this.context = context ;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_work_year_dialog);
		parentLayout = (LinearLayout) findViewById(R.id.select_workyear_ll);
		childLayout = (LinearLayout) findViewById(R.id.select_workyear_child_ll);
		endMonthWheel = (WheelView)findViewById(R.id.select_workyear_month_end);
		endYearWheel = (WheelView)findViewById(R.id.select_workyear_year_end);
		startMonthWheel = (WheelView)findViewById(R.id.select_workyear_month_st);
		startYearWheel = (WheelView)findViewById(R.id.select_workyear_year_st);
		okBtn = (TextView) findViewById(R.id.select_workyear_ok);
		titleTv = (TextView) findViewById(R.id.select_workyear_title);
		okBtn.setOnClickListener(this);
		parentLayout.setOnClickListener(this);
		childLayout.setOnClickListener(this);

		// The lists must be filled before the defaults below read item 0, which is the current
		// year and "01". Fields already set by updateSelection are kept.
		initData();
		if(startYear==null) startYear = yearItems.get(0);
		if(startMonth==null) startMonth = monthItems.get(0);
		if(endYear==null) endYear = yearItems.get(0);
		if(endMonth==null) endMonth = monthItems.get(0);
		//开始的年的WheelView
		startYearWheel.setVisibleItems(5);
		startYearAdapter = new WorkYearWheelAdapter(this, context, yearItems, 0, selectedTextSize,normalTextSize);
		startYearWheel.setViewAdapter(startYearAdapter);
		startYearWheel.setCurrentItem(0);
		// The change listener records the value that onClick checks; the scroll listener only
		// reapplies the highlight.
		startYearWheel.addChangingListener(new WorkYearStartYearChangeListener(SelectWorkYearDialog.this));
		startYearWheel.addScrollingListener(new WorkYearStartYearScrollListener(SelectWorkYearDialog.this));

		//开始的月的WheelView
		startMonthWheel.setVisibleItems(5);
		startMonthAdapter = new WorkYearWheelAdapter(this, context, monthItems, 0, selectedTextSize,normalTextSize);
		startMonthWheel.setViewAdapter(startMonthAdapter);
		startMonthWheel.setCurrentItem(0);
		startMonthWheel.addChangingListener(new WorkYearStartMonthChangeListener(SelectWorkYearDialog.this));
		startMonthWheel.addScrollingListener(new WorkYearStartMonthScrollListener(SelectWorkYearDialog.this));

		//结束的年的WheelView
		endYearWheel.setVisibleItems(5);
		endYearAdapter = new WorkYearWheelAdapter(this, context, yearItems, 0, selectedTextSize,normalTextSize);
		endYearWheel.setViewAdapter(endYearAdapter);
		endYearWheel.setCurrentItem(0);
		endYearWheel.addChangingListener(new WorkYearEndYearChangeListener(SelectWorkYearDialog.this));
		endYearWheel.addScrollingListener(new WorkYearEndYearScrollListener(SelectWorkYearDialog.this));

		//结束的月的WheelView
		endMonthWheel.setVisibleItems(5);
		endMonthAdapter = new WorkYearWheelAdapter(this, context, monthItems, 0, selectedTextSize,normalTextSize);
		endMonthWheel.setViewAdapter(endMonthAdapter);
		endMonthWheel.setCurrentItem(0);
		endMonthWheel.addChangingListener(new WorkYearEndMonthChangeListener(SelectWorkYearDialog.this));
		endMonthWheel.addScrollingListener(new WorkYearEndMonthScrollListener(SelectWorkYearDialog.this));
	}

	private void initData(){
		Calendar ca = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		// The list runs in descending order with the current year first. The test i > 1960 stops
		// at 1961, so the list holds current year minus 1960 entries.
		for(int i=year;i>1960;i--){
			yearItems.add(i+"");
		}

		monthItems.add("01");
		monthItems.add("02");
		monthItems.add("03");
		monthItems.add("04");
		monthItems.add("05");
		monthItems.add("06");
		monthItems.add("07");
		monthItems.add("08");
		monthItems.add("09");
		monthItems.add("10");
		monthItems.add("11");
		monthItems.add("12");
	}

	/**
	 * Only the views the adapter reports are resized, and each is cast to TextView. A view whose
	 * text equals selectString gets size 24; every other view gets 14.
	 */
	public void highlightSelected(String selectString,WorkYearWheelAdapter adapter){
		ArrayList<View> arrayList = adapter.getItemViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView currentText = (TextView) arrayList.get(i);
			if(selectString.equals(currentText.getText().toString())){
				currentText.setTextSize(24);
			}
			else{
				currentText.setTextSize(14);
			}
		}
	}
	
	/**
	 * Null or empty arguments are ignored, so the earlier value for that field is kept.
	 */
	public void updateSelection(String startYear,String startMonth,String endYear,String endMonth){
		if(startYear!=null&&startYear.length()>0){
			this.startYear = startYear;
		}
		if(startMonth!=null&&startMonth.length()>0){
			this.startMonth = startMonth;
		}
		if(endYear!=null&&endYear.length()>0){
			this.endYear = endYear;
		}
		if(endMonth!=null&&endMonth.length()>0){
			this.endMonth = endMonth;
		}
	}

	@Override
	public void onClick(View v) {
		// Without a listener an OK tap does nothing and the dialog stays open.
		if(v==okBtn){
			if(listener!=null){
				// Years are parsed and compared first, and months matter only when the years are
				// equal. For example, equal years with start month "05" and end month "03" give 5
				// > 3 and a toast, while equal months pass. Whenever start is after end, the
				// dialog stays open.
				if((Integer.valueOf(startYear)<Integer.valueOf(endYear))){
					listener.onWorkYearSelected(startYear, startMonth, endYear, endMonth);
					dismiss();
				}
				else if(Integer.valueOf(startYear)>Integer.valueOf(endYear)){
					// The analytics event is sent only when AppConfig.analyticsEnabled is set; the
					// toast is shown either way.
					if (AppConfig.analyticsEnabled)
						com.umeng.analytics.MobclickAgent.onEvent(context, "baocuo_zaizhishijian_feifa");
					ToastUtils.show(context, "请正确选择时间");
				}
				else if(startYear.equals(endYear)){
					if(Integer.valueOf(startMonth)>Integer.valueOf(endMonth)){
						if (AppConfig.analyticsEnabled)
						com.umeng.analytics.MobclickAgent.onEvent(context, "baocuo_zaizhishijian_feifa");
						ToastUtils.show(context, "请正确选择时间");
					}
					else{
						listener.onWorkYearSelected(startYear, startMonth, endYear, endMonth);
						dismiss();
					}
				}
			}
		}
		else{
			// Clicks from childLayout are ignored, and any other registered view, such as
			// parentLayout, dismisses. Setting a click listener makes childLayout clickable, so it
			// handles its own taps.
			if(v!=childLayout){
				dismiss();
			}
		}

	}

	public void setOnWorkYearSelectedListener(OnWorkYearSelectedListener onSelectedListener) {
		this.listener = onSelectedListener;
	}
}
