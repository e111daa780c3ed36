package com.bj58.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.freetel.FreetelActivity;
import com.bj58.quicktohire.activity.message.DialogQuitChatGroupActivity;
import com.bj58.quicktohire.activity.message.SetGroupMessageActivity;
import com.bj58.quicktohire.activity.opportunity.ChatApplyActivity;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * The job's group chat as the app reaches it: join from the job's chat offer, send a text, the
 * group settings with the member count, and quitting, after which the group is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    private static final String PHONE = "13900000059";
    private static final String GROUP = "g1003";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void joinSendSeeMembersThenQuit() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        logIn();
        FilterPrefs.setEmchatGroupId(GROUP);
        FilterPrefs.setEmChatJobId(1003);
        FilterPrefs.setEmChatJobName("前台接待");
        FilterPrefs.setEmChatInterviewTime(System.currentTimeMillis() + 86400000L);

        ChatApplyActivity apply = Robolectric.buildActivity(ChatApplyActivity.class).setup().get();
        apply.findViewById(R.id.dialog_join_chat).performClick();
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(apply).getNextStartedActivity()) != null);
        assertEquals(GroupChatActivity.class.getName(), next[0].getComponent().getClassName());

        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, next[0]).setup().get();
        assertEquals("前台接待", ((TextView) chat.findViewById(R.id.chat_groupname)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("你好");
        chat.findViewById(R.id.btn_send).performClick();
        ListView list = chat.findViewById(R.id.listview);
        EMMessage sent = EMChatManager.getInstance().getConversation(GROUP).getLastMessage();
        await(() -> list.getAdapter().getCount() == 1 && sent.status == EMMessage.Status.SUCCESS);
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());

        chat.findViewById(R.id.chat_group_img).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        SetGroupMessageActivity set = Robolectric.buildActivity(SetGroupMessageActivity.class, settings).setup().get();
        TextView members = set.findViewById(R.id.tv_person_num);
        await(() -> "1人".equals(members.getText().toString()));

        set.findViewById(R.id.btn_quit_group).performClick();
        Intent quit = shadowOf(set).getNextStartedActivity();
        DialogQuitChatGroupActivity dialog = Robolectric.buildActivity(DialogQuitChatGroupActivity.class, quit).setup().get();
        dialog.findViewById(R.id.tv_quit_note).performClick();
        await(dialog::isFinishing);
        await(() -> EMGroupManager.getInstance().getGroup(GROUP) == null);
        assertNull(CommonUtils.findChatGroupByGroupId(GROUP));
    }

    static void logIn() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("860000000000059");
        FreetelActivity freetel = Robolectric.buildActivity(FreetelActivity.class).setup().get();
        ((EditText) freetel.findViewById(R.id.et_phone)).setText(PHONE);
        freetel.findViewById(R.id.btn_request_code).performClick();
        await(() -> Bj58Api.sentCode(PHONE) != null);
        ((EditText) freetel.findViewById(R.id.et_verify_code)).setText(Bj58Api.sentCode(PHONE));
        String before = UserPrefs.getInstance(freetel).getLoginToken();
        freetel.findViewById(R.id.btn_submit).performClick();
        await(() -> !Objects.equals(before, UserPrefs.getInstance(freetel).getLoginToken()));
        assertEquals(View.VISIBLE, freetel.findViewById(R.id.rl_func_content).getVisibility());
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
