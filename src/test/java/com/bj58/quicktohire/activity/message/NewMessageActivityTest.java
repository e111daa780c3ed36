/*
 * Drives the job-application message screens end to end in Robolectric against the local
 * StandInServer. Helpers sign in and send encrypted form posts straight to the server to set up
 * data. Each test then builds the activities, waits for their lists to load and follows the
 * intents they start. The server starts once for the whole class, and every test that needs a user
 * signs in first so the app's stored token belongs to that user.
 */
package com.bj58.quicktohire.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bj58.common.util.BytesCodec;
import com.bj58.common.util.Decryptor;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.opportunity.JobDetailAndResumeActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * My applications: a job applied for (the job-detail screen's request) shows in the apply tab of
 * NewMessageActivity, and its item opens the process steps of that application; an interview opens
 * its job detail and resume screen; ended applications list in the third tab; with no network
 * the tabs show the no-network page, and retry loads the list once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {

    /**
     * Runs once before any test of the class, so the server and the data it holds are shared by
     * all of them; tests that sign in use their own numbers, apart from the two that use the seed
     * user.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void appliedJobIsListedAndOpensItsProcess() throws Exception {
        // Its own number, so the single application posted next is what the apply list is expected
        // to show as its only row.
        String tok = logIn("13900000101");
        // the request the job-detail screen's apply button sends
        post("/requestJobSet", "tok=" + tok + "&jobid=1002");

        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        ListView applies = messages.findViewById(R.id.fg_apply_listview);
        // Waits for the list to load over the network instead of asserting at once; the count must
        // be exactly one, so a duplicate application would end in a timeout.
        await(() -> applies.getAdapter() != null && applies.getAdapter().getCount() == 1);
        ProcessDoingBean applied = (ProcessDoingBean) applies.getAdapter().getItem(0);
        assertEquals("包装工", applied.jobname);

        // Fires the list's item-click listener for position 0 directly, with no row view and an id
        // of 0.
        applies.performItemClick(null, 0, 0);
        Intent process = shadowOf(messages).getNextStartedActivity();
        assertEquals(NewProcessDetailActivity.class.getName(), process.getComponent().getClassName());
        // A started intent is only recorded, not run, so the process screen is built by hand from
        // it to check that it opens with the extras it was given.
        NewProcessDetailActivity steps = Robolectric.buildActivity(NewProcessDetailActivity.class, process).setup().get();
        // Runs the callbacks queued on the main looper so the process screen has laid out before
        // its content view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(steps.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void tabsShowTheirLabelsAboveThePager() throws Exception {
        // Opened without signing in, since only the tab headers and the pager's size are checked,
        // not any list content.
        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        // Idling lets layout finish, so the heights checked below are measured sizes rather than
        // zero.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab views and expected labels are matched by index: apply, interview, ended.
        int[] tabs = {R.id.fg_process_one_tv, R.id.fg_process_two_tv, R.id.fg_process_three_tv};
        String[] labels = {"已申请", "待面试", "已结束"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = messages.findViewById(tabs[i]);
            assertEquals(labels[i], tab.getText().toString());
            assertTrue(tab.isShown() && tab.getHeight() > 0);
        }
        assertTrue(messages.findViewById(R.id.fg_process_viewPager).getHeight() > 0);
    }

    @Test
    public void messageTabOpensTheJobMessages() throws Exception {
        logIn("13900000106");
        // Mounts the main screen with its bottom tabs; clicking the process radio button switches
        // to the tab that holds the message entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_tab_process)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The message entry should start NewMessageActivity and leave the stored count of new
        // process updates at zero.
        main.findViewById(R.id.message_process_item).performClick();
        assertEquals(NewMessageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, FilterPrefs.getNewProcessNum());
    }

    @Test
    public void interviewOpensItsDetailAndEndedApplicationsAreListed() throws Exception {
        logIn("13800138000"); // the seed user: job 1003 at interview, 1005 ended
        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        // Switches to the second tab, whose list holds the applications at the interview stage.
        messages.findViewById(R.id.fg_process_two_re).performClick();
        ListView interviews = messages.findViewById(R.id.fg_interview_listview);
        await(() -> interviews.getAdapter() != null && interviews.getAdapter().getCount() == 1);

        interviews.performItemClick(null, 0, 0);
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(JobDetailAndResumeActivity.class.getName(), open.getComponent().getClassName());
        JobDetailAndResumeActivity detail = Robolectric.buildActivity(JobDetailAndResumeActivity.class, open)
                .setup().get();
        TextView state = detail.findViewById(R.id.process_detail_state_name);
        // The detail screen loads its state over the network, so the test waits until the state
        // label reads the interview stage instead of reading it right away.
        await(() -> "待面试".equals(state.getText().toString()));

        // The third tab lists ended applications; the idle lets the tab switch take effect before
        // its list is read.
        messages.findViewById(R.id.fg_process_three_re).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView ended = messages.findViewById(R.id.fg_done_listview);
        await(() -> ended.getAdapter() != null && ended.getAdapter().getCount() == 1);
        // Ended rows carry process state 3 and, unlike interview rows, open the process steps
        // screen rather than the job detail.
        assertEquals(3, ((ProcessDoingBean) ended.getAdapter().getItem(0)).processstate);
        ended.performItemClick(null, 0, 0);
        assertEquals(NewProcessDetailActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void retryLoadsTheListOnceTheNetworkIsBack() throws Exception {
        String tok = logIn("13900000112");
        post("/requestJobSet", "tok=" + tok + "&jobid=1002");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the tabs show the no-network
        // page instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        ListView applies = messages.findViewById(R.id.fg_apply_listview);
        // Looked up from the list's grandparent so the copy beside this list is found, rather than
        // the first match in the whole activity.
        View noNetwork = ((View) applies.getParent().getParent()).findViewById(R.id.no_interent_layout);
        assertTrue(noNetwork.isShown());

        // A connected Wi-Fi network is reported from here on, so the retry button's next press can
        // reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        noNetwork.findViewById(R.id.intent_agin_btn).performClick();
        await(() -> applies.getAdapter() != null && applies.getAdapter().getCount() == 1);
        assertTrue(applies.isShown());
        // After a successful retry the list is shown and the no-network page is taken out of
        // layout entirely, not merely hidden.
        assertEquals(View.GONE, noNetwork.getVisibility());
    }

    @Test
    public void endedListShowsAfterARetryWhileOfflineAndOneOnline() throws Exception {
        logIn("13800138000"); // the seed user: job 1005 ended
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewMessageActivity messages = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        messages.findViewById(R.id.fg_process_three_re).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView ended = messages.findViewById(R.id.fg_done_listview);
        View noNetwork = ((View) ended.getParent().getParent()).findViewById(R.id.no_interent_layout);
        // This first retry happens while still offline and must leave the page able to retry
        // again; the second one, once online, is expected to load the single ended row.
        noNetwork.findViewById(R.id.intent_agin_btn).performClick();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        noNetwork.findViewById(R.id.intent_agin_btn).performClick();
        await(() -> ended.getAdapter() != null && ended.getAdapter().getCount() == 1);
        assertTrue(ended.isShown());
    }

    @Test
    public void jobRowOfAProcessThatDidNotLoadOpensNothing() throws Exception {
        logIn("13900000241"); // has applied for nothing, so process 1002 is refused
        // Opened straight from an intent carrying the process id extra, but for a process this
        // user does not own.
        NewProcessDetailActivity steps = Robolectric.buildActivity(NewProcessDetailActivity.class,
                new Intent().putExtra("processId", 1002L)).setup().get();
        // Waits until the most recent dialog is no longer showing, which here marks the end of the
        // refused load.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        ListView list = steps.findViewById(R.id.process_detail_recommend_listview);
        // The job row lives in the list's header at adapter position 0, so its view is built
        // through the adapter rather than taken from laid-out children.
        View header = list.getAdapter().getView(0, null, list);
        header.findViewById(R.id.process_detail_jobdec_re).performClick();
        // With no process loaded, tapping the job row must start nothing.
        assertNull(shadowOf(steps).getNextStartedActivity());
    }

    /** Signs in as the login screen does: verify code, then login; keeps the token. */
    public static String logIn(String phone) throws Exception {
        // Asks the server to send a code for the phone, then reads that code back from Bj58Api and
        // logs in with it.
        post("/verifyCode", "phone=" + phone);
        String tok = post("/login", "phone=" + phone + "&vc=" + Bj58Api.sentCode(phone))
                .getAsJsonObject("data").get("tok").getAsString();
        // Storing the token in UserPrefs makes the app's own requests act as this user; it is also
        // returned for direct posts.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setLoginToken(tok);
        return tok;
    }

    /**
     * Sends one form POST the way the app does: the query is encrypted to Base64, sent URL-encoded
     * as the single field par, and the response body is decrypted and decoded back to JSON. The
     * status code is not checked; HttpURLConnection throws an IOException from getInputStream on
     * an error status, which fails the test.
     */
    public static JsonObject post(String path, String query) throws Exception {
        String par = CommonUtils.encryptBase64(query);
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.BASE_URL + path).openConnection();
        // Enabling output turns the request into a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(("par=" + URLEncoder.encode(par, "UTF-8")).getBytes("UTF-8"));
        InputStream in = connection.getInputStream();
        // The whole body is read first, because decryption works on the complete byte array.
        byte[] body = in.readAllBytes();
        in.close();
        return JsonParser.parseString(new String(BytesCodec.decode(Decryptor.decrypt(body, "DECRYPT_KEY_PLACEHOLDER")),
                "UTF-8")).getAsJsonObject();
    }

    /**
     * Polls up to 500 times, 25 ms apart, so at most about 12.5 seconds, idling the main looper
     * between checks so queued callbacks such as list updates run; the last check fails the test
     * with the message timed out.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
