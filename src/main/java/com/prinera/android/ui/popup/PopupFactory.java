package com.prinera.android.ui.popup;

/** Another name of the loading-indicator factory; com.prinera.android.ui.dialog.PopupFactory does the work. */
public class PopupFactory extends com.prinera.android.ui.dialog.PopupFactory {
}
