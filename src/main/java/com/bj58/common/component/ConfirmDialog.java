/*
 * Dialog subclass that only passes its context and theme resource up to Dialog;
 * ConfirmDialogBuilder fills in its content.
 */
package com.bj58.common.component;

import android.app.Dialog;
import android.content.Context;

/**
 * 提示类弹出框
 * @class ConfirmDialog
 */
public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

}
