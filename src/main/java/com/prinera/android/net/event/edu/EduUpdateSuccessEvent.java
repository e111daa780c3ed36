/*
 * Holds no fields and only signals that an education entry update succeeded.
 */
package com.prinera.android.net.event.edu;

public class EduUpdateSuccessEvent {
}
