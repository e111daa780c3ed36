package com.bj58.common.component;

import android.view.View;

/**
 * 弹出框按钮点击回调接口
 */
public interface ItemActionCallback {
	/**
	 * 事件监听
	 */
	void onItemClick(View view, int buttonId);
}
