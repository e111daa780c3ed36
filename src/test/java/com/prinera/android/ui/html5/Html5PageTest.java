package com.prinera.android.ui.html5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import com.prinera.android.common.upgrade.ApkInstallerService;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.ui.activity.JobTabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import standin.server.StandInServer;

/** A web page of the stand-in opened in the HTML5 screen; its apk link is downloaded and offered for install. */
@RunWith(RobolectricTestRunner.class)
public class Html5PageTest {

	@Test
	public void pageLoadsAndItsApkLinkIsDownloadedAndOfferedForInstall() throws Exception {
		String base = StandInServer.start();
		JobTabMainActivity main = Robolectric.buildActivity(JobTabMainActivity.class).setup().get();
		ContentValues params = new ContentValues();
		params.put(Html5Activity.EXTRA_URL, base + "/prinera/h5/welcome");
		params.put(Html5Activity.EXTRA_TITLE, "示例快招");
		ActivityNavigator.navigate(main, "html5Activity", params);
		Intent open = shadowOf(main).getNextStartedActivity();
		// The page is built from the intent the navigator actually started, so the url and title
		// must reach it through that intent.
		Html5Activity page = Robolectric.buildActivity(Html5Activity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(base + "/prinera/h5/welcome", page.mWebView.getUrl());

		String apk = base + "/prinera/download/prinera-1.1.apk";
		// Returning true keeps the web view from loading the apk itself; instead the link goes to
		// the download service in extra_apk_url.
		assertTrue(page.shouldOverrideUrlLoading(page.mWebView, apk));
		assertTrue(page.isFinishing());
		Intent download = shadowOf(page).getNextStartedService();
		assertEquals(apk, download.getStringExtra("extra_apk_url"));

		Application app = RuntimeEnvironment.getApplication();
		// Starts the service by hand with the captured intent, flags 0 and start id 1, since
		// Robolectric does not run started services on its own.
		Robolectric.buildService(ApkInstallerService.class, download).create().startCommand(0, 1);
		Intent install = null;
		for (int i = 0; i < 500 && install == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			install = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(22, new File(install.getData().getPath()).length());
	}
}
