package com.prinera.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.R;
import com.prinera.android.core.event.job.JobListLoadedEvent;
import com.prinera.android.core.event.job.JobSearchRequest;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.dao.SalaryItemDao;
import com.prinera.android.user.UserHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabFragmentsTest {

	private final ArrayList<JobSearchRequest> requests = new ArrayList<JobSearchRequest>();

	public void onEvent(JobSearchRequest request) {
		requests.add(request);
	}

	@Before
	public void setUp() {
		AppContext.context = RuntimeEnvironment.getApplication();
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		EventBus.getDefault().unregister(this);
	}

	private FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	@Test
	public void jobTabSearchesShowsOnlyTheLatestResultAndOpensTheJob() throws Exception {
		FragmentActivity activity = host(new JobFragment());
		assertEquals(1, requests.size());

		ArrayList<JobInfo> jobs = new ArrayList<JobInfo>();
		jobs.add(new JobInfo(new JSONObject("{\"job_id\":\"1001\",\"title\":\"普工\"}")));
		JobListLoadedEvent stale = new JobListLoadedEvent();
		stale.request = new JobSearchRequest();
		stale.items = jobs;
		EventBus.getDefault().post(stale);
		ListView list = (ListView) activity.findViewById(R.id.lv_jobs);
		assertEquals(0, list.getAdapter().getCount());

		JobListLoadedEvent loaded = new JobListLoadedEvent();
		loaded.request = requests.get(0);
		loaded.items = jobs;
		EventBus.getDefault().post(loaded);
		ShadowLooper.idleMainLooper();
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().endsWith("JobDetailActivity"));
		assertEquals("1001", next.getData().getQueryParameter("jobId"));
	}

	@Test
	public void overtimeTabSumsThisMonthAndPassesTheAttendanceDay() {
		String userId = UserHelper.getUserId(RuntimeEnvironment.getApplication());
		ContentValues pay = new ContentValues();
		pay.put(SalaryItemColumns.TYPE, 1);
		pay.put(SalaryItemColumns.HOUR_SALARY, "20");
		pay.put(SalaryItemColumns.ADJUST_DATE, 0L);
		new SalaryItemDao(userId).insert(pay);
		Calendar day = Calendar.getInstance();
		day.set(Calendar.DAY_OF_MONTH, 1);
		new SalaryCalcDao(userId).saveOvertime(day.getTimeInMillis(), 1, 90);

		FragmentActivity activity = host(new JijiabFragment());
		assertEquals("1.5", JijiabFragment.statsA1);
		assertEquals("30.0", JijiabFragment.statsA2);
		assertTrue(((TextView) activity.findViewById(R.id.tv_month_hours)).getText().toString().contains("1.5"));

		activity.findViewById(R.id.row_attendance_set).performClick();
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().endsWith("AttendanceSetActivity"));
		assertEquals("1", next.getData().getQueryParameter("attendance_day"));
	}

	@Test
	public void userTabSendsSignedOutUsersToLogin() {
		FragmentActivity activity = host(new UserFragment());
		activity.findViewById(R.id.deliveryListLlyt).performClick();
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
	}
}
