/*
 * Drives the signed-in user's lists from the user tab against StandInServer. Each test signs a
 * phone number in and opens a screen by clicking its row on the main screen through
 * AccountScreens. It then polls with waitFor until the background request has filled that screen.
 * setUp starts the server and loads the dictionaries before any screen is built, and tearDown
 * destroys every screen AccountScreens started.
 */
package com.prinera.android.ui.activity;

import static com.prinera.android.ui.activity.AccountScreens.click;
import static com.prinera.android.ui.activity.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.prinera.android.R;
import com.prinera.android.api.ApiClient;
import com.prinera.android.data.file.UserInfoStore;
import com.prinera.android.data.model.DeliveryItem;
import com.prinera.android.data.model.InvitedItem;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Job 3: the applications, the interview invitations and the job-hunting status, opened from the
 * user tab of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

	/**
	 * AccountScreens keeps its controllers in a static list, so closeAll in tearDown is what keeps
	 * screens from leaking into the next test.
	 */
	private final AccountScreens screens = new AccountScreens();

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// This blocks until the startup has filled the major items, so screens built afterwards
		// find their dictionaries cached.
		AccountScreens.loadDictionaries();
	}

	@After
	public void tearDown() {
		screens.closeAll();
	}

	/**
	 * The adapter is read again on every call, so the waitFor lambdas see whatever the screen
	 * currently shows.
	 */
	private static ListAdapter rows(Activity screen) {
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
		return list.getAdapter();
	}

	@Test
	public void appliedJobsAndInvitationsAreListed() throws Exception {
		SignIn.phone("13800000000");
		// The application is sent through the API before the screen opens, so the list should hold
		// exactly this one entry.
		ApiClient.post("job/apply", ApiClient.params("jobId", "1004"));
		JobTabMainActivity main = screens.userTab();

		final DeliveryListActivity deliveries = screens.open(main, R.id.deliveryListLlyt, DeliveryListActivity.class);
		waitFor("the applications", () -> rows(deliveries).getCount() > 0);
		assertEquals(1, rows(deliveries).getCount());
		assertEquals("仓管员", ((DeliveryItem) rows(deliveries).getItem(0)).title);

		final InvitedListActivity invited = screens.open(main, R.id.invitedListLlyt, InvitedListActivity.class);
		waitFor("the invitations", () -> rows(invited).getCount() > 0);
		// The two invitations come from the server's data for this user, not from the application
		// sent above.
		assertEquals(2, rows(invited).getCount());
		assertEquals("顺丰速运", ((InvitedItem) rows(invited).getItem(0)).companyName);
	}

	@Test
	public void noApplicationsShowsTheEmptyPage() throws Exception {
		SignIn.phone("13900007777");
		final DeliveryListActivity deliveries = screens.open(screens.userTab(), R.id.deliveryListLlyt, DeliveryListActivity.class);
		// The empty state needs both the fallback layout to be visible and the no-data toast, and
		// the list itself must be hidden.
		waitFor("the empty page", () -> deliveries.findViewById(R.id.defaultBgLlyt).getVisibility() == View.VISIBLE
				&& "没有数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, deliveries.findViewById(R.id.listView).getVisibility());
	}

	@Test
	public void jobStatusIsSavedAndOfferedAgain() throws Exception {
		final String userId = SignIn.phone("13900008888");
		JobTabMainActivity main = screens.userTab();
		// The job-status screen is opened only once the user's info has been written to the file
		// kept under their id.
		waitFor("the user", () -> new UserInfoStore(userId).read("userinfo_file").length() > 0);
		AccountScreens.idle();
		final JobStatusActivity status = screens.open(main, R.id.jobStatusLlyt, JobStatusActivity.class);
		ListView list = (ListView) status.findViewById(R.id.listview);
		assertEquals(3, list.getAdapter().getCount());
		// Picking the third of the three options (position 2) is saved on the server as status
		// "3".
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		click(status, R.id.otherTv);
		waitFor("the save", status::isFinishing);
		assertEquals("求职状态更新成功", ShadowToast.getTextOfLatestToast());
		// The saved value is read back from the server's resume, not from the screen.
		assertEquals("3", ApiClient.getData("user/resume", ApiClient.params()).getString("findjob_status"));

		final JobTabMainActivity again = screens.userTab();
		// A new main screen is built here; the lambda clicks the row on each poll until the
		// started intent carries findJobState=3 in its URI.
		waitFor("the status", () -> {
			again.findViewById(R.id.jobStatusLlyt).performClick();
			Intent next = shadowOf(again).getNextStartedActivity();
			return next != null && "3".equals(next.getData().getQueryParameter("findJobState"));
		});
	}
}
