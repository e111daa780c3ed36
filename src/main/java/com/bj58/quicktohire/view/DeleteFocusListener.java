/*
 * Keeps the edit text's focused flag in step with focus and shows its clear icon only while it is
 * focused and holds at least one character.
 */
package com.bj58.quicktohire.view;

import android.view.View;

class DeleteFocusListener implements View.OnFocusChangeListener {

    final DeletableEditText editText;

    DeleteFocusListener(DeletableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.editText.focused = hasFocus;
        if (this.editText.focused) {
            this.editText.setClearDrawableVisible(!(this.editText.getText().toString().length() < 1));
        } else {
            this.editText.setClearDrawableVisible(false);
        }

    }

}
