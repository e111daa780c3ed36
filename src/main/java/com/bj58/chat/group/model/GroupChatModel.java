package com.bj58.chat.group.model;

import com.bj58.chat.group.GroupChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the group chat screens in front of the user, so a new message for a group that is open
 * need not be notified.
 */
public class GroupChatModel {
    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final GroupChatModel INSTANCE = new GroupChatModel();
    private final List<GroupChatActivity> listeners = new ArrayList<GroupChatActivity>();

    public static GroupChatModel getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized with removeListener; adding an activity twice keeps a single entry.
     */
    public synchronized void addListener(GroupChatActivity activity) {
        if (!listeners.contains(activity)) {
            listeners.add(activity);
        }
    }

    public synchronized void removeListener(GroupChatActivity activity) {
        listeners.remove(activity);
    }
}
