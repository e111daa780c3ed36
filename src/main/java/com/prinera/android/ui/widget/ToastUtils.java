package com.prinera.android.ui.widget;

/** Another name of com.prinera.android.ui.toast.ToastUtils, which does the work. */
public class ToastUtils extends com.prinera.android.ui.toast.ToastUtils {
}
