package com.prinera.android.data.cache;

/** Another name of the user's file store; com.prinera.android.data.file.UserInfoStore does the work. */
public class UserCache extends com.prinera.android.data.file.UserInfoStore {

	public UserCache(String userId) {
		super(userId);
	}
}
