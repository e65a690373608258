/*
 * Exception for an empty database password, built as a DataException whose log() override always
 * returns false.
 */
package com.dalmetix.android.database.exception;

import com.dalmetix.android.database.DataException;

public class EmptyDbPasswordException extends DataException {
    public EmptyDbPasswordException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public boolean log() {
        return false;
    }
}
