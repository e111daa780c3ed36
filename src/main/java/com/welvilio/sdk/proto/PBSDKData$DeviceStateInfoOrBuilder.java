/*
 * Declares read access to a device state record, with a getter and a presence check for each of
 * its nine values, and no setters.
 */
package com.welvilio.sdk.proto;

import i.cv;

public abstract interface PBSDKData$DeviceStateInfoOrBuilder extends cv {

	public abstract PBSDKData$AccessMode getAccessMode();
	
	public abstract float getAppCpu();

	public abstract float getAppMemory();

	public abstract double getGpsLatitude();

	public abstract double getGpsLongitude();

	public abstract int getNetType();

	public abstract int getSignal();

	public abstract float getSystemAvailableMemory();

	public abstract float getSystemCpu();

	/**
	 * Each has method reports whether its field was set; in DeviceStateInfo the matching getter
	 * returns the stored or default value either way.
	 */
	public abstract boolean hasAccessMode();

	public abstract boolean hasAppCpu();

	public abstract boolean hasAppMemory();

	public abstract boolean hasGpsLatitude();

	public abstract boolean hasGpsLongitude();

	public abstract boolean hasNetType();

	public abstract boolean hasSignal();

	public abstract boolean hasSystemAvailableMemory();

	public abstract boolean hasSystemCpu();

}
