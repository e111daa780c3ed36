/*
 * Checks the overtime month total through the event bus. The test saves three overtime entries
 * with SalaryCalcDao, posts an OvertimeQueryEvent for one month, and waits for the
 * OvertimeResultEvent that comes back. The test registers itself on the default bus before each
 * test and unregisters after it, so results only fills while a test runs.
 */
package com.prinera.android.logic.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.logic.event.overtime.OvertimeQueryEvent;
import com.prinera.android.logic.event.overtime.OvertimeResultEvent;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The overtime calendar's month total counts the entries of that calendar month only. */
@RunWith(RobolectricTestRunner.class)
public class LocalToolsHandlerTest {

	/**
	 * A blocking queue lets the test thread wait, with a timeout, for a result that the bus may
	 * deliver on another thread.
	 */
	private final LinkedBlockingQueue<OvertimeResultEvent> results = new LinkedBlockingQueue<OvertimeResultEvent>();

	/**
	 * EventBus finds this subscriber by its onEvent name and its parameter type, so renaming it
	 * silently stops delivery.
	 */
	public void onEvent(OvertimeResultEvent e) {
		results.add(e);
	}

	@Before
	public void setUp() {
		EventBus.getDefault().register(this);
	}

	@After
	public void tearDown() {
		EventBus.getDefault().unregister(this);
	}

	@Test
	public void monthTotalCountsOnlyThatMonth() throws Exception {
		SalaryCalcDao dao = new SalaryCalcDao("");
		Calendar day = Calendar.getInstance();
		// Clearing every field first makes the saved millis depend only on the date set below, not
		// on the current time of day.
		day.clear();
		day.set(2026, Calendar.MARCH, 31);
		dao.saveOvertime(day.getTimeInMillis(), 1, 90);
		day.set(2026, Calendar.MARCH, 1);
		dao.saveOvertime(day.getTimeInMillis(), 2, 60);
		day.set(2026, Calendar.APRIL, 1);
		// The two entries in the queried month add up to 90 + 60 = 150 minutes; the 45 minutes on
		// the first day of the next month must be left out.
		dao.saveOvertime(day.getTimeInMillis(), 1, 45);

		OvertimeQueryEvent query = new OvertimeQueryEvent();
		query.year = 2026;
		// Calendar.MARCH is 2 but the query asks for 3, so the query counts months from 1; the
		// expected month key reads the same way.
		query.month = 3;
		EventBus.getDefault().post(query);
		// poll gives null after 10 s, and assertNotNull turns that into a failure instead of a
		// hang.
		OvertimeResultEvent result = results.poll(10, TimeUnit.SECONDS);
		assertNotNull(result);
		assertEquals("150", result.durationMinutes);
		assertEquals("2026年3月", result.monthKey);
	}
}
