package com.bj58.quicktohire.model.eventbus;

/**
 * Marker event with no fields; only its type matters to subscribers.
 */
public class RefreshEvent {

}
