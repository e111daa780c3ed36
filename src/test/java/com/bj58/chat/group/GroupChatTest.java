/*
 * Drives the group chat end to end under Robolectric, clicking and typing into real activities,
 * against the server that StandInServer.start() runs once for the class. Most tests follow one
 * order: build MainActivity, sign the phone user in with logIn, join the group with join, then
 * build GroupChatActivity from the intent join returns. fromOtherMember logs the shared
 * EMChatManager in as another account, so a test calls signIn again afterwards before the phone
 * user's chat can receive anything. Every asynchronous result is waited for with await, which
 * polls and runs the main looper until its condition holds.
 */
package com.bj58.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.chat.group.util.VoicePlayListener;
import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.freetel.FreetelActivity;
import com.bj58.quicktohire.activity.message.DialogQuitChatGroupActivity;
import com.bj58.quicktohire.activity.message.SetGroupMessageActivity;
import com.bj58.quicktohire.activity.opportunity.ChatApplyActivity;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.prinera.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * The job's group chat as the app reaches it: join from the job's chat offer, send a text and a
 * held-down voice, the group settings with the member count, and quitting, after which the group
 * is gone; a text and a voice from another member, read in the open chat, the voice played on a
 * tap; a picture sent while the chat is closed counts unread, is summed up on the message tab and
 * shows when the chat is opened again; a text that failed, resent from its row; older messages
 * loaded by a pull on the list; the chat module's own test screens; time stamps.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Each test signs in with its own phone number and joins its own group id, and join pairs each
     * group with a job id of the same digits, g1003 with 1003 and so on.
     */
    private static final String PHONE = "13900000059";
    private static final String GROUP = "g1003";
    private static final String PHONE2 = "13900000060";
    private static final String GROUP2 = "g1004";
    private static final String PHONE3 = "13900000061";
    private static final String GROUP3 = "g1005";
    private static final String PHONE4 = "13900000062";
    private static final String GROUP4 = "g1001";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Before each test the emulated TelephonyManager gets a fixed device id, so app code that
        // reads it sees the same value in every test.
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("860000000000059");
    }

    @Test
    public void joinSendSeeMembersThenQuit() throws Exception {
        // MainActivity is built first, as on a normal launch, before signing in; this test keeps
        // no reference to it.
        Robolectric.buildActivity(MainActivity.class).setup();
        logIn(PHONE);
        // The chat is built from the intent that ChatApplyActivity starts, and it shows the job
        // name that join stored as its title.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, join(GROUP, 1003)).setup().get();
        assertEquals("前台接待", ((TextView) chat.findViewById(R.id.chat_groupname)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好");
        // Sending is asynchronous: the row reaches the adapter and the status turns SUCCESS only
        // after the main looper runs, so both are polled together.
        chat.findViewById(R.id.btn_send).performClick();
        ListView list = chat.findViewById(R.id.listview);
        EMMessage sent = EMChatManager.getInstance().getConversation(GROUP).getLastMessage();
        await(() -> list.getAdapter().getCount() == 1 && sent.status == EMMessage.Status.SUCCESS);
        // A successful send clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        // Storage is reported mounted before the voice path is used; after this click the test
        // holds btn_press_to_speak to record.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.btn_set_mode_keyboard).performClick();
        View speak = chat.findViewById(R.id.btn_press_to_speak);
        // A hold of two seconds of looper time between ACTION_DOWN and ACTION_UP gives a voice
        // message whose length reads as 2.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        EMMessage voice = EMChatManager.getInstance().getConversation(GROUP).getLastMessage();
        assertEquals(2, ((VoiceMessageBody) voice.getBody()).getLength());
        await(() -> list.getAdapter().getCount() == 2 && voice.status == EMMessage.Status.SUCCESS);

        // The group picture in the chat header starts SetGroupMessageActivity; the intent is taken
        // from the chat's queue of started activities and built into the settings screen.
        chat.findViewById(R.id.chat_group_img).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        SetGroupMessageActivity set = Robolectric.buildActivity(SetGroupMessageActivity.class, settings).setup().get();
        TextView members = set.findViewById(R.id.tv_person_num);
        // The member count loads asynchronously, and with only the phone user in the group it
        // reads 1人.
        await(() -> "1人".equals(members.getText().toString()));

        // Quitting goes through a confirmation activity, and clicking its tv_quit_note confirms.
        set.findViewById(R.id.btn_quit_group).performClick();
        Intent quit = shadowOf(set).getNextStartedActivity();
        DialogQuitChatGroupActivity dialog = Robolectric.buildActivity(DialogQuitChatGroupActivity.class, quit).setup().get();
        dialog.findViewById(R.id.tv_quit_note).performClick();
        // The dialog finishes first, and only then does the group leave both the group list in
        // EMGroupManager and the lookup in CommonUtils, so each is awaited or checked in turn.
        await(dialog::isFinishing);
        await(() -> EMGroupManager.getInstance().getGroup(GROUP) == null);
        assertNull(CommonUtils.findChatGroupByGroupId(GROUP));
    }

    @Test
    public void anotherMembersMessageShowsInTheOpenChatAndCountsUnreadWhenItIsClosed() throws Exception {
        // main is kept so the unread count and the message tab's conversation list can be read
        // later.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logIn(PHONE2);
        // The controller is kept so the chat can later be paused and stopped, as when the user
        // leaves it.
        ActivityController<GroupChatActivity> open = Robolectric.buildActivity(GroupChatActivity.class, join(GROUP2, 1004)).setup();
        ListView list = open.get().findViewById(R.id.listview);

        // Both messages are sent from the other member's account, which replaces the phone user's
        // session meanwhile.
        fromOtherMember(GROUP2, EMMessage.Type.TXT, new TextMessageBody("明天几点面试？"));
        // ShadowMediaPlayer needs media info for a data source before it can play it, so the temp
        // file is registered with 3000 ms before the voice is sent with a length of 3.
        File voice = File.createTempFile("voice", ".amr");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        fromOtherMember(GROUP2, EMMessage.Type.VOICE, new VoiceMessageBody(voice, 3));
        // Signing the phone user back in after fromOtherMember is what lets the open chat receive
        // the two messages.
        signIn(PHONE2);
        await(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the text, and its name comes from the sendername attribute, not from the
        // sending account's id.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_userid)).getText().toString());
        assertEquals("明天几点面试？", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
        // While the chat is open, the received messages do not count as unread.
        assertEquals(0, main.getUnreadCount());
        View voiceRow = list.getAdapter().getView(1, null, list);
        // The voice row shows the body's length of 3 followed by a double quote, and it shows the
        // unread dot until the voice is played.
        assertEquals("3\"", ((TextView) voiceRow.findViewById(R.id.tv_length)).getText().toString());
        assertEquals(View.VISIBLE, voiceRow.findViewById(R.id.iv_unread_voice).getVisibility());
        // Tapping the voice sets VoicePlayListener playing and hides the dot.
        voiceRow.findViewById(R.id.voice_ll).performClick();
        assertTrue(VoicePlayListener.isPlaying);
        assertEquals(View.INVISIBLE, voiceRow.findViewById(R.id.iv_unread_voice).getVisibility());

        // Pausing and stopping the chat leaves it, so a message that arrives now is not added to
        // its list and counts as unread instead.
        open.pause().stop();
        fromOtherMember(GROUP2, EMMessage.Type.IMAGE, new ImageMessageBody(new File("map.jpg")));
        signIn(PHONE2);
        await(() -> main.getUnreadCount() == 1);
        // The stopped chat still has 2 rows, and leaving the chat also stopped the voice playback.
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(VoicePlayListener.isPlaying);
        ListView conversations = main.findViewById(R.id.list);
        // The group's conversation is row 1 of the message tab's list, and its preview is the
        // picture label followed by the image's file name.
        View conversation = conversations.getAdapter().getView(1, null, conversations);
        assertEquals(main.getString(R.string.picture) + "map.jpg", ((TextView) conversation.findViewById(R.id.message)).getText().toString());
        // Tapping the row starts the chat again, and the reopened chat shows all three messages,
        // with the picture last and from the other member.
        conversations.performItemClick(conversation, 1, 0);
        GroupChatActivity reopened = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = reopened.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() == 3);
        assertEquals("李四", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.tv_userid)).getText().toString());
    }

    @Test
    public void aTextThatFailedToGoIsResentFromItsStatusIcon() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        logIn(PHONE3);
        Intent open = join(GROUP3, 1005);
        // the chat is signed out, as after a restart: only a phone sign-in signs it in
        EMChatManager.getInstance().logout();
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("在吗");
        // With the SDK signed out, sending ends with status FAIL, and the row shows this as a
        // visible msg_status icon.
        chat.findViewById(R.id.btn_send).performClick();
        ListView list = chat.findViewById(R.id.listview);
        EMMessage sent = EMChatManager.getInstance().getConversation(GROUP3).getLastMessage();
        await(() -> sent.status == EMMessage.Status.FAIL);
        // getChildAt(0) is the first laid-out row, which here is the only one.
        View status = list.getChildAt(0).findViewById(R.id.msg_status);
        assertEquals(View.VISIBLE, status.getVisibility());

        // The test waits until the SDK knows the group again before it resends.
        signIn(PHONE3);
        await(() -> EMGroupManager.getInstance().getGroup(GROUP3) != null);
        // Clicking the status icon resends the same EMMessage object, which then turns SUCCESS,
        // and the list still has one row, so a resend adds no new row.
        status.performClick();
        await(() -> sent.status == EMMessage.Status.SUCCESS);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void pullingDownTheChatLoadsOlderMessages() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        logIn(PHONE4);
        Intent open = join(GROUP4, 1001);
        // 21 messages is one more than the 20 the conversation holds after the second sign-in, so
        // exactly one, the oldest, is left for the pull to load.
        for (int i = 1; i <= 21; i++) {
            fromOtherMember(GROUP4, EMMessage.Type.TXT, new TextMessageBody("第" + i + "条"));
        }
        // The first sign-in after the sends receives all 21 as unread.
        signIn(PHONE4);
        await(() -> EMChatManager.getInstance().getConversation(GROUP4).getUnreadMsgCount() == 21);
        // signed in again, as after a restart: the chat holds the newest page only
        signIn(PHONE4);
        await(() -> EMChatManager.getInstance().getConversation(GROUP4).getMsgCount() == 20);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        ListView list = chat.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() == 20);
        // The list is scrolled to its top because SwipeRefreshLayout will not start a pull while
        // its child can still scroll up.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout swipe = chat.findViewById(R.id.chat_swipe_layout);
        // The drag goes from y 10 to y 400, 390 pixels down, which is far enough that releasing
        // starts a refresh, as the next assertion checks.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        // the widget calls its listener when the spinner's settle animation ends, which Robolectric never draws
        new LoadMoreRefreshListener(chat).onRefresh();
        // One second of looper time lets the load posted by the listener run, after which the
        // oldest message is on top and the spinner has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> list.getAdapter().getCount() == 21);
        View oldest = list.getAdapter().getView(0, null, list);
        assertEquals("第1条", ((TextView) oldest.findViewById(R.id.tv_chatcontent)).getText().toString());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void chatTimeIsTheClockTodayAndTheDateBefore() {
        // Only the hour and minute change, so the day stays today, and today's times come out as
        // two-digit 24-hour times such as 09:30 and 14:05.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 30);
        assertEquals("09:30", DateUtils2.formatChatTime(today.getTime()));
        today.set(Calendar.HOUR_OF_DAY, 14);
        today.set(Calendar.MINUTE, 5);
        assertEquals("14:05", DateUtils2.formatChatTime(today.getTime()));
        // A day in an earlier year comes out as month and day in the 月/日 form, with no leading
        // zeros.
        Calendar before = Calendar.getInstance();
        before.set(2020, Calendar.MARCH, 5);
        assertEquals("3月5日", DateUtils2.formatChatTime(before.getTime()));
    }

    @Test
    public void testScreenLogsInCreatesAGroupAndOpensItsChat() throws Exception {
        // The controller is kept so the login screen can be paused and resumed once the group
        // exists, which refills its group list.
        ActivityController<TestLoginActivity> controller = Robolectric.buildActivity(TestLoginActivity.class).setup();
        TestLoginActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.username)).setText("tester");
        ((EditText) screen.findViewById(R.id.pass)).setText("secret");
        // Login reports success by toast, and the register button, pressed with the same name,
        // then reports that the user already exists.
        screen.findViewById(R.id.btn_ok).performClick();
        await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.zhuce).performClick();
        await(() -> "用户已存在！".equals(ShadowToast.getTextOfLatestToast()));

        // The group button starts NewGroupActivity, and saving a name finishes it once the group
        // is made.
        screen.findViewById(R.id.group).performClick();
        NewGroupActivity create = Robolectric.buildActivity(NewGroupActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.edit_group_name)).setText("夜班群");
        create.findViewById(R.id.btn_save_group).performClick();
        await(create::isFinishing);

        // After the resume, item 0 is the new group's id followed by fixed text, and tapping it
        // starts a screen that gets the id as its groupId extra.
        controller.pause().resume();
        ListView groups = screen.findViewById(R.id.listview);
        String groupId = EMGroupManager.getInstance().getAllGroups().get(0).getGroupId();
        assertEquals(groupId + "-------0----", groups.getAdapter().getItem(0));
        groups.performItemClick(null, 0, 0);
        assertEquals(groupId, shadowOf(screen).getNextStartedActivity().getStringExtra("groupId"));
    }

    /** Joins the job's group from its chat offer, as the job's page opens it; returns the chat's intent. */
    static Intent join(String group, int jobId) throws Exception {
        // These FilterPrefs values are set before ChatApplyActivity is built: the job name becomes
        // the chat title checked in the first test, and the interview time is one day (86,400,000
        // ms) ahead.
        FilterPrefs.setEmchatGroupId(group);
        FilterPrefs.setEmChatJobId(jobId);
        FilterPrefs.setEmChatJobName("前台接待");
        FilterPrefs.setEmChatInterviewTime(System.currentTimeMillis() + 86400000L);
        ChatApplyActivity apply = Robolectric.buildActivity(ChatApplyActivity.class).setup().get();
        apply.findViewById(R.id.dialog_join_chat).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is held
        // in next[0], and the short-circuit stops a later poll from replacing it with null.
        await(() -> next[0] != null || (next[0] = shadowOf(apply).getNextStartedActivity()) != null);
        // The offer must lead straight to GroupChatActivity.
        assertEquals(GroupChatActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Another member of the group sends a message from their own phone (signed in there meanwhile). */
    static void fromOtherMember(String group, EMMessage.Type type, MessageBody body) {
        // The callbacks do nothing; the caller waits for the effect instead, usually after signing
        // the phone user back in.
        EMCallBack ignore = new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        };
        // The other member's account is added to the group before it sends.
        EMGroupManager.getInstance().addUserToGroup(group, "快递员", "lisi");
        // This signs the shared EMChatManager in as that account, which replaces the phone user's
        // session until signIn runs again.
        EMChatManager.getInstance().login("lisi", "lisi-pass", ignore);
        EMMessage message = EMMessage.createSendMessage(type);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.addBody(body);
        // sendername is the name the receiving row shows for the sender; sendertype is set to 2
        // alongside it.
        message.setAttribute("sendername", "李四");
        message.setAttribute("sendertype", 2);
        // setReceipt addresses the message to the group, which matches the GroupChat chat type.
        message.setReceipt(group);
        EMChatManager.getInstance().sendMessage(message, ignore);
    }

    static void logIn(String phoneNumber) throws Exception {
        // The token from before sign-in is kept, so the wait ends only once a different token has
        // been stored.
        String before = UserPrefs.getInstance(RuntimeEnvironment.getApplication()).getLoginToken();
        FreetelActivity freetel = signIn(phoneNumber);
        await(() -> !Objects.equals(before, UserPrefs.getInstance(freetel).getLoginToken()));
        // A signed-in free-call page shows its rl_func_content panel.
        assertEquals(View.VISIBLE, freetel.findViewById(R.id.rl_func_content).getVisibility());
    }

    /** Signs in on the free-call page with the code the stand-in texted; the chat signs in after it. */
    static FreetelActivity signIn(String phoneNumber) throws Exception {
        FreetelActivity freetel = Robolectric.buildActivity(FreetelActivity.class).setup().get();
        ((EditText) freetel.findViewById(R.id.et_phone)).setText(phoneNumber);
        // Requesting a code makes the server hold one for the phone; Bj58Api.sentCode reads it
        // back and returns null until it exists.
        freetel.findViewById(R.id.btn_request_code).performClick();
        await(() -> Bj58Api.sentCode(phoneNumber) != null);
        ((EditText) freetel.findViewById(R.id.et_verify_code)).setText(Bj58Api.sentCode(phoneNumber));
        // Submit is clicked without waiting: logIn waits for the token, and other callers wait for
        // their own effect.
        freetel.findViewById(R.id.btn_submit).performClick();
        return freetel;
    }

    /**
     * Polls up to 500 times with 25 ms sleeps, about 12.5 seconds in all, and idles the main
     * looper after each sleep so that posted work runs; the last check fails the test with "timed
     * out" if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
