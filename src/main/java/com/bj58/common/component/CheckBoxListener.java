/*
 * Receives the dialog's checkbox and its new checked state on each change.
 */
package com.bj58.common.component;

import android.widget.CompoundButton;

public interface CheckBoxListener {
    void onChecked(CompoundButton button, boolean isChecked);
}
