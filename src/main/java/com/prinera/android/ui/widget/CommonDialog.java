package com.prinera.android.ui.widget;

import com.prinera.android.ui.dialog.DialogFactory;

/** Holds another name of the confirm-dialog builder; DialogFactory.AlertDialogBuilder does the work. */
public class CommonDialog {

	/**
	 * Subclass only so callers can use this name; it adds nothing to the parent builder.
	 */
	public static class AlertDialogBuilder extends DialogFactory.AlertDialogBuilder {

		public AlertDialogBuilder(android.content.Context context) {
			super(context);
		}
	}
}
