package com.bj58.common.net.bean;

/**
 * One server reply: code 100 means success, data is the payload.
 */
public class ProxyResponse<T> {

    private int code;

    private T data;

    /**
     * Until it is filled, code is 0, which is not the success code 100.
     */
    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
