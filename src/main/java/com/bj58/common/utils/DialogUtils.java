/*
 * Shows each dialog at once and returns it, so callers keep the Dialog to close later through
 * dismiss. All the loading-style methods lead to one indeterminate ProgressDialog that never
 * closes on an outside touch. The cancelable flag decides whether Back closes it, and showDialog
 * is the same with Back allowed. Of the AlertDialog helpers, only the confirm dialog adds a cancel
 * button and passes OK to the caller's listener.
 */
package com.bj58.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.prinera.android.R;

/**
 * Loading and confirm dialogs shared by the screens.
 */
public class DialogUtils {

    public static Dialog showLoading(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showLoadingDialog(Context context, String message, boolean cancelable) {
        return showLoading(context, message, cancelable);
    }

    public static Dialog showProgress(Context context, String message, boolean cancelable) {
        return showLoading(context, message, cancelable);
    }

    public static Dialog showProgressDialog(Context context, String message, boolean cancelable) {
        return showLoading(context, message, cancelable);
    }

    public static Dialog showDialog(Context context, String message) {
        return showLoading(context, message, true);
    }

    public static void dismiss(Dialog dialog) {
        // Null or already closed dialogs are skipped, so a second call or a call before showing
        // does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }

    public static Dialog showConfirmDialog(Context context, int title, int message,
            DialogInterface.OnClickListener listener) {
        // The cancel button has no listener, so tapping it only closes the dialog.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(R.string.cancel, null).show();
    }

    public static Dialog showApplyTipDialog(Context context, int title, int message, String detail) {
        // The message resource is resolved first and the detail follows after one space; a null
        // detail shows as "null".
        return new AlertDialog.Builder(context).setTitle(title)
                .setMessage(context.getString(message) + " " + detail)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static Dialog showApplyResult(Context context) {
        return new AlertDialog.Builder(context).setMessage(R.string.apply_already)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static Dialog showJoinGroupDialog(Context context) {
        return new AlertDialog.Builder(context).setMessage(R.string.join_in_group)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
