package com.dalmetix.android.exception;

/**
 * Base of the app's checked exceptions. Each subclass says through log() whether the error is
 * worth reporting when it ends a sync or a task.
 */
public abstract class BaseException extends Exception {

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public BaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }

    public abstract boolean log();
}
