/*
 * Checks that a work entry added to the resume survives a round trip through the server. The test
 * signs in by phone and posts AddWorksEvent, then takes the new id from WorksCreatedEvent. It then
 * posts PersonalInfoEvent and checks that the loaded resume holds exactly that entry. Finally it
 * reads the user's UserInfoStore to check that the resume was also written locally. Results are
 * collected from the default EventBus into a queue in arrival order.
 */
package com.prinera.android.api.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prinera.android.data.event.works.AddWorksEvent;
import com.prinera.android.data.event.works.WorksCreatedEvent;
import com.prinera.android.data.file.UserInfoStore;
import com.prinera.android.ui.activity.SignIn;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** A work entry added on the resume is kept by the server and comes back with the resume, which is also stored locally. */
@RunWith(RobolectricTestRunner.class)
public class ResumeHandlerTest {

	private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<Object>();

	public void onEvent(WorksCreatedEvent e) {
		results.add(e);
	}

	public void onEvent(PersonalInfoEvent.PersonalInfoLoadedEvent e) {
		results.add(e);
	}

	@Before
	public void setUp() {
		StandInServer.start();
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		EventBus.getDefault().unregister(this);
	}

	@Test
	public void addedWorkComesBackWithTheResumeAndIsStoredLocally() throws Exception {
		// Signing in first ties the new entry to this user; the returned id also selects the local
		// store read at the end.
		String userId = SignIn.phone("13700001111");

		AddWorksEvent add = new AddWorksEvent();
		add.company = "顺丰速运";
		add.position = "快递员";
		add.fromDate = "2024-03";
		add.toDate = "2025-06";
		add.description = "朝阳区派件";
		EventBus.getDefault().post(add);
		// The cast assumes WorksCreatedEvent is the first result; any other event arriving first
		// fails here.
		String id = ((WorksCreatedEvent) next()).id;
		assertNotNull(id);

		EventBus.getDefault().post(new PersonalInfoEvent());
		PersonalInfoEvent.PersonalInfoLoadedEvent resume = (PersonalInfoEvent.PersonalInfoLoadedEvent) next();
		// Exactly one entry is expected, and it must be the one just added, matched by id and
		// company.
		assertEquals(1, resume.works.size());
		assertEquals(id, resume.works.get(0).id);
		assertEquals("顺丰速运", resume.works.get(0).company);
		// The "userinfo_file" entry of this user's store must contain the company name, which
		// shows the resume was also saved locally.
		assertTrue(new UserInfoStore(userId).read("userinfo_file").contains("顺丰速运"));
	}

	/**
	 * Waits up to 10 seconds for the next result and fails with "no result" on timeout.
	 */
	private Object next() throws InterruptedException {
		Object result = results.poll(10, TimeUnit.SECONDS);
		assertNotNull("no result", result);
		return result;
	}
}
