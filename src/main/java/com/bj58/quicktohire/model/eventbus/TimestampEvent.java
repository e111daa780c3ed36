package com.bj58.quicktohire.model.eventbus;

/**
 * Event carrying a millisecond timestamp; the field is private with no getter.
 */
public class TimestampEvent {
    private long timestamp;

    public TimestampEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
