package com.prinera.android.data.cache;

/** Another name of the user's file store; com.prinera.android.data.file.UserInfoStore does the work. */
public class UserInfoCache extends com.prinera.android.data.file.UserInfoStore {

	public UserInfoCache(String userId) {
		super(userId);
	}
}
