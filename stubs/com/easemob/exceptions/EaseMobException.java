/*
 * Stand-in for the EaseMob chat SDK 2.x class com.easemob.exceptions.EaseMobException: a failed
 * chat call with its error code.
 */
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    private int errorCode = -1;

    public EaseMobException(String message) {
        super(message);
    }

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
