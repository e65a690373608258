package com.dalmetix.android.sync.exception;

import com.dalmetix.android.http.exception.ServerException;

/**
 * A ServerException with the fixed message "401 Exception". Its log() override returns false.
 */
public class Api401Exception extends ServerException {
    public Api401Exception() {
        super("401 Exception");
    }

    @Override
    public boolean log() {
        return false;
    }
}
