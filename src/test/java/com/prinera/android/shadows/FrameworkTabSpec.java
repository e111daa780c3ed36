package com.prinera.android.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets the framework's own TabHost.TabSpec run, its indicators and contents with it (see FrameworkTabHost). */
@Implements(TabHost.TabSpec.class)
public class FrameworkTabSpec {
}
