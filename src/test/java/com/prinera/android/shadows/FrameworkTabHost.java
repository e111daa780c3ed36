package com.prinera.android.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run: Robolectric's default shadow fakes addTab and
 * setCurrentTab, so no first tab is selected and the indicators take no taps.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {
}
