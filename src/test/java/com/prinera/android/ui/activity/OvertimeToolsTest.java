/*
 * Checks the overtime and salary screens against rows written straight into the local database.
 * setUp gives each test a new user id, stores it in the UserHelper preferences, inserts an hourly
 * pay of 20 through SalaryItemDao, and saves overtime on the 1st of the current month through
 * SalaryCalcDao, which the screens show as 1.5 hours. openFromTab reaches each tool as a user
 * would, through a row on the main screen's second tab. The waitFor loop alternates real sleeps
 * with main-looper idling until a view shows the expected text. Activities are not closed after a
 * test; tearDown only lets queued replies drain.
 */
package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.contract.DbContract.SalaryRecordColumns;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.dao.SalaryDao;
import com.prinera.android.db.dao.SalaryItemDao;
import com.prinera.android.user.UserHelper;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import standin.server.StandInServer;

/**
 * The overtime and salary tools, opened from the overtime tab: 1.5 hours on a work day paid 20 an
 * hour is 30 of overtime pay, which the calendar, the statistics and the month salary all show.
 */
@RunWith(RobolectricTestRunner.class)
public class OvertimeToolsTest {

	private String userId;

	@Before
	public void setUp() {
		StandInServer.start();
		// nanoTime makes the id differ per test, so rows saved by earlier tests under other ids
		// are not counted.
		userId = "tools" + System.nanoTime();
		UserHelper.prefs(RuntimeEnvironment.getApplication()).edit().putString("user_id", userId).commit();
		ContentValues pay = new ContentValues();
		pay.put(SalaryItemColumns.TYPE, 1);
		pay.put(SalaryItemColumns.HOUR_SALARY, "20");
		// An adjust date of 0 is the epoch, earlier than any day the tools look at.
		pay.put(SalaryItemColumns.ADJUST_DATE, 0L);
		new SalaryItemDao(userId).insert(pay);
		Calendar day = Calendar.getInstance();
		// Set to midnight on the 1st of the current month in the default time zone, so the
		// overtime falls in the month the calendar opens on.
		day.set(Calendar.DAY_OF_MONTH, 1);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		// The calendar shows these 90 as 1.5 hours, and at 20 an hour that is 30 of pay.
		new SalaryCalcDao(userId).saveOvertime(day.getTimeInMillis(), 1, 90);
	}

