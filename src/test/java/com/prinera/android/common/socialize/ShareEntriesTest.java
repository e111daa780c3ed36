package com.prinera.android.common.socialize;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Weibo share screen hands the SDK's answer over and closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareEntriesTest {

	@Test
	public void weiboShareScreenClosesOnceTheAnswerIsHandedOver() {
		assertTrue(Robolectric.buildActivity(BaseWBShareActivity.class).setup().get().isFinishing());
	}
}
