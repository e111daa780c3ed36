package com.prinera.android.common.util;

public class VersionUtil {

	/**
	 * Compares a version name ("5.5.1") with major.minor: negative, zero or positive as it is older,
	 * the same or newer; null when the name is missing or not a version.
	 */
	public static Integer compare(String versionName, int major, int minor) {
		if (versionName == null) {
			return null;
		}
		String[] parts = versionName.trim().split("\\.");
		try {
			int first = Integer.parseInt(parts[0]);
			int second = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
			return first != major ? Integer.compare(first, major) : Integer.compare(second, minor);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
