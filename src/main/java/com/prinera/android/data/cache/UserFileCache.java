package com.prinera.android.data.cache;

/** Another name of the user's file store; com.prinera.android.data.file.UserInfoStore does the work. */
public class UserFileCache extends com.prinera.android.data.file.UserInfoStore {

	public UserFileCache(String userId) {
		super(userId);
	}
}
