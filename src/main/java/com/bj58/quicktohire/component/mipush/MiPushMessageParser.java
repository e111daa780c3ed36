package com.bj58.quicktohire.component.mipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bj58.quicktohire.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Reads the app's push messages: their content is a JSON MiPushMessageBean
 * ({"typeId":100,"title":"..","content":"..","processId":1,"jobId":2}).
 */
public class MiPushMessageParser {

    /** The message's bean, or null when its content is not such JSON. */
    public static MiPushMessageBean parseMessage(MiPushMessage message) {
        // A missing message or empty content gives null without calling Gson.
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            return null;
        }
        try {
            return new Gson().fromJson(message.getContent(), MiPushMessageBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Where a tap on a notification of typeId leads: the message tab of the main screen, or
     * nowhere (null) for a message without a type.
     */
    public static Intent buildJumpIntent(Context context, long typeId) {
        // 0, the default of an absent typeId, and negative values lead nowhere.
        if (typeId <= 0) {
            return null;
        }
        // Every positive typeId leads to the same screen.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("chat", "chat");
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP finishes the activities above a
        // MainActivity already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
