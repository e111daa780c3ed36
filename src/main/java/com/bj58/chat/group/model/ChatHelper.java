/*
 * Extends the base helper's init to seed the contacts map and to share its activity list with the
 * notifier, so notifications follow which chat screens are pushed.
 */
package com.bj58.chat.group.model;

import android.app.Activity;
import android.content.Context;

import com.bj58.chat.group.domin.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat helper: keeps the visible chat screens and the contact list, whose
 * "item_new_friends" entry counts unread invitations.
 */
public class ChatHelper extends BaseChatHelper {

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    private final List<Activity> activities = new ArrayList<Activity>();

    private final Map<String, User> contactList = new HashMap<String, User>();

    @Override
    public void init(Context context) {
        super.init(context);
        // Seeds the contact whose unread count stands for new invitations; calling init again
        // replaces it with a fresh zero-count User.
        contactList.put(NEW_FRIENDS_USERNAME, new User(NEW_FRIENDS_USERNAME));
        getNotifier().setActivities(activities);
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            // The newest screen goes first, and an activity that was already pushed is not added
            // twice.
            activities.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public Map<String, User> getContactList() {
        return contactList;
    }
}
