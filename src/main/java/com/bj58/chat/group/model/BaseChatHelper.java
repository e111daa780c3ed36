package com.bj58.chat.group.model;

import android.content.Context;

/**
 * Holds the chat component's context and its notifier; the last helper created is the instance.
 */
public class BaseChatHelper {

    private static BaseChatHelper instance;

    protected Context appContext;

    private ChatNotifier notifier;

    public BaseChatHelper() {
        // Each new helper replaces the instance, even before init; getInstance is null until one
        // is built.
        instance = this;
    }

    public static BaseChatHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the helper holds no activity; getNotifier is null
        // until this runs.
        appContext = context.getApplicationContext();
        notifier = new ChatNotifier(appContext);
    }

    public ChatNotifier getNotifier() {
        return notifier;
    }
}
