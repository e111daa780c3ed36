package com.prinera.android.ui.toast;

/** Another name of ToastUtils. */
public class ToastUtil extends ToastUtils {
}
