/*
 * Drives DynamicDetailActivity under Robolectric against the local server that StandInServer
 * starts. It checks both what the screen shows and what the server returns on a later read. Each
 * test logs in through NewMessageActivityTest.logIn with a distinct phone number, then builds the
 * activity from an Intent carrying a newsid extra. Replies arrive after the click or the build, so
 * checks on loaded content go through NewMessageActivityTest.await. Checks made straight after a
 * click, such as toasts, need no wait.
 */
package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.activity.message.NewMessageActivityTest;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * A post's detail as the feed opens it: an empty comment is refused, a sent one is kept by the
 * server and is in the next read of the detail; so is a like; opened with no network, retry loads
 * the detail once the network is back; a post that is gone shows the retry layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test below reads and writes the posts through this
        // server.
        StandInServer.start();
    }

    @Test
    public void commentIsRefusedWhenEmptyAndKeptWhenSent() throws Exception {
        NewMessageActivityTest.logIn("13900000102");
        // A bare Activity serves only as the Context that UserPrefs.getInstance needs; the
        // nickname is set before the detail screen is built.
        UserPrefs.getInstance(Robolectric.buildActivity(android.app.Activity.class).get()).setNickName("小李");
        // The pos extra is passed as the feed passes it; the other tests leave it out, so the
        // screen is expected to work without it.
        Intent open = new Intent().putExtra("newsid", "1").putExtra("pos", 0);

        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.dynamic_header_cotent);
        // The header text is filled only once the detail has loaded, so a non-empty text marks the
        // first load as done. The comment count is read after this wait so that before holds the
        // loaded count, not an empty adapter's.
        NewMessageActivityTest.await(() -> content.getText().length() > 0);
        ListView list = detail.findViewById(R.id.dynamic_list_listview);
        int before = list.getAdapter().getCount();

        ((EditText) detail.findViewById(R.id.dynamic_edittext_comment)).setText("   ");
        detail.findViewById(R.id.dynamic_btn_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) detail.findViewById(R.id.dynamic_edittext_comment)).setText("加油");
        detail.findViewById(R.id.dynamic_btn_send).performClick();
        // Success is known only from the toast text, which appears once the server has replied.
        NewMessageActivityTest.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second, fresh activity reads the detail from the server again. The extra row therefore
        // shows that the comment was stored, not only added to the first screen's list.
        DynamicDetailActivity again = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        ListView reread = again.findViewById(R.id.dynamic_list_listview);
        NewMessageActivityTest.await(() -> reread.getAdapter().getCount() == before + 1);
        assertTrue(((TextView) again.findViewById(R.id.dynamic_header_cotent)).getText().length() > 0);
    }

    @Test
    public void likeIsInTheNextRead() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000113");
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setNickName("小赵");
        Intent open = new Intent().putExtra("newsid", "1");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        TextView likes = detail.findViewById(R.id.dynamic_header_favour_num);
        NewMessageActivityTest.await(() -> likes.getText().length() > 0);
        // The like count is shown as a bare integer once loaded; parseInt throws if the text holds
        // anything else.
        int before = Integer.parseInt(likes.getText().toString());

        detail.findViewById(R.id.dynamic_header_favour_ll).performClick();
        // The wait is on the server's islike flag, not on the screen; only then is the on-screen
        // count checked to have risen by exactly one.
        NewMessageActivityTest.await(() -> liked(tok));
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
    }

    @Test
    public void retryLoadsTheDetailOnceTheNetworkIsBack() throws Exception {
        NewMessageActivityTest.logIn("13900000114");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the activity sees no connection when it starts, so the
        // no-network layout is expected at once, without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("newsid", "1")).setup().get();
        View noNetwork = detail.findViewById(R.id.no_interent_layout);
        assertTrue(noNetwork.isShown());

        // A connected Wi-Fi network is reported before retry is pressed, so the retry's own
        // connectivity check passes.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.intent_agin_btn).performClick();
        TextView content = detail.findViewById(R.id.dynamic_header_cotent);
        NewMessageActivityTest.await(() -> content.getText().length() > 0);
        // Once the detail has loaded, the no-network layout must be GONE, not merely hidden by a
        // parent.
        assertEquals(View.GONE, noNetwork.getVisibility());
    }

    @Test
    public void aPostThatIsGoneShowsTheRetryLayout() throws Exception {
        NewMessageActivityTest.logIn("13900000115");
        // The test expects the server to have no post with newsid 9999.
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("newsid", "9999")).setup().get();
        View noNetwork = detail.findViewById(R.id.no_interent_layout);
        // The retry layout appears only after the failed reply, so the test waits for it instead
        // of asserting at once.
        NewMessageActivityTest.await(noNetwork::isShown);
    }

    /**
     * Reads post 1's detail straight from the server as this user. Any failure, including a
     * missing data object, becomes an AssertionError, so callers need no try block and a failure
     * fails the test.
     */
    private static boolean liked(String tok) {
        try {
            return NewMessageActivityTest.post("/dynamicDetail", "tok=" + tok + "&newsid=1")
                    .getAsJsonObject("data").get("islike").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
