/*
 * A bus event with no fields; its type alone is the signal.
 */
package com.prinera.android.logic.event.salary;

public class ClearSalaryEvent {
}
