/*
 * Drives MiPushMessageReceiver by handing pass-through messages with JSON content to
 * MiPushClient.deliver, then draining the main looper so the broadcast is handled. Each test then
 * reads notification 99 from the shadowed NotificationManager and unwraps the intent saved in its
 * content PendingIntent. The login token in UserPrefs decides whether that tap intent leads to the
 * process detail or to login. The dismiss and tap broadcasts are checked against the static
 * PUSHNUMBERS counter. MiPushMessageParser is also checked directly for input it cannot use.
 */
package com.bj58.quicktohire.component.mipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bj58.quicktohire.activity.message.NewProcessDetailActivity;
import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.utils.UserPrefs;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A message handed to the push service reaches MiPushMessageReceiver as a broadcast and becomes a
 * notification whose tap leads where the message's type says. NotificationReceiver takes the
 * notice's dismiss and tap broadcasts: the notice goes and the push count is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {

    @Test
    public void processNoticeInTheBackgroundOpensTheProcessDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // A non-empty token makes the user count as signed in; signedOutUserIsSentToLogin uses an
        // empty token to get the opposite case.
        UserPrefs.getInstance(app).setLoginToken("token");
        // An empty running-process list puts the app in the background case that the test name
        // describes.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());

        // typeId 100 carries a processId. The tap intent is expected to pass that id on as a long
        // extra, so 1001 here becomes 1001L at the assertion below.
        MiPushClient.deliver(app, new MiPushMessage(MiPushMessage.PASS_THROUGH, "面试通知",
                "{\"typeId\":100,\"title\":\"面试通知\",\"content\":\"明天面试\",\"processId\":1001,\"jobId\":1001}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent tap = tapOf(app);
        assertEquals(NewProcessDetailActivity.class.getName(), tap.getComponent().getClassName());
        // getLongExtra falls back to 0 when the extra is missing, so a missing processId fails
        // this check.
        assertEquals(1001L, tap.getLongExtra("processId", 0));
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // With an empty token the tap goes to CommonLoginActivity, even though typeId 2 is a
        // normal message type.
        UserPrefs.getInstance(app).setLoginToken("");
        MiPushClient.deliver(app, new MiPushMessage(MiPushMessage.PASS_THROUGH, "新消息",
                "{\"typeId\":2,\"title\":\"新消息\",\"content\":\"有人回复了你\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CommonLoginActivity.class.getName(), tapOf(app).getComponent().getClassName());
    }

    @Test
    public void dismissOrTapBroadcastClearsTheNotice() {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.getInstance(app).setLoginToken("token");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MiPushClient.deliver(app, new MiPushMessage(MiPushMessage.PASS_THROUGH, "新消息",
                "{\"typeId\":2,\"title\":\"新消息\",\"content\":\"有人回复了你\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The notice must exist before the dismiss broadcast; otherwise the null check after the
        // broadcast would pass without proving anything.
        assertNotNull(shadowOf(notifications).getNotification(99));
        // A nonzero starting value makes the reset to 0 visible.
        MiPushMessageReceiver.PUSHNUMBERS = 2;

        // setPackage makes the broadcast explicit to this app's package, so it is delivered to the
        // app's own receiver for the "notification_cancelled" action.
        app.sendBroadcast(new Intent("notification_cancelled").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(99));
        assertEquals(0, MiPushMessageReceiver.PUSHNUMBERS);

        // The counter is set to a nonzero value again so the tap path is shown to reset it on its
        // own, separately from the dismiss path.
        MiPushMessageReceiver.PUSHNUMBERS = 1;
        app.sendBroadcast(new Intent("notification_clicked").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MiPushMessageReceiver.PUSHNUMBERS);
        assertEquals(9008154966576L, shadowOf(app).getNextStartedActivity().getLongExtra("processId", 0));
    }

    @Test
    public void contentThatIsNotAMessageBeanIsDropped() {
        // Content that is plain text rather than a JSON message bean makes parseMessage return
        // null instead of throwing.
        assertNull(MiPushMessageParser.parseMessage(new MiPushMessage(MiPushMessage.PASS_THROUGH, "t", "plain text")));
        // A type id of 0 gives no jump intent.
        assertNull(MiPushMessageParser.buildJumpIntent(RuntimeEnvironment.getApplication(), 0));
    }

    /**
     * Looks up notification id 99 and returns the intent saved inside its content PendingIntent.
     * If no notification with that id was posted, reading contentIntent throws a
     * NullPointerException.
     */
    private static Intent tapOf(Application app) {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(99);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
