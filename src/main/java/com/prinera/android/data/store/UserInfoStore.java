package com.prinera.android.data.store;

/** Another name of the user's file store; com.prinera.android.data.file.UserInfoStore does the work. */
public class UserInfoStore extends com.prinera.android.data.file.UserInfoStore {

	/**
	 * Only passes the user id on; all behaviour is the parent's.
	 */
	public UserInfoStore(String userId) {
		super(userId);
	}
}