	/** Lets the last replies in: one left queued for the main thread would stall the event bus for the next test. */
	@After
	public void tearDown() throws InterruptedException {
		// Ten rounds of a 20 ms sleep and 50 ms of looper time.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(20);
			idle();
		}
	}

	/** Opens the tool from its row on the overtime tab, as the user does. */
	private static <T extends Activity> T openFromTab(int row, Class<T> screen) {
		JobTabMainActivity main = Robolectric.buildActivity(JobTabMainActivity.class).setup().get();
		// Child 1 of the tab widget is the tab holding the tool rows. idle runs the tab switch
		// before the row is looked up.
		main.tabWidget.getChildAt(1).performClick();
		idle();
		main.findViewById(row).performClick();
		// The row's click only records the start; the tool is built from that intent with setup(),
		// so it is returned resumed.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static void assertShown(TextView view, String text) throws InterruptedException {
		// waitFor returns quietly on timeout, so this assertEquals is what reports a miss.
		waitFor(view, text);
		assertEquals(text, view.getText().toString());
	}

	/** Taps the 1st of the month on the calendar and saves {@code hours} of work-day overtime. */
	private static CalendarActivity recordWorkDayOvertimeOnThe1st(String hours) {
		CalendarActivity calendar = openFromTab(R.id.row_calendar, CalendarActivity.class);
		GridView grid = (GridView) calendar.findViewById(R.id.calendarGv);
		int first = 0;
		// Scans the adapter for the Integer 1, skipping the cells before it that hold other items.
		while (!Integer.valueOf(1).equals(grid.getAdapter().getItem(first))) {
			first++;
		}
		// Clicking the day's cell opens its overtime dialog, read back as the latest AlertDialog.
		grid.performItemClick(grid.getAdapter().getView(first, null, grid), first, first);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// In the dialog's view, child 0 is the hours field and child 1 the radio group. check(1)
		// selects the radio button whose id is 1.
		LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
		((EditText) form.getChildAt(0)).setText(hours);
		((RadioGroup) form.getChildAt(1)).check(1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return calendar;
	}

	/** Opens the salary setting and types {@code amount} as the month salary on its keypad. */
	private static SalarySetActivity chooseMonthSalary(String amount) {
		SalarySetActivity set = openFromTab(R.id.row_salary_set, SalarySetActivity.class);
		// Tapping the month salary value opens a keypad dialog whose custom view is a single
		// EditText.
		set.findViewById(R.id.monthSalaryValueTv).performClick();
		AlertDialog keypad = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(keypad).getView()).setText(amount);
		keypad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the confirmed amount update the rate fields before they are read.
		idle();
		return set;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Lets the handlers' background thread answer and the screen take the answer. */
	private static void waitFor(TextView view, String text) throws InterruptedException {
		// Up to 500 rounds of a 20 ms sleep and 50 ms of looper time, about 10 s of real time. The
		// loop ends early once the view contains the text, which need not be the whole text.
		for (int i = 0; i < 500 && !view.getText().toString().contains(text); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	@Test
	public void calendarShowsTheMonthsOvertimeHoursAndPay() throws Exception {
		CalendarActivity calendar = openFromTab(R.id.row_calendar, CalendarActivity.class);
		TextView hours = (TextView) calendar.findViewById(R.id.overtimeDurationTv);
		waitFor(hours, "1.5");
		assertEquals("加班时长 1.5 小时", hours.getText().toString());
		// 1.5 hours × 20 = 30.
		assertTrue(((TextView) calendar.findViewById(R.id.overtimeIncomeTv)).getText().toString().contains("30"));
	}

	@Test
	public void overworkCensusListsTheDaysAndSumsThem() throws Exception {
		OverWorkCensusActivity census = openFromTab(R.id.row_over_work_census, OverWorkCensusActivity.class);
		TextView hours = (TextView) census.findViewById(R.id.overWorkHoursTv);
		// The census shows two decimals: 1.50 hours, 1.5 × 20 = 30.00 of pay, and one listed day.
		assertShown(hours, "1.50");
		assertEquals("30.00", ((TextView) census.findViewById(R.id.overWorkSalaryTv)).getText().toString());
		assertEquals(1, ((ListView) census.findViewById(R.id.list)).getAdapter().getCount());
	}

	@Test
	public void monthSalaryIsBasePlusOvertimeLessTheTypedDeductions() throws Exception {
		ContentValues record = new ContentValues();
		record.put(SalaryRecordColumns.MONTH_SALARY, "5000");
		record.put(SalaryRecordColumns.ADJUST_DATE, 0L);
		new SalaryDao(userId).insert(record);
		CalculateMonthSalaryActivity salary = openFromTab(R.id.row_calculate_month_salary, CalculateMonthSalaryActivity.class);
		TextView net = (TextView) salary.findViewById(R.id.finalSalaryTv);
		// The 5000 base plus 30 of overtime is 5030.00.
		assertShown(net, "5030.00");

		salary.findViewById(R.id.editSocialSecurityIv).performClick();
		AlertDialog keypad = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(keypad).getView()).setText("300");
		keypad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deducting 300 of social security gives 5030 − 300 = 4730.00, and the field reformats the
		// typed 300 as 300.00.
		assertShown(net, "4730.00");
		assertEquals("300.00", salary.socialSecurityEt.getText().toString());
	}

	@Test
	public void overtimeRecordedOnTheCalendarReachesTheCensus() throws Exception {
		// The 2 hours on the 1st replace the 1.5 from setUp: the calendar shows 2, and the census
		// shows 2 × 20 = 40.00 rather than a sum of both.
		CalendarActivity calendar = recordWorkDayOvertimeOnThe1st("2");
		TextView hours = (TextView) calendar.findViewById(R.id.overtimeDurationTv);
		// The spaces around 2 keep the wait from matching a 2 elsewhere in the text.
		waitFor(hours, " 2 ");
		assertEquals("加班时长 2 小时", hours.getText().toString());

		OverWorkCensusActivity census = openFromTab(R.id.row_over_work_census, OverWorkCensusActivity.class);
		TextView total = (TextView) census.findViewById(R.id.overWorkSalaryTv);
		assertShown(total, "40.00");
	}

	/** Nothing in the app links this page; a pushed message naming it opens it. */
	@Test
	public void overtimeCalendarPageOpensFromAPushNamingIt() {
		Application app = RuntimeEnvironment.getApplication();
		// Hands the app a clicked push message whose content is the URI; the app starts the
		// activity that URI names.
		MiPushClient.deliver(app, new MiPushMessage(MiPushMessage.CLICKED, "加班", "prinera://overtimeCalendarActivity"));
		idle();
		// The start is recorded on the application, since no activity is open.
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(OvertimeCalendarActivity.class.getName(), next.getComponent().getClassName());
		OvertimeCalendarActivity page = Robolectric.buildActivity(OvertimeCalendarActivity.class, next).setup().get();
		assertFalse(page.isFinishing());
	}

	@Test
	public void monthSalaryWithoutABaseSalaryAsksForOne() throws Exception {
		// No SalaryDao record exists for this user, so the month has no base salary.
		openFromTab(R.id.row_calculate_month_salary, CalculateMonthSalaryActivity.class);
		// Polls until any toast appears, then checks it is the base-salary prompt.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals("未获取到本月数据，请先于首页设置基本工资", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aChosenMonthSalarySetsTheOvertimeRatesFromTheDayPay() {
		SalarySetActivity set = chooseMonthSalary("6000");
		// 6000 over (start day 1 + 1) is a day pay of 3000, times 1.5, 2 and 3
		assertEquals(" | 4500.0 | 6000.0 | 9000.0", set.hourSalaryText.getText() + " | " + set.workDayHourSalaryText.getText()
				+ " | " + set.restDayHourSalaryText.getText() + " | " + set.holidayHourSalaryText.getText());
		assertEquals(View.VISIBLE, set.findViewById(R.id.otherTv).getVisibility());
	}

	/** The pay is set from today (the date picker's default), then overtime is recorded on the 1st. */
	@Test
	public void monthSalaryCountsThePaySetTodayAndTheOvertimeRecordedBeforeToday() throws Exception {
		// A new user id with no pay or overtime rows, so only what this test enters counts.
		UserHelper.prefs(RuntimeEnvironment.getApplication()).edit().putString("user_id", userId + "new").commit();
		SalarySetActivity set = chooseMonthSalary("6000");
		set.findViewById(R.id.adjustDateLlyt).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		set.findViewById(R.id.otherTv).performClick();
		// The 6000 month salary gives a work-day rate of 4500, as the previous test shows, so 2
		// hours on the 1st is 2 × 4500 = 9000.00 of overtime income.
		assertShown((TextView) recordWorkDayOvertimeOnThe1st("2").findViewById(R.id.overtimeIncomeTv), "加班收入 9000.00 元");

		CalculateMonthSalaryActivity salary = openFromTab(R.id.row_calculate_month_salary, CalculateMonthSalaryActivity.class);
		// The 6000 base plus 9000 of overtime is 15000.00.
		assertShown((TextView) salary.findViewById(R.id.finalSalaryTv), "15000.00");
	}

	@Test
	public void salarySettingShowsTheSignedInUsersMonthSalary() {
		ContentValues record = new ContentValues();
		record.put(SalaryRecordColumns.MONTH_SALARY, "5000");
		// The hour salary is stored too, but the screen must show the month salary text as stored.
		record.put(SalaryRecordColumns.HOUR_SALARY, "28.74");
		record.put(SalaryRecordColumns.ADJUST_DATE, 0L);
		new SalaryDao(userId).insert(record);
		SalarySetActivity set = openFromTab(R.id.row_salary_set, SalarySetActivity.class);
		assertEquals("5000", ((TextView) set.findViewById(R.id.monthSalaryValueTv)).getText().toString());
	}

	@Test
	public void attendanceSettingShowsThePeriodItWasOpenedWith() {
		AttendanceSetActivity set = openFromTab(R.id.row_attendance_set, AttendanceSetActivity.class);
		// Expects the header for the period the screen opens with by default.
		assertEquals("1号-本月底", set.headerText.getText().toString());
	}

	@Test
	public void attendancePickerOpensAgainAfterASave() {
		AttendanceSetActivity set = openFromTab(R.id.row_attendance_set, AttendanceSetActivity.class);
		set.findViewById(R.id.veiw_aas_set).performClick();
		set.dialogView.findViewById(R.id.txt_vasd_save).performClick();
		set.findViewById(R.id.veiw_aas_set).performClick();
		// Opening the picker, saving and opening it again must leave the dialog showing; the
		// picker is reached through the activity's dialogView and dialog fields.
		assertTrue(set.dialog.isShowing());
	}
}
