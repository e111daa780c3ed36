package com.prinera.android.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message reaches the app's push receiver and opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

	@Test
	public void messageOpensTheNamedPageWithItsParameters() {
		Application app = RuntimeEnvironment.getApplication();
		// Clearing first ensures that the activity read below was started by this delivery.
		shadowOf(app).clearNextStartedActivities();
		// The host jobDetailActivity must map to the JobDetailActivity class, and the query
		// jobId=j1 must become a string extra.
		MiPushClient.deliver(app, new MiPushMessage(MiPushMessage.CLICKED, "新职位", "prinera://jobDetailActivity?jobId=j1"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals("com.prinera.android.ui.activity.JobDetailActivity", next.getComponent().getClassName());
		assertEquals("j1", next.getStringExtra("jobId"));

		// Content that is not a URI names no page.
		MiPushClient.deliver(app, new MiPushMessage(MiPushMessage.CLICKED, "通知", "欢迎使用"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
