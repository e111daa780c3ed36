package com.bj58.quicktohire.model.eventbus;

/**
 * Marker event with no fields.
 */
public class ResumeEvent {
}
