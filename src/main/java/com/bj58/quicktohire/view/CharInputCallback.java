package com.bj58.quicktohire.view;

/**
 * 字符输入的监听器。使用这个接口。不仅可以捕获字符输入输入，还可以捕获退格事件
 */
public interface CharInputCallback {

    /**
     * 输入字符时触发。
     *
     * @param c 输入的字符
     */
    public void onCharAdded(char c);

    /**
     * 删除字符时触发。
     *
     * @param c 删除的字符
     */
    public void onCharRemoved(char c);

}
