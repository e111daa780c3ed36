package com.prinera.android.ui.dialog;

/** Holds another name of the confirm-dialog builder; DialogFactory.AlertDialogBuilder does the work. */
public class CommonDialog {

	/**
	 * Adds nothing of its own. The setters return AlertDialogBuilder, not this type.
	 */
	public static class Builder extends DialogFactory.AlertDialogBuilder {

		public Builder(android.content.Context context) {
			super(context);
		}
	}
}
