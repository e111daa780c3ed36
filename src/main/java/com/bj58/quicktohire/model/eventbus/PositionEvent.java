package com.bj58.quicktohire.model.eventbus;

/**
 * Event carrying a position index; the field is public and set only by the constructor.
 */
public class PositionEvent {
    public int position;
    public PositionEvent(int position) {
        this.position=position;
    }
}
