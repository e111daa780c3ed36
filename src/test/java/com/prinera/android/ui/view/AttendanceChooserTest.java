/*
 * Checks AttendanceChooser's rest and work day counts for March of the chooser's year against
 * counts made here with java.time. Type 1 rests on Saturdays and Sundays, type 2 only on Sundays
 * and type 3 never, and work days are 31 minus rest days.
 */
package com.prinera.android.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class AttendanceChooserTest {

	@Test
	public void daysOffOfAMonthFollowTheAttendanceType() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AttendanceChooser chooser = new AttendanceChooser(activity);
		chooser.setMonth(3);
		// The year comes from the chooser, so the expected counts follow whatever year it holds.
		LocalDate first = LocalDate.of(chooser.getYear(), 3, 1);
		int weekends = 0;
		int sundays = 0;
		for (LocalDate d = first; d.getMonthValue() == 3; d = d.plusDays(1)) {
			weekends += d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0;
			sundays += d.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0;
		}
		assertEquals(3, chooser.getMonth());

		chooser.setAttendanceType(1);
		assertEquals(weekends, chooser.getRestDays());
		assertEquals(31 - weekends, chooser.getWorkDays());
		chooser.setAttendanceType(2);
		assertEquals(sundays, chooser.getRestDays());
		chooser.setAttendanceType(3);
		assertEquals(0, chooser.getRestDays());
		assertEquals(31, chooser.getWorkDays());
	}
}
