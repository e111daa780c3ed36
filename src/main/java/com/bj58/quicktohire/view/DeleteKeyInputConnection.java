/*
 * Wraps an input connection so a backspace can go to the edit text's OnDeletePressedListener
 * instead of editing the text. Soft keyboards that delete one character through
 * deleteSurroundingText are turned into DEL key events so they pass through the same check.
 */
package com.bj58.quicktohire.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DeleteKeyInputConnection extends InputConnectionWrapper {

    final ImeDelBugFixedEditText editText;

    public DeleteKeyInputConnection(ImeDelBugFixedEditText editText, InputConnection target,
                                    boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        boolean result;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && this.editText.onDeletePressedListener != null) { // 退格键被按下了，并且已经启用了自定义键盘输入捕获功能
            this.editText.onDeletePressedListener.onDeletePressed(); // 触发自定义键盘输入捕获中，退格键被按下的事件
            // Returning true without calling super consumes the key, so the text is not changed;
            // the matching key-up still reaches the target.
            result = true;
        } else { // 未启用自定义键盘输入获取功能，按原系统方式工作
            result = super.sendKeyEvent(event);
        }

        return result;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        boolean result = true;
        // Only a single character before the cursor becomes key events; a call like (2, 0) goes
        // straight to the target. The && skips the key-up when the key-down fails.
        if (beforeLength == 1 && afterLength == 0) {
            result = this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL))
                    && this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_DEL));
        } else {
            result = super.deleteSurroundingText(beforeLength, afterLength);
        }
        return result;
    }

}
