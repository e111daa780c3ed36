/*
 * Static helpers that show a message as a short Android toast; showToast is another name for show.
 */
package com.prinera.android.ui.toast;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class ToastUtils {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String message) {
		show(context, message);
	}
}
