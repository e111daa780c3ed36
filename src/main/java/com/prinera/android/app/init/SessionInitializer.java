/*
 * Restores the signed-in user at startup from the saved user id and token into the static
 * UserSession fields.
 */
package com.prinera.android.app.init;

import com.prinera.android.JobApplication;
import com.prinera.android.common.user.UserSession;
import com.prinera.android.user.UserHelper;

public class SessionInitializer {

	/** Restores the signed-in user from prefs "current_data" (user_id, token). */
	public static void init() {
		String userId = UserHelper.getUserId(JobApplication.getInstance());
		String token = UserHelper.getToken(JobApplication.getInstance());
		// An id kept without a token counts as signed out, so both userId and currentUser end up
		// empty or null.
		UserSession.userId = token.length() > 0 ? userId : "";
		UserSession.currentUser = UserSession.userId.length() > 0 ? UserSession.userId : null;
	}
}
