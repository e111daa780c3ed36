package com.prinera.android.ui.dialog.alert;

import com.prinera.android.ui.dialog.DialogFactory;

/** Another name of the confirm-dialog builder; DialogFactory.AlertDialogBuilder does the work. */
public class AlertDialogBuilder extends DialogFactory.AlertDialogBuilder {

	/**
	 * Only passes the context on to DialogFactory.AlertDialogBuilder.
	 */
	public AlertDialogBuilder(android.content.Context context) {
		super(context);
	}
}
