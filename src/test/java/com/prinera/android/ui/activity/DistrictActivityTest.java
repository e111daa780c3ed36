/*
 * Checks the district picker that ActivityNavigator opens for result code 3000. The test first
 * runs the app startup over the event bus and waits for StartupFinished, so the city list is
 * loaded. It then builds DistrictActivity from the intent the navigator started. Grid taps choose
 * and drop cities, and the test checks both the text showing the choice and the ids handed back in
 * the result intent.
 */
package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.event.LaunchEvents;
import com.prinera.android.common.util.ActivityNavigator;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** The expected-city picker the base-info screens open for result 3000, on the startup's city list. */
@RunWith(RobolectricTestRunner.class)
public class DistrictActivityTest {

	/**
	 * This queue receives StartupFinished from the bus and lets the test wait up to 10 s for it.
	 */
	private final LinkedBlockingQueue<Object> started = new LinkedBlockingQueue<Object>();

	public void onEvent(LaunchEvents.StartupFinished e) {
		started.add(e);
	}

	@Test
	public void returnsAtMostThreeCitiesInListOrder() throws Exception {
		StandInServer.start();
		// The test registers before posting the request, so a fast StartupFinished cannot be
		// missed, and unregisters once it arrives.
		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new LaunchEvents.StartupRequest());
		assertNotNull(started.poll(10, TimeUnit.SECONDS));
		EventBus.getDefault().unregister(this);

		// A bare Activity serves only as the host whose started intent and request code are
		// captured.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startForResult(host, "districtActivity", new ContentValues(), 3000);
		ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(3000, request.requestCode);
		ActivityController<DistrictActivity> controller = Robolectric.buildActivity(DistrictActivity.class, request.intent).setup();
		DistrictActivity district = controller.get();
		// Running the looper lets the grid lay out its children, which getChildAt below depends
		// on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		GridView grid = (GridView) district.findViewById(R.id.districtGv);
		// 朝阳区 海淀区 丰台区 东城区 西城区: the fourth pick is refused, a second tap takes a city back
		for (int position : new int[] {2, 0, 1, 3, 1}) {
			// Each tap passes the child view at that position, and its position as the id.
			grid.performItemClick(grid.getChildAt(position), position, position);
		}
		// After the five taps two cities remain; the expected text holds them with their spacing,
		// trailing spaces included.
		assertEquals("朝阳区   丰台区  ", ((TextView) district.findViewById(R.id.showDistrictTv)).getText().toString());

		district.findViewById(R.id.otherTv).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(district).getResultCode());
		// The result carries one id per remaining city, as a string ArrayList under "districtId".
		assertEquals(Arrays.asList("103", "101"), shadowOf(district).getResultIntent().getStringArrayListExtra("districtId"));
		// The screen is destroyed here because this test keeps no tearDown.
		controller.pause().stop().destroy();
	}
}
