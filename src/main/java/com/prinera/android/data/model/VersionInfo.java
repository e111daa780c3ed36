package com.prinera.android.data.model;

import org.json.JSONObject;

/** The update offer under the name the home screen uses; UpdateInfo holds it. */
public class VersionInfo extends UpdateInfo {

	public static VersionInfo fromJson(JSONObject json) {
		VersionInfo info = new VersionInfo();
		// read returns UpdateInfo, so this VersionInfo instance is returned instead.
		info.read(json);
		return info;
	}
}
