package com.bj58.quicktohire.model.eventbus;

/**
 * Event carrying a count that is set after construction; it defaults to 0 when never set.
 */
public class CountEvent {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
