/*
 * Announces an incoming message. When no chat screen is registered it posts a status bar
 * notification, and in every case it plays the default notification sound. The activity list is
 * the one ChatHelper.init hands over through setActivities, so later pushes and pops in ChatHelper
 * change what notifyNewMessage sees.
 */
package com.bj58.chat.group.model;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.prinera.android.R;

import java.util.Collections;
import java.util.List;

/**
 * Tells the user about new chat messages: a sound while a chat screen is visible, otherwise a
 * status bar notification that opens the app.
 */
public class ChatNotifier {

    /**
     * One fixed id is used for every notification, so a newer message replaces the previous one
     * instead of stacking. It is also the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 341;

    private final Context context;

    /**
     * Empty until setActivities is called, so before init every message gets a status bar
     * notification.
     */
    private List<Activity> activities = Collections.emptyList();

    ChatNotifier(Context context) {
        this.context = context;
    }

    void setActivities(List<Activity> activities) {
        this.activities = activities;
    }

    public void notifyNewMessage(EMMessage message) {
        if (activities.isEmpty()) {
            sendNotification(message);
        }
        playNotification(message);
    }

    public void playNotification(EMMessage message) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone returns null when no sound can be resolved, and then nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    private void sendNotification(EMMessage message) {
        String text = message.getFrom();
        // A text body shows its content; any other body falls back to the sender's name.
        if (message.getBody() instanceof TextMessageBody) {
            text = ((TextMessageBody) message.getBody()).getMessage();
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true);
        // Without a launch intent for this package, the notification is posted with no tap action.
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFY_ID, builder.build());
    }
}
