// Stand-in for the Xiaomi push SDK's PushMessageReceiver: turns a message or command result
// delivered as intent extras (see MiPushClient.deliver) into the matching callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(MiPushCommandMessage.EXTRA_COMMAND)) {
            MiPushCommandMessage command = MiPushCommandMessage.from(intent);
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
            return;
        }
        MiPushMessage message = MiPushMessage.from(intent);
        switch (message.getKind()) {
            case MiPushMessage.ARRIVED:
                onNotificationMessageArrived(context, message);
                break;
            case MiPushMessage.CLICKED:
                onNotificationMessageClicked(context, message);
                break;
            default:
                onReceivePassThroughMessage(context, message);
                break;
        }
        onReceiveMessage(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
