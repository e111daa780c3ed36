package com.prinera.android.ui.activity;

import android.content.DialogInterface;

import com.prinera.android.core.event.LogoutEvent;

import de.greenrobot.event.EventBus;

/**
 * Confirming the logout signs out. Signing out is local (no server call), so it succeeds at once;
 * the screen's SuccessEvent handler clears the session and closes the screen.
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private final SettingActivity activity;

	LogoutConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The popup goes up before the post, so the SuccessEvent handler must be the one to take
		// it down or close the screen.
		SettingActivity.showLoadingPopup(activity);
		// Posted straight away with no request. If no subscriber is registered, the popup stays
		// up.
		EventBus.getDefault().post(new LogoutEvent.SuccessEvent());
	}
}
