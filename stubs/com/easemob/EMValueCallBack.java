/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.EMValueCallBack: the result of an
 * asynchronous call that returns a value.
 */
package com.easemob;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int code, String message);
}
