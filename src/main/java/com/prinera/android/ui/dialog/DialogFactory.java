/*
 * Wraps AlertDialog.Builder in a fluent builder whose setters return this and whose create hands
 * back the platform dialog. Buttons take either kind of listener; a View listener is adapted so it
 * gets the clicked button. The style value is only stored and returned.
 */
package com.prinera.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's confirm dialogs: a title, a message and up to two buttons. Button listeners may be
 * DialogInterface or View listeners; the dialog closes after either runs.
 */
public class DialogFactory {

	public static class AlertDialogBuilder {

		private final AlertDialog.Builder builder;
		/**
		 * Read only by getStyle; create does not use it.
		 */
		private int style = 2;

		public AlertDialogBuilder(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public AlertDialogBuilder setStyle(int style) {
			this.style = style;
			return this;
		}

		public AlertDialogBuilder setType(int type) {
			// Another name for setStyle; both set the same field.
			return setStyle(type);
		}

		public int getStyle() {
			return style;
		}

		public AlertDialogBuilder setTitle(String title) {
			builder.setTitle(title);
			return this;
		}

		public AlertDialogBuilder setMessage(String message) {
			builder.setMessage(message);
			return this;
		}

		public AlertDialogBuilder setCancelable(boolean cancelable) {
			builder.setCancelable(cancelable);
			return this;
		}

		public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
			return this;
		}

		public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
			builder.setPositiveButton(text, wrap(listener));
			return this;
		}

		public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
			builder.setNegativeButton(text, wrap(listener));
			return this;
		}

		public Dialog create() {
			return builder.create();
		}

		/**
		 * Adapts a View listener by passing it the AlertDialog's button for the clicked slot; a
		 * null listener makes the button only close the dialog.
		 */
		private static DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
			return new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onClick(((AlertDialog) dialog).getButton(which));
					}
				}
			};
		}
	}

	/**
	 * Same builder under another name, with nothing added.
	 */
	public static class Builder extends AlertDialogBuilder {

		public Builder(Context context) {
			super(context);
		}
	}
}
