/*
 * Dialog button handler that opens the system wireless settings from the city screen, whichever
 * button was pressed.
 */
package com.prinera.android.common.city;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's network settings.
 */
final class OpenNetworkSettingListener implements DialogInterface.OnClickListener {
	private final SelectCityActivity activity;

	OpenNetworkSettingListener(SelectCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
