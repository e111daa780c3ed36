/*
 * Drives the feedback screen. Text from a signed-in user is sent, and the screen closes with a
 * success toast. Whitespace-only text is refused with a different toast, and the screen stays
 * open.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bj58.quicktohire.AppApplication;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FeedbackActivityTest {

    @Test
    public void sendsFeedbackAndCloses() {
        MineScreens.login();
        FeedbackActivity screen = MineScreens.open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("请增加夜班岗位");
        screen.findViewById(R.id.btn_submit).performClick();
        // waitFor runs the main looper until the screen is finishing, so the request's reply can
        // be handled first. The assertion on the next line fails if that never happens.
        MineScreens.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackIsRefused() {
        // No sign-in is done here. isFinishing is also checked with no wait after the click, so
        // the refusal must happen synchronously inside the click handler.
        FeedbackActivity screen = MineScreens.open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("   ");
        screen.findViewById(R.id.btn_submit).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
