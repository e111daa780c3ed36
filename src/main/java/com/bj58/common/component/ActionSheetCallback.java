/*
 * Callback interface that reports a fragment's selected state and its position as two separate
 * notifications.
 */
package com.bj58.common.component;

import android.support.v4.app.Fragment;

/**
 * Fragment 位置与选中状态的回调
 */
public interface ActionSheetCallback {
	void onFragmentSelected(Fragment fragment, boolean isSelected);
	void onFragmentPosition(Fragment fragment, int position);
}
