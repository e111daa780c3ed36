/*
 * Exercises the home job list, built from the intent ActivityNavigator creates for "mainActivity",
 * with StandInServer answering its requests. startHome waits until the list holds more than two
 * rows. The tests then tap the banner, the more link and the call-back icon, and check the intents
 * started and the toasts shown. Each test begins and ends signed out, and tearDown drains the main
 * looper before destroying the one screen held in controller.
 */
package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.prinera.android.R;
import com.prinera.android.common.banner.ViewFlow;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.ui.html5.Html5Activity;
import com.prinera.android.ui.view.pullrefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/** The home job list ("mainActivity"): its ad banner, the link to all jobs and the consultant call-back. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * startHome sets this and tearDown uses it, so every test must call startHome first.
	 */
	private ActivityController<MainActivity> controller;

	@Before
	public void setUp() {
		StandInServer.start();
		// Starting signed out is what makes the first call-back booking fail.
		SignIn.out();
	}

	@After
	public void tearDown() {
		// delivers what the background handlers posted last: a main-thread event left queued stalls the bus for later tests
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
		SignIn.out();
	}

	private MainActivity startHome() throws InterruptedException {
		// Up to 400 rounds of a 20 ms sleep plus a 20 ms looper run; the adapter may still be null
		// before the first load arrives.
		controller = Robolectric.buildActivity(MainActivity.class,
				ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "mainActivity", null)).setup();
		ListView list = (ListView) ((PullToRefreshListView) controller.get().findViewById(R.id.lv_jobs)).getRefreshableView();
		for (int i = 0; i < 400 && !(list.getAdapter() != null && list.getAdapter().getCount() > 2); i++) {
			Thread.sleep(20);
			idle(20);
		}
		// The extra looper time lets the banner and rows lay out after the data arrives.
		idle(100);
		return controller.get();
	}

	/**
	 * idleFor moves the main looper's clock forward by millis and runs what falls due in that
	 * time.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void adOpensItsPageUnderTheServerAddressAndMoreOpensAllJobs() throws Exception {
		MainActivity home = startHome();
		ViewFlow banner = (ViewFlow) home.findViewById(R.id.viewflow);
		// Tapping the first banner item should open its page in Html5Activity.
		banner.performItemClick(banner.getChildAt(0), 0, 0);
		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
		// The page URL is the server.base.url system property followed by the page path.
		assertEquals(System.getProperty("server.base.url") + "/prinera/h5/welcome", page.getStringExtra(Html5Activity.EXTRA_URL));

		home.findViewById(R.id.tv_more).performClick();
		assertEquals(AllJobListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void callBackIsBookedOnlyForASignedInUser() throws Exception {
		MainActivity home = startHome();
		// The same screen is used for both bookings: signed out the server answers with the
		// failure toast, and after signing in with the success toast.
		assertEquals("电话提交失败！", bookCallBack(home));

		SignIn.phone("13600002222");
		assertEquals("电话已提交。", bookCallBack(home));
	}

	/** Books the consultant through both dialogs; the toast the server's answer brings. */
	private static String bookCallBack(MainActivity home) throws InterruptedException {
		// Clearing the toasts makes the loop below wait for the answer to this booking, not the
		// toast from an earlier one.
		ShadowToast.reset();
		// The positive button of the first dialog leads to a second dialog that asks for
		// confirmation.
		home.findViewById(R.id.iv_kefu).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(50);
		assertEquals("顾问将拨打您登录的手机号，确认预约吗？", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
		// Robolectric makes no pending results: the confirmation reaches the screen as the system delivers it
		ShadowAlertDialog.getLatestDialog().dismiss();
		// Request code 1001 is the one the screen handles for this confirmation; with RESULT_OK it
		// sends the booking to the server.
		shadowOf(home).callOnActivityResult(1001, Activity.RESULT_OK, null);
		// The server's answer arrives only as a toast, so the loop polls until one is shown.
		for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			idle(20);
		}
		assertNotNull("no answer", ShadowToast.getTextOfLatestToast());
		return ShadowToast.getTextOfLatestToast();
	}
}
