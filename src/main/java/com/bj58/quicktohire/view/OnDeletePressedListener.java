/*
 * Callback for a backspace that has been intercepted from the keyboard.
 */
package com.bj58.quicktohire.view;

public interface OnDeletePressedListener {

    public void onDeletePressed(); // 当退格删除键被按下时，触发此事件。可用于用户捕获退格键，然后自行处理键盘输入。

}
