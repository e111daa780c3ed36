/*
 * Builds a loading indicator, a dark box with a spinner and 加载中..., as either a popup window or a
 * dialog. Both start from the same view builder. Nothing here shows or dismisses them; the caller
 * does both.
 */
package com.prinera.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblalor.lib.core.util.DensityUtils;

/** The "loading" indicators shown while a request runs; the caller shows and dismisses them. */
public class PopupFactory {

	public static PopupWindow createLoadingPopup(Activity activity) {
		// The final false makes the popup not focusable, so keys and back presses go to the window
		// behind it.
		PopupWindow popup = new PopupWindow(loadingView(activity), ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// The transparent background leaves only the dark box visible.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(false);
		return popup;
	}

	public static PopupWindow createPopup(Activity activity) {
		// Another name for createLoadingPopup.
		return createLoadingPopup(activity);
	}

	public static Dialog createLoadingDialog(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(loadingView(activity));
		// Not cancelable, so back does not close it; only a dismiss call from the caller does.
		dialog.setCancelable(false);
		// getWindow can return null, hence the check before setting the background.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		return dialog;
	}

	private static View loadingView(Activity activity) {
		LinearLayout box = new LinearLayout(activity);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		int pad = DensityUtils.dp(16);
		box.setPadding(pad, pad, pad, pad);
		// Black at CC alpha, so the screen behind shows through faintly.
		box.setBackgroundColor(0xCC000000);
		box.addView(new ProgressBar(activity));
		TextView text = new TextView(activity);
		text.setText("加载中...");
		text.setTextColor(Color.WHITE);
		box.addView(text);
		return box;
	}
}
