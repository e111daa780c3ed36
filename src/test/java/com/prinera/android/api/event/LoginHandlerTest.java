/*
 * Checks phone sign-in through the default EventBus. The test registers itself, posts request
 * events and collects the three LoginEvents result types into a queue. It asks for a code, reads
 * the code the server issued through PrineraApi.sentCode, sends a wrong code and expects the
 * refusal message, then sends the right one. The results must arrive in that order, because next()
 * takes one result per request.
 */
package com.prinera.android.api.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prinera.android.data.event.VerifyCodeEvents;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.PrineraApi;
import standin.server.StandInServer;

/** Signing in by phone: the code the server sent lets the user in, any other code is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginHandlerTest {

	/**
	 * A blocking queue lets next() wait for results, whichever thread the handlers run on.
	 */
	private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<Object>();

	public void onEvent(LoginEvents.VerifyCodeFinished e) {
		results.add(e);
	}

	public void onEvent(LoginEvents.LoginSuccess e) {
		results.add(e);
	}

	public void onEvent(LoginEvents.LoginFailure e) {
		results.add(e);
	}

	@Before
	public void setUp() {
		// The server is started before each test and the subscriber is registered before anything
		// is posted, so no result is missed.
		StandInServer.start();
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		// Unregistering keeps this instance from receiving events that later tests post on the
		// shared default bus.
		EventBus.getDefault().unregister(this);
	}

	@Test
	public void onlyTheSentCodeSignsIn() throws Exception {
		VerifyCodeEvents.VerifyCodeEvent send = new VerifyCodeEvents.VerifyCodeEvent();
		send.phone = "13912345678";
		EventBus.getDefault().post(send);
		assertTrue(next() instanceof LoginEvents.VerifyCodeFinished);
		// The sent code can only be read once VerifyCodeFinished has arrived.
		String code = PrineraApi.sentCode("13912345678");

		VerifyCodeEvents.LoginEvent wrong = new VerifyCodeEvents.LoginEvent();
		wrong.phone = "13912345678";
		// Chooses a code that is sure to differ from the sent one: 111111 if the sent code is
		// 000000, otherwise 000000.
		wrong.verifyCode = code.equals("000000") ? "111111" : "000000";
		EventBus.getDefault().post(wrong);
		assertEquals("验证码错误", ((LoginEvents.LoginFailure) next()).message);

		VerifyCodeEvents.LoginEvent right = new VerifyCodeEvents.LoginEvent();
		right.phone = "13912345678";
		right.verifyCode = code;
		EventBus.getDefault().post(right);
		LoginEvents.LoginSuccess success = (LoginEvents.LoginSuccess) next();
		assertNotNull(success.userId);
		assertNotNull(success.token);
	}

	/**
	 * poll returns null after 10 seconds with no result. The assertion then fails with "no result"
	 * instead of a later cast failing on null.
	 */
	private Object next() throws InterruptedException {
		Object result = results.poll(10, TimeUnit.SECONDS);
		assertNotNull("no result", result);
		return result;
	}
}
