package com.prinera.android.model.bean;

import org.json.JSONObject;

/** The server's latest version under the name the settings screen uses; data.model.UpdateInfo holds it. */
public class UpdateInfo extends com.prinera.android.data.model.UpdateInfo {

	public static UpdateInfo fromJson(JSONObject json) {
		UpdateInfo info = new UpdateInfo();
		// read returns the parent type, so this instance is returned instead.
		info.read(json);
		return info;
	}
}
