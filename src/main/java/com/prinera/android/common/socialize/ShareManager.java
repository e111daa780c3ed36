package com.prinera.android.common.socialize;

/** The one share manager of the app; the share callback screens ask for it. */
public class ShareManager {

	/**
	 * Created when the class loads; getInstance always returns this one object.
	 */
	private static final ShareManager instance = new ShareManager();

	public static ShareManager getInstance() {
		return instance;
	}
}
