package com.prinera.android.common.util;

/** Another name of the page router; ActivityNavigator does the work. */
public class PageRouter extends ActivityNavigator {
}
