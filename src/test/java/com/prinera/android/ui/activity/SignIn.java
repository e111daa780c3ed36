package com.prinera.android.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.prinera.android.api.event.LoginEvents;
import com.prinera.android.common.user.UserSession;
import com.prinera.android.data.event.VerifyCodeEvents;

import de.greenrobot.event.EventBus;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.PrineraApi;

/** Signs a phone in on the stand-in through the login handler, as LoginActivity does, or out. */
public final class SignIn {

	/**
	 * The blocking queue lets phone wait for the event on whatever thread the bus delivers it.
	 */
	private final LinkedBlockingQueue<LoginEvents.LoginSuccess> signedIn = new LinkedBlockingQueue<LoginEvents.LoginSuccess>();

	public void onEvent(LoginEvents.LoginSuccess e) {
		signedIn.add(e);
	}

	/** Returns the signed-in user's id. */
	public static String phone(String phone) throws InterruptedException {
		SignIn listener = new SignIn();
		EventBus.getDefault().register(listener);
		try {
			VerifyCodeEvents.VerifyCodeEvent send = new VerifyCodeEvents.VerifyCodeEvent();
			send.phone = phone;
			EventBus.getDefault().post(send);
			// Polls up to 200 times at 50 ms each, about 10 seconds; if no code arrives in time,
			// the login is posted with a null code.
			for (int i = 0; i < 200 && PrineraApi.sentCode(phone) == null; i++) {
				Thread.sleep(50);
			}
			VerifyCodeEvents.LoginEvent login = new VerifyCodeEvents.LoginEvent();
			login.phone = phone;
			login.verifyCode = PrineraApi.sentCode(phone);
			EventBus.getDefault().post(login);
			LoginEvents.LoginSuccess success = listener.signedIn.poll(10, TimeUnit.SECONDS);
			assertNotNull("not signed in", success);
			RuntimeEnvironment.getApplication().getSharedPreferences("current_data", Context.MODE_PRIVATE).edit()
					.putString("user_id", success.userId).putString("token", success.token).commit();
			return success.userId;
		} finally {
			EventBus.getDefault().unregister(listener);
		}
	}

	public static void out() {
		RuntimeEnvironment.getApplication().getSharedPreferences("current_data", Context.MODE_PRIVATE).edit()
				.remove("user_id").remove("token").commit();
		// Clears the in-memory session as well, since removing the stored keys alone leaves it in
		// place.
		UserSession.userId = "";
		UserSession.currentUser = null;
	}
}
