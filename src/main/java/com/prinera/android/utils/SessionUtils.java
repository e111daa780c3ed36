package com.prinera.android.utils;

import com.prinera.android.user.UserHelper;

/** Another name of UserHelper, which reads the session. */
public class SessionUtils extends UserHelper {
}
