/*
 * Covers the job lists reached by page name and the search on the jobs tab, with StandInServer
 * supplying the jobs. The test registers on the bus for every test and counts each
 * JobSearchRequest and JobListLoadedEvent it sees. This lets paging be checked by how many
 * searches and loads happened, not only by row counts. Screens are built through start, or added
 * to controllers by hand, for tearDown to destroy. Waiting is done by sleeping and running the
 * main looper in short steps until a count or row total is reached.
 */
package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.core.event.job.JobListLoadedEvent;
import com.prinera.android.core.event.job.JobSearchRequest;
import com.prinera.android.data.model.JobInfo;
import com.prinera.android.ui.fragment.JobListFragment;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

/** The all-jobs and star-companies lists, routed to by page name, against the stand-in's jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobListsTest {

	/**
	 * This counts every JobSearchRequest posted on the bus while registered, whoever posts it.
	 */
	private final AtomicInteger searches = new AtomicInteger();
	/**
	 * This counts the loaded lists; waitForLoads compares against it.
	 */
	private final AtomicInteger loads = new AtomicInteger();
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	public void onEvent(JobSearchRequest request) {
		searches.incrementAndGet();
	}

	public void onEvent(JobListLoadedEvent event) {
		loads.incrementAndGet();
	}

	@Before
	public void setUp() {
		StandInServer.start();
		// Registering before any screen exists means the first search and load are counted too.
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		// delivers what the background handlers posted last: a main-thread event left queued stalls the bus for later tests
		shadowOf(Looper.getMainLooper()).idle();
		EventBus.getDefault().unregister(this);
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void allJobsSearchTheUriParamsAndPageUntilTheListStopsGrowing() throws Exception {
		ContentValues values = new ContentValues();
		// createIntent turns these values into page parameters; pageSize 3 makes each search
		// return up to three jobs.
		values.put("keyword", "员");
		values.put("pageSize", "3");
		AllJobListActivity screen = start(AllJobListActivity.class,
				ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "allJobListActivity", values));
		assertEquals("全部职位", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
		assertEquals("员", ((EditText) screen.findViewById(R.id.et_search_keyword)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.lv_jobs);
		JobListFragment fragment = (JobListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout_job_list);

		// With four matching jobs and pageSize 3, the first load gives 3 rows and the second adds
		// the last 1.
		waitForLoads(1);
		assertEquals(3, list.getAdapter().getCount());
		scrollToEnd(fragment, list);
		waitForLoads(2);
		// 质检员, 快递员, 仓管员, 服务员
		assertEquals(4, list.getAdapter().getCount());
		scrollToEnd(fragment, list);
		// The third load is the one that comes back empty.
		waitForLoads(3);
		assertEquals(4, list.getAdapter().getCount());
		// the last page added nothing: the bottom of the list asks for no more
		scrollToEnd(fragment, list);
		// Once the list stops growing, reaching the bottom posts no new search, so the count stays
		// at three, one per load.
		assertEquals(3, searches.get());
	}

	@Test
	public void starCompaniesListOnlyStarJobsAndNarrowByKeyword() throws Exception {
		// The main screen is built without an intent and added to controllers by hand so tearDown
		// destroys it.
		ActivityController<JobTabMainActivity> main = Robolectric.buildActivity(JobTabMainActivity.class).setup();
		controllers.add(main);
		main.get().tabWidget.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// On the first tab, otherTv opens the star-companies list.
		main.get().findViewById(R.id.otherTv).performClick();
		Intent next = shadowOf(main.get()).getNextStartedActivity();
		StarJobListActivity screen = start(StarJobListActivity.class, next);
		assertEquals("明星企业", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.lv_jobs);
		// Only the three star jobs are listed; the keyword search then narrows them to two.
		assertEquals("普工 快递员 服务员", waitForTitles(list, 3));

		search(screen, "员");
		assertEquals("快递员 服务员", waitForTitles(list, 2));
	}

	@Test
	public void aSearchWithNoResultShowsTheEmptyNoticeAlone() throws Exception {
		ActivityController<JobTabMainActivity> main = Robolectric.buildActivity(JobTabMainActivity.class).setup();
		controllers.add(main);
		main.get().tabWidget.getChildAt(0).performClick();
		ListView list = (ListView) main.get().findViewById(R.id.lv_jobs);
		// This search runs on the jobs tab itself, not on a separate screen.
		search(main.get(), "快递");
		assertEquals("快递员", waitForTitles(list, 1));

		search(main.get(), "宇航员");
		// A search that finds nothing leaves the list empty and shows the empty notice.
		assertEquals("", waitForTitles(list, 0));
		assertEquals("暂无数据!", ((TextView) main.get().findViewById(R.id.tv_text)).getText().toString());
	}

	/**
	 * The search sets the keyword in the text field, then taps the search button, which reads it
	 * from there.
	 */
	private static void search(android.app.Activity screen, String keyword) {
		((EditText) screen.findViewById(R.id.et_search_keyword)).setText(keyword);
		screen.findViewById(R.id.tv_search).performClick();
	}

	private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	/** The user flings to the last row and the list comes to rest. */
	private static void scrollToEnd(JobListFragment fragment, ListView list) {
		// The test selects the last row, lets the list settle, and then calls the fragment's
		// scroll listener by hand with SCROLL_STATE_IDLE, as the end of a fling would.
		list.setSelection(list.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		fragment.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private void waitForLoads(int count) throws InterruptedException {
		// Up to 400 rounds of a 20 ms sleep plus 20 ms of looper time, until the load count
		// reaches count.
		for (int i = 0; i < 400 && loads.get() < count; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		// lets the list lay out its new rows
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The comparison is exact, so a load that arrives early or one extra load fails the test
		// as well.
		assertEquals(count, loads.get());
	}

	private static String waitForTitles(ListView list, int count) throws InterruptedException {
		// The loop waits for an exact row total but returns the titles even on timeout, so a
		// failed assertion shows what was listed.
		for (int i = 0; i < 400 && list.getAdapter().getCount() != count; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// The titles are joined with single spaces and no leading space, so an empty list
			// gives "".
			titles.append(i == 0 ? "" : " ").append(((JobInfo) list.getAdapter().getItem(i)).getTitle());
		}
		return titles.toString();
	}
}
