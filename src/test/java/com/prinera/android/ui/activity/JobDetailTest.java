package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.server.StandInServer;

/** The job detail screen shows the job the server describes for the jobId of its URI. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

	@Test
	public void showsTheRequestedJob() throws Exception {
		StandInServer.start();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("prinera://jobDetailActivity?jobId=1003&from=2"));
		ActivityController<JobDetailActivity> controller = Robolectric.buildActivity(JobDetailActivity.class, intent).setup();
		TextView title = (TextView) controller.get().findViewById(R.id.tv_title);
		for (int i = 0; i < 200 && title.getText().length() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertEquals("快递员", title.getText().toString());
		controller.pause().stop().destroy();
	}
}
