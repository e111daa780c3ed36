package com.prinera.android.data.model;

import org.json.JSONObject;

/** A newer version offered by the server; forceUpdate "1" means the old version may not go on. */
public class UpdateInfo {

	public String versionName;
	private String forceUpdate;
	private String description;
	private String downloadUrl;

	public static UpdateInfo fromJson(JSONObject json) {
		UpdateInfo info = new UpdateInfo();
		info.versionName = json.optString("versionName");
		info.forceUpdate = json.optString("forceUpdate", "0");
		info.description = json.optString("description");
		info.downloadUrl = json.optString("downloadUrl");
		return info;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
}
