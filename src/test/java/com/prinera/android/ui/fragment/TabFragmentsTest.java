package com.prinera.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.core.event.job.JobListLoadedEvent;
import com.prinera.android.core.event.job.JobSearchRequest;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.dao.SalaryItemDao;
import com.prinera.android.ui.activity.JobTabMainActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import standin.server.StandInServer;

/**
 * The three tabs of the main screen as the app shows them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentsTest {

	private ActivityController<JobTabMainActivity> controller;

	@Before
	public void setUp() {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	/**
	 * Tabs 0, 1 and 2 are the widget's children in order; 100 ms of looper time lets the clicked
	 * tab run its first work.
	 */
	private JobTabMainActivity startMain(int tab) {
		controller = Robolectric.buildActivity(JobTabMainActivity.class).setup();
		controller.get().tabWidget.getChildAt(tab).performClick();
		idle(100);
		return controller.get();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void jobTabListsTheSearchResultIgnoresStaleRepliesAndOpensTheJob() throws Exception {
		JobTabMainActivity main = startMain(0);
		ListView list = (ListView) main.findViewById(R.id.lv_jobs);
		// Alternates real sleep, for the network reply, with looper time, for its delivery; after
		// 500 rounds, about 10 seconds of sleep, the assert below fails.
		for (int i = 0; i < 500 && list.getAdapter().getCount() == 0; i++) {
			Thread.sleep(20);
			idle(50);
		}
		int count = list.getAdapter().getCount();
		assertTrue(count > 0);

		// The reply carries a fresh request object, not the one the list sent, so an unchanged
		// count shows that such replies are dropped.
		JobListLoadedEvent stale = new JobListLoadedEvent();
		stale.request = new JobSearchRequest();
		stale.items = new ArrayList<JobInfo>();
		stale.items.add(new JobInfo(new JSONObject("{\"job_id\":\"x\"}")));
		EventBus.getDefault().post(stale);
		idle(50);
		assertEquals(count, list.getAdapter().getCount());

		JobInfo first = (JobInfo) list.getAdapter().getItem(0);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().endsWith("JobDetailActivity"));
		// The job id of the clicked item travels as the jobId query parameter of the detail
		// intent's data.
		assertEquals(first.getJobId(), next.getData().getQueryParameter("jobId"));
	}

	@Test
	public void overtimeTabSumsThisMonthAndOpensTheAttendanceSetting() {
		// Worked example: an hourly rate of 20 and 90 minutes of overtime on the first of this
		// month give 1.5 hours and 1.5 × 20 = 30.0 income.
		ContentValues pay = new ContentValues();
		pay.put(SalaryItemColumns.TYPE, 1);
		pay.put(SalaryItemColumns.HOUR_SALARY, "20");
		pay.put(SalaryItemColumns.ADJUST_DATE, 0L);
		new SalaryItemDao("").insert(pay);
		Calendar day = Calendar.getInstance();
		day.set(Calendar.DAY_OF_MONTH, 1);
		new SalaryCalcDao("").saveOvertime(day.getTimeInMillis(), 1, 90);

		JobTabMainActivity main = startMain(1);
		// The totals are read straight from static fields of the fragment after the tab has
		// loaded.
		assertEquals("1.5", JijiabFragment.overtimeHours);
		assertEquals("30.0", JijiabFragment.overtimeIncome);
		assertTrue(((TextView) main.findViewById(R.id.tv_month_hours)).getText().toString().contains("1.5"));

		main.findViewById(R.id.row_attendance_set).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().endsWith("AttendanceSetActivity"));
		assertEquals("1", next.getData().getQueryParameter("attendance_day"));
	}

	@Test
	public void userTabSendsSignedOutUsersToLogin() {
		JobTabMainActivity main = startMain(2);
		// No session is stored in this test, so the delivery list row must lead to LoginActivity.
		main.findViewById(R.id.deliveryListLlyt).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
	}
}
