/*
 * A contact keyed by a username fixed at construction, with a mutable unread counter that starts
 * at zero.
 */
package com.bj58.chat.group.domin;

/**
 * A chat contact with its count of unread messages.
 */
public class User {

    private String username;
    private int unreadMsgCount;

    public User(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }
}
