/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.bj58.common.component;

public interface MarkerInterface {
}
