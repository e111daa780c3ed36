/*
 * Drives the account screens against StandInServer through the AccountScreens helpers: type fills
 * a view, click taps it, waitFor polls a condition, and the screens field opens, starts and closes
 * activities. Before each test the server starts and the UserHelper preferences are cleared, so
 * every test begins signed out and token() reads an empty string until a sign-in succeeds. SMS
 * codes are read back from PrineraApi.sentCode, keyed by phone. Assertions fall on the token,
 * toasts, whether a screen is finishing, and the next intent.
 */
package com.prinera.android.ui.activity;

import static com.prinera.android.ui.activity.AccountScreens.click;
import static com.prinera.android.ui.activity.AccountScreens.pick;
import static com.prinera.android.ui.activity.AccountScreens.text;
import static com.prinera.android.ui.activity.AccountScreens.type;
import static com.prinera.android.ui.activity.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import com.prinera.android.R;
import com.prinera.android.api.ApiClient;
import com.prinera.android.common.cache.CacheUtil;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.user.UserHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PrineraApi;
import standin.server.StandInServer;

/**
 * Job 1: signing in from the user tab by phone and SMS code (a wrong code is refused), signing
 * out from the settings, the basic info asked for after a sign-in that checks the resume,
 * registering, and confirming the phone after a third-party sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

	/**
	 * Keeps the activities this test opens so tearDown can close them all.
	 */
	private final AccountScreens screens = new AccountScreens();

	@Before
	public void setUp() {
		StandInServer.start();
		// commit() rather than apply(), so the cleared preferences are on disk before any screen
		// reads them.
		UserHelper.prefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
	}

	@After
	public void tearDown() {
		screens.closeAll();
	}

	/**
	 * Reads the stored session token; it is empty while signed out, as the asserts below rely on.
	 */
	private static String token() {
		return UserHelper.getToken(RuntimeEnvironment.getApplication());
	}

	@Test
	public void signInFromUserTabRefusesWrongCodeThenSignsOutInSettings() throws Exception {
		JobTabMainActivity main = screens.userTab();
		final LoginActivity login = screens.open(main, R.id.infoRlyt, LoginActivity.class);
		final String phone = "13900001234";
		type(login, R.id.phoneEt, phone);
		click(login, R.id.getVerifyTv);
		// The code reaches PrineraApi only after the request goes through, so the test polls until
		// one is recorded for this phone.
		waitFor("the SMS", () -> PrineraApi.sentCode(phone) != null);
		String code = PrineraApi.sentCode(phone);

		// Chooses a code sure to be wrong: 111111 if the real code is 000000, otherwise 000000.
		type(login, R.id.verifyEt, code.equals("000000") ? "111111" : "000000");
		click(login, R.id.loginBtn);
		waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused code must leave no token and keep the login screen open.
		assertEquals("", token());
		assertFalse(login.isFinishing());

		type(login, R.id.verifyEt, code);
		click(login, R.id.loginBtn);
		// The login screen finishing is the sign that the sign-in reply was taken.
		waitFor("the login", login::isFinishing);
		assertFalse(token().isEmpty());

		SettingActivity settings = screens.open(main, R.id.setLlyt, SettingActivity.class);
		click(settings, R.id.logoutBtn);
		// The logout confirmation is read at once after the click, with no polling.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the queued work from the confirmation so the screen finishes, the token clears and
		// the toast shows before the asserts.
		AccountScreens.idle();
		assertTrue(settings.isFinishing());
		assertEquals("", token());
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInThatChecksTheResumeAsksForTheBasicInfo() throws Exception {
		AccountScreens.loadDictionaries();
		ContentValues check = new ContentValues();
		// needCheckUserInfo travels through ActivityNavigator into the login intent. With it, a
		// successful sign-in leads to BaseInfoSimpleActivity, which the next step expects.
		check.put("needCheckUserInfo", "true");
		final LoginActivity login = screens.start(LoginActivity.class,
				ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "loginActivity", check));
		final String phone = "13900006666";
		type(login, R.id.phoneEt, phone);
		click(login, R.id.getVerifyTv);
		waitFor("the SMS", () -> PrineraApi.sentCode(phone) != null);
		type(login, R.id.verifyEt, PrineraApi.sentCode(phone));
		click(login, R.id.loginBtn);
		waitFor("the resume check", login::isFinishing);

		final BaseInfoSimpleActivity simple = screens.start(BaseInfoSimpleActivity.class,
				AccountScreens.next(login, BaseInfoSimpleActivity.class));
		assertEquals(phone, text(simple, R.id.phoneTv));
		// Saving with the name and birthday still empty is refused with the toast checked next.
		click(simple, R.id.saveBtn);
		assertEquals("请完善基本信息", ShadowToast.getTextOfLatestToast());
		type(simple, R.id.nameEt, "王五");
		click(simple, R.id.birthdayLlyt);
		// Year wheel index 30 gives the birthdate 2000-01-01 asserted in the saved profile below.
		pick(R.id.yearView, 30);
		// Picks item 2 of the district grid; the saved city_id must map back to the district name
		// asserted at the end.
		screens.pickFor(simple, R.id.districtLlyt, DistrictActivity.class, R.id.districtGv, 2);
		click(simple, R.id.saveBtn);
		waitFor("the save", simple::isFinishing);

		// Reads the resume from the server through ApiClient rather than from the screen, so it
		// shows what the save actually stored.
		JSONObject profile = ApiClient.getData("user/resume", ApiClient.params()).getJSONObject("profile");
		assertEquals("王五", profile.getString("name"));
		assertEquals("2000-01-01", profile.getString("birthdate"));
		assertEquals("丰台区", CacheUtil.getCityNames(profile.getString("city_id")));
	}

	@Test
	public void loginPostsNothingWithoutCode() throws Exception {
		LoginActivity login = screens.start(LoginActivity.class, ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "loginActivity", null));
		type(login, R.id.phoneEt, "13900005678");
		// The login button stays disabled with only a phone typed. The click is then forced
		// anyway, and the sleep and idle give any request time to land before the checks that no
		// code was sent and no token set.
		assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
		login.findViewById(R.id.loginBtn).performClick();
		Thread.sleep(300);
		AccountScreens.idle();
		assertNull(PrineraApi.sentCode("13900005678"));
		assertFalse(login.isFinishing());
		assertEquals("", token());
	}

	@Test
	public void registerSignsInAndOpensMainScreen() throws Exception {
		final RegisteActivity register = screens.start(RegisteActivity.class,
				ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "registeActivity", null));
		final String phone = "13900002222";
		type(register, R.id.phoneEt, phone);
		// Registering stays disabled until a code is typed, as the check after typing it confirms.
		assertFalse(register.findViewById(R.id.registeBtn).isEnabled());
		click(register, R.id.getVerifyTv);
		waitFor("the SMS", () -> PrineraApi.sentCode(phone) != null);
		type(register, R.id.verifyEt, PrineraApi.sentCode(phone));
		assertTrue(register.findViewById(R.id.registeBtn).isEnabled());
		click(register, R.id.registeBtn);
		waitFor("the registration", register::isFinishing);

		Intent next = AccountScreens.next(register, JobTabMainActivity.class);
		// The main screen intent carries the new account's id as user_id, which must equal the id
		// UserHelper stored.
		assertEquals(UserHelper.getUserId(RuntimeEnvironment.getApplication()), next.getData().getQueryParameter("user_id"));
		assertFalse(token().isEmpty());
	}

	@Test
	public void thirdRegisterBindsThePhoneAndKeepsTheAvatar() throws Exception {
		Intent intent = ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "thirdRegisteActivity", null);
		// The third-party details ride as query parameters on the navigator's data URI: platform,
		// thirdId, thirdToken and avatar.
		intent.setData(intent.getData().buildUpon().appendQueryParameter("platform", "qq").appendQueryParameter("thirdId", "qq-42")
				.appendQueryParameter("thirdToken", "t").appendQueryParameter("avatar", "http://127.0.0.1/a.png").build());
		final ThirdRegisteActivity third = screens.start(ThirdRegisteActivity.class, intent);
		final String phone = "13900003333";
		type(third, R.id.phoneEt, phone);
		click(third, R.id.getVerifyTv);
		waitFor("the SMS", () -> PrineraApi.sentCode(phone) != null);
		type(third, R.id.verifyEt, PrineraApi.sentCode(phone));
		click(third, R.id.submitBtn);
		waitFor("the registration", third::isFinishing);
		assertFalse(token().isEmpty());
		// The avatar is polled on the server's resume rather than checked once, since the test
		// does not count on it being saved by the time the screen finishes.
		waitFor("the avatar", () -> "http://127.0.0.1/a.png".equals(ApiClient.getData("user/resume", ApiClient.params()).optString("avatar")));

		third.onBackPressed();
		// Going back from the third-party screen must start LoginActivity.
		AccountScreens.next(third, LoginActivity.class);
	}

	@Test
	public void thirdRegisterSubmittedEmptyLeavesNoLoadingDialogShown() {
		Intent intent = ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "thirdRegisteActivity", null);
		// No avatar here, and a thirdId different from the other test's.
		intent.setData(intent.getData().buildUpon().appendQueryParameter("platform", "qq").appendQueryParameter("thirdId", "qq-43")
				.appendQueryParameter("thirdToken", "t").build());
		ThirdRegisteActivity third = screens.start(ThirdRegisteActivity.class, intent);
		// Submits with phone and code empty; any loading dialog created along the way must not be
		// left showing.
		click(third, R.id.submitBtn);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
