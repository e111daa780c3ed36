package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.event.LaunchEvents;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.ui.view.wheelview.WheelView;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Opens the account screens the way the app routes to them and waits for their server replies. */
final class AccountScreens {

	/**
	 * Static so that the static idle() can reach every screen; closeAll empties it after each
	 * test.
	 */
	private static final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	/** Loads the dictionaries (degrees, cities, majors, ...) as the start of the app does. */
	static void loadDictionaries() throws Exception {
		EventBus.getDefault().post(new LaunchEvents.StartupRequest());
		// A filled majors cache is taken as the sign that the dictionaries are in.
		waitFor("the dictionaries", () -> !CacheUtil.getMajorItems().isEmpty());
	}

	/** The user tab of the main screen. */
	JobTabMainActivity userTab() {
		JobTabMainActivity main = start(JobTabMainActivity.class, null);
		// Child 2 of the tab widget is the user tab; this depends on the tab order.
		main.tabWidget.getChildAt(2).performClick();
		idle();
		return main;
	}

	/** Clicks {@code id} on {@code from} and starts the screen it opens, which must be {@code type}. */
	<T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		idle();
		// Robolectric only records the intent; building the activity from it is what runs the next
		// screen.
		return start(type, next(from, type));
	}

	/** The intent {@code from} started last, which must open {@code type}. */
	static Intent next(Activity from, Class<? extends Activity> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	<T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	void closeAll() {
		for (ActivityController<?> controller : controllers) {
			// idle() may already have destroyed finished screens; none is driven through destroy
			// twice.
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		controllers.clear();
	}

	/** Turns the wheel {@code wheelId} of the open picker to {@code item} and confirms. */
	static void pick(int wheelId, int item) {
		Dialog picker = ShadowDialog.getLatestDialog();
		((WheelView) picker.findViewById(wheelId)).setCurrentItem(item);
		picker.findViewById(R.id.sureTv).performClick();
		idle();
	}

	static void clickItem(Activity screen, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		// The row view is built from the adapter, so this works whether or not the list has laid
		// out a child at that position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Starts the screen {@code from} asked a result of, clicks the items ({@code clicks}: list id, position, ...), confirms and hands the result back. */
	<T extends Activity> void pickFor(Activity from, int row, Class<T> type, int... clicks) {
		from.findViewById(row).performClick();
		Intent request = next(from, type);
		T picker = start(type, request);
		// clicks come in pairs; an odd count throws ArrayIndexOutOfBoundsException on the last
		// one.
		for (int i = 0; i < clicks.length; i += 2) {
			clickItem(picker, clicks[i], clicks[i + 1]);
		}
		click(picker, R.id.otherTv);
		// The result is delivered against the same request intent, as the system would deliver it
		// on return.
		shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		// performClick fires the listener even on a disabled view, so this keeps a test from doing
		// what a user could not.
		assertTrue("disabled: " + view, view.isEnabled());
		view.performClick();
		idle();
	}

	/** Runs the main looper a little; screens that finished are destroyed, as the system does. */
	static void idle() {
		// 50 ms of looper time lets posts delayed within that span run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		for (ActivityController<?> controller : controllers) {
			// Robolectric does not destroy finished activities by itself; it is done here so their
			// onDestroy runs as on a device.
			if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
	}

	/** Lets the handlers' background threads and the main looper run until {@code done} holds. */
	static void waitFor(String what, Callable<Boolean> done) throws Exception {
		// At most 400 rounds, each a 25 ms sleep plus an idle: about 10 s of real time before the
		// timeout.
		for (int i = 0; i < 400; i++) {
			idle();
			if (done.call()) {
				return;
			}
			// idle() only advances the looper's clock; sleeping gives the background threads real
			// time.
			Thread.sleep(25);
		}
		throw new AssertionError("timed out waiting for " + what);
	}
}
