package com.bj58.quicktohire.model.eventbus;

/**
 * Event carrying a time value; the field is private with no getter.
 */
public class UpdateTimeEvent {
    private long time;

    public UpdateTimeEvent(long time) {
        this.time = time;
    }
}
