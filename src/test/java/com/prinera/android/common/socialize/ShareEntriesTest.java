package com.prinera.android.common.socialize;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Weibo and WeChat entry screens hand the SDK's answer over and close. The WeChat SDK's
 * classes carry no stack map frames, so Robolectric rewrites them (which computes the frames).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class ShareEntriesTest {

	@Test
	public void weiboShareScreenClosesOnceTheAnswerIsHandedOver() {
		// setup() runs create through resume; isFinishing is true only if the screen called
		// finish() along the way.
		assertTrue(Robolectric.buildActivity(BaseWBShareActivity.class).setup().get().isFinishing());
	}

	@Test
	public void weChatEntryScreenClosesOnceTheAnswerIsHandedOver() {
		assertTrue(Robolectric.buildActivity(BaseWXEntryActivity.class).setup().get().isFinishing());
	}
}
