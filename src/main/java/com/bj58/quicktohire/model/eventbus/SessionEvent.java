package com.bj58.quicktohire.model.eventbus;

/**
 * Event carrying a timestamp; the field is private with no getter.
 */
public class SessionEvent {
    private long timestamp;

    public SessionEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
