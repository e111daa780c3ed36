package com.prinera.android.ui.activity;

import static com.prinera.android.ui.activity.AccountScreens.click;
import static com.prinera.android.ui.activity.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.ApiClient;
import com.prinera.android.user.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Job 4: the settings opened from the user tab: the push switches kept by the server, the version
 * check offering the newer version, and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final AccountScreens screens = new AccountScreens();

	@Before
	public void setUp() {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		screens.closeAll();
	}

	/**
	 * The settings screen keeps the switch values it loads from the server in this preferences
	 * file, so the tests read it to see what arrived and clear it to force a reload.
	 */
	private static SharedPreferences switches() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("job_setting", Context.MODE_PRIVATE);
	}

	@Test
	public void pushSwitchIsKeptByTheServerAndComesBackOnNextOpen() throws Exception {
		SignIn.phone("13900009999");
		JobTabMainActivity main = screens.userTab();
		SettingActivity settings = screens.open(main, R.id.setLlyt, SettingActivity.class);
		// Waits for the server's first value, "1", so that the click below toggles from a known
		// state.
		waitFor("the switches", () -> "1".equals(switches().getString("push_position", null)));
		click(settings, R.id.pushPositionIv);
		waitFor("the update", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
		// The server's resume must now report "0", which proves the toggle was sent and not only
		// shown.
		assertEquals("0", ApiClient.getData("user/resume", ApiClient.params()).getString("push_position"));

		// Clearing the local copy makes the second open prove that the "0" came from the server;
		// push_invite was never touched and still reads "1".
		switches().edit().clear().commit();
		screens.open(main, R.id.setLlyt, SettingActivity.class);
		waitFor("the switches", () -> "0".equals(switches().getString("push_position", null)));
		assertEquals("1", switches().getString("push_invite", null));
	}

	@Test
	public void signedOutSettingsCheckTheVersionAndOpenAbout() throws Exception {
		// With the user preferences cleared the screen counts as signed out, which is why the
		// logout button must be hidden.
		UserHelper.prefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
		JobTabMainActivity main = screens.userTab();
		SettingActivity settings = screens.open(main, R.id.setLlyt, SettingActivity.class);
		assertEquals(View.GONE, settings.findViewById(R.id.logoutBtn).getVisibility());

		click(settings, R.id.updateRlyt);
		// Keeps the last showing dialog whose title matches; if none matches, update stays null
		// and the click below throws, failing the test.
		AlertDialog update = null;
		for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown.isShowing() && "升级提醒".equals(shadowOf((AlertDialog) shown).getTitle().toString())) {
				update = (AlertDialog) shown;
			}
		}
		update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AccountScreens.idle();
		Intent market = AccountScreens.next(settings, MarketActivity.class);
		assertTrue(market.getData().getQueryParameter("url").endsWith("/prinera/download/prinera-1.1.apk"));

		AboutActivity about = screens.open(settings, R.id.aboutRlyt, AboutActivity.class);
		// The about page shows the running version, 1.0, which is older than the 1.1 the server
		// offers.
		assertEquals("1.0", ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
		click(about, R.id.callLlyt);
		assertEquals(Intent.ACTION_DIAL, shadowOf(about).getNextStartedActivity().getAction());
	}
}
