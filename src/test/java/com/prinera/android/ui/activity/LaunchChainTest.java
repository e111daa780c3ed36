/*
 * Runs the app's launch path under Robolectric, one screen at a time. start() builds an activity,
 * and waitForNextScreen or waitForDialog poll until that screen asks for the next one; the
 * captured Intent then builds the following activity. Every controller goes into a list so
 * closeScreens can end each activity's lifecycle after the test. The first-run test goes from
 * launch to the guide, the main tabs and the market. The second test writes first_main_launch with
 * the current version beforehand, so launch skips the guide.
 */
package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.oblalor.lib.core.util.AppContext;
import com.prinera.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The prinera start: the manifest's application, the splash screen waiting for its timer and the
 * two startup replies of the stand-in server, the guide on the first run of a version, then the
 * main tab screen, which offers the newer version the server knows of.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

	/**
	 * Every controller built by start(), in build order. JUnit makes a new test instance per test
	 * method, so the list never carries over between tests.
	 */
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	@Before
	public void startServer() {
		StandInServer.start();
	}

	@After
	public void closeScreens() {
		for (ActivityController<?> controller : controllers) {
			// Pauses, stops and destroys each activity so its lifecycle ends before the next test.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void firstRunGoesThroughGuideToMainTabsAndOffersUpdate() {
		// LaunchActivity gets no intent. It moves on only after its timer and the server replies,
		// so the next screen is polled for rather than read at once.
		Activity launch = start(LaunchActivity.class, null);
		Intent next = waitForNextScreen(launch);
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		GuideActivity guide = (GuideActivity) start(GuideActivity.class, next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
		// Three pages, so index 2 below is the last one.
		assertEquals(3, pager.getAdapter().getCount());
		// the user drags past the last page
		ViewPager.OnPageChangeListener listener = ReflectionHelpers.getField(pager, "mOnPageChangeListener");
		pager.setCurrentItem(2, false);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
		listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(JobTabMainActivity.class.getName(), next.getComponent().getClassName());
		// Leaving the guide stores the current version under first_main_launch;
		// laterRunOfSameVersionSkipsGuide relies on the same stored value.
		assertEquals(AppContext.versionName, guide.getSharedPreferences("current_data", Context.MODE_PRIVATE)
				.getString("first_main_launch", null));

		Activity main = start(JobTabMainActivity.class, next);
		// The update offer comes from a server reply, so the dialog is polled for.
		AlertDialog update = waitForDialog();
		// the job tab is open with its list
		assertTrue(((ListView) main.findViewById(R.id.lv_jobs)).getAdapter().getCount() > 0);
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(100);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(MarketActivity.class.getName(), next.getComponent().getClassName());
		// The market intent carries the download address as its url query parameter, expected to
		// start with the base URL from the server.base.url system property followed by /prinera/.
		assertTrue(next.getData().getQueryParameter("url").startsWith(System.getProperty("server.base.url") + "/prinera/"));
	}

	@Test
	public void laterRunOfSameVersionSkipsGuide() {
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		// commit() writes synchronously, so the version is stored before LaunchActivity reads it.
		app.getSharedPreferences("current_data", Context.MODE_PRIVATE).edit()
				.putString("first_main_launch", AppContext.versionName).commit();
		Intent next = waitForNextScreen(start(LaunchActivity.class, null));
		assertEquals(JobTabMainActivity.class.getName(), next.getComponent().getClassName());
	}

	private Activity start(Class<? extends Activity> type, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so the returned activity is
		// already laid out and resumed.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	/** Lets the main looper and the handlers' background threads run until the screen moves on. */
	private static Intent waitForNextScreen(Activity activity) {
		// At most 200 rounds, each moving the looper clock 50 ms and sleeping 50 ms of real time,
		// so the loop gives up after about 10 s of each.
		for (int i = 0; i < 200; i++) {
			idle(50);
			// getNextStartedActivity removes the intent it returns, so each started screen is seen
			// only once.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		throw new AssertionError(activity.getClass().getSimpleName() + " did not move on");
	}

	private static AlertDialog waitForDialog() {
		for (int i = 0; i < 200; i++) {
			idle(50);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Only a dialog still showing counts; the latest one created may already be dismissed.
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
		}
		throw new AssertionError("no dialog");
	}

	private static void idle(long millis) {
		// idleFor advances the paused main looper's clock and runs the messages due within it. The
		// real sleep that follows gives background threads time to post their results for the next
		// round.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that catching the exception cleared.
			Thread.currentThread().interrupt();
		}
	}
}
