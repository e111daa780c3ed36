/*
 * Checks ActivityNavigator.navigate, which takes a page name and ContentValues. The first test
 * checks that the named activity starts and that every value comes back from the intent's URI
 * query, including a number and a string that needs encoding. The second test checks that an
 * unknown name starts no activity.
 */
package com.prinera.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pages are opened by name; their params reach the screen as the query of the intent's URI. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {

	@Test
	public void paramsBecomeUriQueryOfTheNamedScreen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ContentValues values = new ContentValues();
		values.put("id", "7");
		// An integer value must come back as the string "2" in the query.
		values.put("size", 2);
		// The space and the ampersand must be encoded in the URI; an unencoded & would split this
		// value into two parameters.
		values.put("user_id", "u 1&2");
		ActivityNavigator.navigate(activity, "worksActivity", values);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The page name "worksActivity" resolves to WorksActivity in the ui.activity package.
		assertEquals("com.prinera.android.ui.activity.WorksActivity", intent.getComponent().getClassName());
		Uri uri = intent.getData();
		assertEquals("7", uri.getQueryParameter("id"));
		assertEquals("2", uri.getQueryParameter("size"));
		assertEquals("u 1&2", uri.getQueryParameter("user_id"));
	}

	@Test
	public void unknownPageOpensNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// No activity exists for this name, so nothing is started and no exception is expected.
		ActivityNavigator.navigate(activity, "noSuchActivity", new ContentValues());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
