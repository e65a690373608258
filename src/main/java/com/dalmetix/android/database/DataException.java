/*
 * Carries data-layer failures as a BaseException whose log() returns true, built from a message, a
 * message and cause, or a cause alone.
 */
package com.dalmetix.android.database;

import com.dalmetix.android.exception.BaseException;

public class DataException extends BaseException {
    public DataException(String detailMessage) {
        super(detailMessage);
    }

    public DataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public DataException(Throwable throwable) {
        super(throwable);
    }

    @Override
    public boolean log() {
        return true;
    }
}
