package com.prinera.android.ui.dialog;

/** Another name of the loading-indicator factory; com.prinera.android.ui.dialog.PopupFactory does the work. */
public class LoadingHelper extends com.prinera.android.ui.dialog.PopupFactory {
}
