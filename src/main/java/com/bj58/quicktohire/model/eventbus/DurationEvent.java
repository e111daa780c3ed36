package com.bj58.quicktohire.model.eventbus;

/**
 * Event carrying a duration as a long; the field is private with no getter.
 */
public class DurationEvent {
    private long duration;

    public DurationEvent(long duration) {
        this.duration = duration;
    }
}
