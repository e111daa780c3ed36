/*
 * Callback pair reporting each character typed and each character deleted.
 */
package com.bj58.quicktohire.view;

/**
 * 字符输入的监听器。使用这个接口。不仅可以捕获字符输入输入，还可以捕获退格事件
 */
public interface CharInputListener {

    public void onCharAdded(char c);

    public void onCharRemoved(char c);

}
