/*
 * Shows one user's monthly salary breakdown and lets them edit the extra income and the deduction
 * amounts. initDate posts a LoadSalaryEvent, and the SalaryDataEvent that answers it fills the
 * views and works out the income, deduction and final totals. Each edit icon opens a shared
 * SalaryPickerDialog aimed at one EditText. submitSalary reads the attendance chooser and every
 * amount view back into salaryData and posts a SaveSalaryEvent. Attendance events update the
 * chooser and report work and rest days in an AttendanceStatsEvent; the other events only show
 * toasts.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.format.MoneyFormatter;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.data.model.SalaryData;
import com.prinera.android.logic.event.salary.AttendanceRequestEvent;
import com.prinera.android.logic.event.salary.AttendanceResultEvent;
import com.prinera.android.logic.event.salary.AttendanceStatsEvent;
import com.prinera.android.logic.event.salary.ClearSalaryEvent;
import com.prinera.android.logic.event.salary.LoadSalaryEvent;
import com.prinera.android.logic.event.salary.MissingMonthDataEvent;
import com.prinera.android.logic.event.salary.SalaryDataEvent;
import com.prinera.android.logic.event.salary.SaveFailedEvent;
import com.prinera.android.logic.event.salary.SaveSalaryEvent;
import com.prinera.android.ui.dialog.SalaryPickerDialog;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.view.AttendanceChooser;
import com.prinera.android.utils.NumberFormatUtil;

import de.greenrobot.event.EventBus;

public class CalculateMonthSalaryActivity extends BaseActivity implements View.OnClickListener {

	private View titleBar;
	private TextView titleTv;
	private TextView otherTv;
	private LinearLayout titleLeftLlyt;
	/**
	 * Read from NumberFormatUtil on each resume and in initDate, and copied into every event this
	 * screen posts.
	 */
	private String userId;
	
	TextView finalSalaryTv;
	
	TextView inSalaryTv;
	TextView baseMonthSalaryTv;  //基本月工资
	TextView overWorkSalaryTv;   //加班费
	
	EditText otherSalaryEt; //其他收入
	
	TextView outSalaryTv;
	EditText socialSecurityEt;  //社保
	EditText accFundEt;  //公积金
	EditText incomeTaxEt; //个人所得税
	EditText otherDebitEt; //其他扣除项

	private ImageView editOtherSalaryIv;
	private ImageView editSocialSecurityIv;
	private ImageView editAccFundIv;
	private ImageView editIncomeTaxIv;
	private ImageView editOtherDebitIv;
	
	private AttendanceChooser attendanceChooser;
	
	/**
	 * One dialog is reused for all five editable fields, and showInputPanel retargets it before
	 * each show.
	 */
	private SalaryPickerDialog keyboardHelper;
	/**
	 * Starts as an empty SalaryData so submitSalary always has an object to fill. A
	 * SalaryDataEvent replaces it with the event's own instance, so later saves write into that
	 * object.
	 */
	private SalaryData salaryData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on each resume so posted events carry the id that NumberFormatUtil currently
		// returns.
		loadUserId();
	}

	private void loadUserId() {
		userId = NumberFormatUtil.getUserId(this);
	}

	@Override
	public void initView() {
		titleBar = findViewById(R.id.title);
		titleTv = (TextView) findViewById(R.id.titleTv);
		otherTv = (TextView) findViewById(R.id.otherTv);
		titleLeftLlyt = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		
		finalSalaryTv = (TextView) findViewById(R.id.finalSalaryTv);
		
		inSalaryTv = (TextView) findViewById(R.id.inSalaryTv);
		baseMonthSalaryTv = (TextView) findViewById(R.id.baseMonthSalaryTv);
		overWorkSalaryTv = (TextView) findViewById(R.id.overWorkSalaryTv);
		
		otherSalaryEt = (EditText) findViewById(R.id.otherSalaryEt);
		
		

		outSalaryTv = (TextView) findViewById(R.id.outSalaryTv);
		socialSecurityEt = (EditText) findViewById(R.id.socialSecurityEt);
		accFundEt = (EditText) findViewById(R.id.accFundEt);
		incomeTaxEt = (EditText) findViewById(R.id.incomeTaxEt);
		otherDebitEt = (EditText) findViewById(R.id.otherDebitEt);
		
		editOtherSalaryIv = (ImageView) findViewById(R.id.editOtherSalaryIv);
		editSocialSecurityIv = (ImageView) findViewById(R.id.editSocialSecurityIv);
		editAccFundIv = (ImageView) findViewById(R.id.editAccFundIv);
		editIncomeTaxIv = (ImageView) findViewById(R.id.editIncomeTaxIv);
		editOtherDebitIv = (ImageView) findViewById(R.id.editOtherDebitIv);
		
		attendanceChooser = (AttendanceChooser) findViewById(R.id.attendanceChooser);
		
		titleLeftLlyt.setOnClickListener(this);
		otherTv.setOnClickListener(this);
		editOtherSalaryIv.setOnClickListener(this);
		editSocialSecurityIv.setOnClickListener(this);
		editAccFundIv.setOnClickListener(this);
		editIncomeTaxIv.setOnClickListener(this);
		editOtherDebitIv.setOnClickListener(this);
		
		titleTv.setText(getString(R.string.title_calculate_month_salary));
		otherTv.setTextColor(getResources().getColor(R.color.white));
		// The save action is hidden right after setup, so submitSalary is reached through otherTv
		// only once that view is shown again.
		otherTv.setText("保存");
		
		otherTv.setVisibility(View.GONE);
		
		keyboardHelper = new SalaryPickerDialog(this);
		// SalaryInputListener gets this activity, so confirmed picker input can be passed back to
		// the screen.
		keyboardHelper.setOnSureListener(new SalaryInputListener(this));
	}

	@Override
	public void initDate() {
		// The user id is read here as well as in onResume, so the load request does not depend on
		// the field being set already.
		salaryData = new SalaryData();
		loadUserId();
		LoadSalaryEvent event = new LoadSalaryEvent();
		event.userId = userId;
		EventBus.getDefault().post(event);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_calculate_month_salary;
	}

	@Override
	public void parseURI(Uri uri) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.editOtherSalaryIv:
			// Each edit icon logs its own stats id and then opens the picker on the matching
			// field, always with "4.2" as the default value.
			StatsTracker.track("100000000786007200000010", null);
			showInputPanel(otherSalaryEt, getString(R.string.other_salary), "4.2");
			break;
		case R.id.editSocialSecurityIv:
			StatsTracker.track("100000000786007300000010", null);
			showInputPanel(socialSecurityEt, getString(R.string.social_security), "4.2");
			break;
		case R.id.editAccFundIv:
			StatsTracker.track("100000000786007400000010", null);
			showInputPanel(accFundEt, getString(R.string.acc_fund), "4.2");
			break;
		case R.id.editIncomeTaxIv:
			StatsTracker.track("100000000786007500000010", null);
			showInputPanel(incomeTaxEt, getString(R.string.income_tax), "4.2");
			break;
		case R.id.editOtherDebitIv:
			StatsTracker.track("100000000786007600000010", null);
			showInputPanel(otherDebitEt, getString(R.string.other_debit), "4.2");
			break;
		case R.id.titleLeftLlyt:
			finish();
			break;
		case R.id.otherTv:
			submitSalary();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Target, title and default value must all be set before show(), because the single dialog
	 * still holds the previous field's settings.
	 */
	private void showInputPanel(TextView targetView, String title, String defaultValue) {
		keyboardHelper.setTargetView(targetView);
		keyboardHelper.setTitle(title);
		keyboardHelper.setDefaultValue(defaultValue);
		keyboardHelper.show();
	}

	/**
	 * Non-numeric text gives 0 because the NumberFormatException is swallowed: "12.50" gives 12.5,
	 * while "" or "abc" gives 0.
	 */
	static float parseViewValue(TextView tv) {
		float value = 0;
		try{
			value = Float.parseFloat(tv.getText().toString());
		}catch(NumberFormatException e){}
		return value;
	}
	
	
	final void submitSalary(){
		// Work and rest days come from the chooser's current state. The eight amounts are parsed
		// from their views, so any unparsable field is saved as 0.
		salaryData.workDays = attendanceChooser.getWorkDays();
		salaryData.restDays = attendanceChooser.getRestDays();
		salaryData.baseSalary = parseViewValue(baseMonthSalaryTv);
		salaryData.overWorkSalary = parseViewValue(overWorkSalaryTv);
		salaryData.otherSalary = parseViewValue(otherSalaryEt);
		salaryData.socialSecurity = parseViewValue(socialSecurityEt);
		salaryData.accFund = parseViewValue(accFundEt);
		salaryData.incomeTax = parseViewValue(incomeTaxEt);
		salaryData.otherDebit = parseViewValue(otherDebitEt);
		SaveSalaryEvent event = new SaveSalaryEvent();
		event.userId = userId;
		event.salaryData = salaryData;
		EventBus.getDefault().post(event);
	}
	

	public void onEventMainThread(AttendanceResultEvent e) {
		// The type has to be applied before the day counts are read, because getWorkDays and
		// getRestDays report the chooser's state after the change.
		attendanceChooser.setAttendanceType(e.attendanceType);
		AttendanceStatsEvent event = new AttendanceStatsEvent();
		event.userId = userId;
		event.workDays = attendanceChooser.getWorkDays();
		event.restDays = attendanceChooser.getRestDays();
		EventBus.getDefault().post(event);
	}

	public void onEventMainThread(AttendanceRequestEvent e) {
		// A request event resets the chooser to type 1 and then reports the day counts that
		// result, the same way as a result event.
		attendanceChooser.setAttendanceType(1);
		AttendanceStatsEvent event = new AttendanceStatsEvent();
		event.userId = userId;
		event.workDays = attendanceChooser.getWorkDays();
		event.restDays = attendanceChooser.getRestDays();
		EventBus.getDefault().post(event);
	}

	public void onEventMainThread(SalaryDataEvent event) {
		// Keeps the received object so that a later submitSalary overwrites it in place.
		salaryData = event.salaryData;
		baseMonthSalaryTv.setText(MoneyFormatter.format(2, event.salaryData.baseSalary));
		overWorkSalaryTv.setText(MoneyFormatter.format(2, event.salaryData.overWorkSalary));
		otherSalaryEt.setText(MoneyFormatter.format(2, event.salaryData.otherSalary));
		// Income is base + overtime + other; for example 5000 + 300 + 200 = 5500.
		float inSalary = event.salaryData.baseSalary + event.salaryData.overWorkSalary + event.salaryData.otherSalary;
		inSalaryTv.setText(MoneyFormatter.format(2, inSalary));

		socialSecurityEt.setText(MoneyFormatter.format(2, event.salaryData.socialSecurity));
		accFundEt.setText(MoneyFormatter.format(2, event.salaryData.accFund));
		incomeTaxEt.setText(MoneyFormatter.format(2, event.salaryData.incomeTax));
		otherDebitEt.setText(MoneyFormatter.format(2, event.salaryData.otherDebit));
		// Deductions are social security + fund + tax + other; for example 500 + 300 + 200 + 0 =
		// 1000, so the final figure shown is 5500 - 1000 = 4500. All totals use float arithmetic
		// and are shown through MoneyFormatter.format with 2 as its first argument.
		float outSalary = event.salaryData.socialSecurity + event.salaryData.accFund + event.salaryData.incomeTax + event.salaryData.otherDebit;
		outSalaryTv.setText(MoneyFormatter.format(2, outSalary));
		finalSalaryTv.setText(MoneyFormatter.format(2,(inSalary - outSalary)));
	}
	
	public void onEventMainThread(MissingMonthDataEvent event){
		ToastUtils.show(this, "未获取到本月数据，请先于首页设置基本工资");
	}

	public void onEventMainThread(ClearSalaryEvent e) {
	}

	public void onEventMainThread(SaveFailedEvent e) {
		ToastUtils.show(this, "保存失败");
	}

}
