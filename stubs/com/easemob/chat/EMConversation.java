/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMConversation: the messages one
 * user has with a peer or a group. All stored messages stand for the SDK's database; the loaded
 * ones (the newest, a page per sign-in plus what arrives or is paged in) are what getAllMessages
 * shows. Received messages count as unread until read through getMessage or a reset.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private EMConversationType type;
    private final List<EMMessage> stored = new ArrayList<EMMessage>();
    private final List<EMMessage> loaded = new ArrayList<EMMessage>();

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : stored) {
            message.unread = false;
        }
    }

    public synchronized int getMsgCount() {
        return loaded.size();
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public List<EMMessage> getAllMessages() {
        return loaded;
    }

    public synchronized EMMessage getLastMessage() {
        return loaded.isEmpty() ? null : loaded.get(loaded.size() - 1);
    }

    /** Returns the loaded message at the position and marks it read. */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = loaded.get(position);
        message.unread = false;
        return message;
    }

    /** Stores the message unless one with its id is stored already. */
    public synchronized void addMessage(EMMessage message) {
        if (find(message.getMsgId()) >= 0) {
            return;
        }
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            type = EMConversationType.GroupChat;
        }
        stored.add(message);
        loaded.add(message);
    }

    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return loadMore(startMsgId, pageSize);
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMore(startMsgId, pageSize);
    }

    /** Loads up to pageSize stored messages older than startMsgId in front of the loaded ones. */
    private synchronized List<EMMessage> loadMore(String startMsgId, int pageSize) {
        int end = find(startMsgId);
        List<EMMessage> page = new ArrayList<EMMessage>();
        if (end < 0) {
            return page;
        }
        page.addAll(stored.subList(Math.max(0, end - pageSize), end));
        page.removeAll(loaded);
        loaded.addAll(0, page);
        return page;
    }

    /** A new sign-in starts from the newest page of stored messages. */
    synchronized void reload(int pageSize) {
        loaded.clear();
        loaded.addAll(stored.subList(Math.max(0, stored.size() - pageSize), stored.size()));
    }

    private int find(String msgId) {
        for (int i = 0; i < stored.size(); i++) {
            if (stored.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
