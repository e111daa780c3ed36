/*
 * Handles notification broadcasts. When both context and intent are non-null, it cancels
 * notification 99, and then the action decides how MiPushMessageReceiver.PUSHNUMBERS changes. A
 * null action changes nothing further.
 */
package com.bj58.quicktohire.component.mipush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver
{
    private NotificationManager notificationManager;
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        notificationManager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(intent == null || context == null){
            return;
        }
        notificationManager.cancel(99);
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("notification_cancelled")) {
                MiPushMessageReceiver.PUSHNUMBERS = 0;
            } else if (action.equals("notification_clicked")) {
                // On a click, the incoming intent itself is reused to start an activity with a
                // processId extra. NEW_TASK is needed because a receiver has no activity task.
                MiPushMessageReceiver.PUSHNUMBERS = 0;
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("processId",9008154966576L);
                context.startActivity(intent);
            } else {
                MiPushMessageReceiver.PUSHNUMBERS++;
            }
        }
    }
}
