package com.prinera.android.common.session;

/** Another name of com.prinera.android.common.user.UserSession, which holds the fields. */
public class UserSession extends com.prinera.android.common.user.UserSession {
}
