/*
 * On the update now button, opens MarketActivity through ActivityNavigator with the new version's
 * download address.
 */
package com.prinera.android.ui.activity;

import android.content.DialogInterface;

import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.model.bean.UpdateInfo;

/**
 * Opens the market page for the new version's download.
 */
final class UpdateNowListener implements DialogInterface.OnClickListener {
	private final SettingActivity activity;
	private final UpdateInfo updateInfo;

	UpdateNowListener(SettingActivity activity, UpdateInfo updateInfo) {
		this.activity = activity;
		this.updateInfo = updateInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// createParams puts the address under "url". MarketActivity reads that address only when
		// no market app opens.
		ActivityNavigator.navigate(activity, MarketActivity.TAG_NAME, MarketActivity.createParams(updateInfo.getDownloadUrl()));
	}
}
