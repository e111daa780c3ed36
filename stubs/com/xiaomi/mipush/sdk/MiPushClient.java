// Stand-in for the Xiaomi push SDK's MiPushClient (no Maven artifact). A push service is a vendor
// service: this one keeps the registration and alias in process and hands messages given to
// deliver() to the app's PushMessageReceivers as broadcasts.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class MiPushClient {

    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    private static String appId;
    private static String regId;
    private static String alias;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null || !appId.equals(MiPushClient.appId)) {
            MiPushClient.appId = appId;
            regId = UUID.randomUUID().toString();
        }
        Logger.log("registerPush " + appId);
        deliver(context, new MiPushCommandMessage(COMMAND_REGISTER, Arrays.asList(regId), 0L));
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        MiPushClient.alias = alias;
        Logger.log("setAlias " + alias);
        ArrayList<String> arguments = new ArrayList<String>();
        arguments.add(alias);
        deliver(context, new MiPushCommandMessage(COMMAND_SET_ALIAS, arguments, regId == null ? 1L : 0L));
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static synchronized String getAlias(Context context) {
        return alias;
    }

    /** Hands a pushed message to the app's receivers, as the push service would. */
    public static void deliver(Context context, MiPushMessage message) {
        Intent intent = new Intent(message.isArrived() ? ACTION_MESSAGE_ARRIVED : ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        message.putInto(intent);
        context.sendBroadcast(intent);
    }

    /** Hands the result of a command to the app's receivers. */
    public static void deliver(Context context, MiPushCommandMessage command) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        command.putInto(intent);
        context.sendBroadcast(intent);
    }
}
