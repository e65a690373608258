/*
 * Builds its message from the ServerIsNotAvailable string through
 * AppComponentHolder.getAppContext(), so it can be created without a Context argument; log()
 * returns false.
 */
package com.dalmetix.android.http.exception;

import com.dalmetix.android.R;

import unnamed.AppComponentHolder;

public class ServerNotAvailableException extends ServerException {
    public ServerNotAvailableException() {
        super(AppComponentHolder.getAppContext().getString(R.string.ServerIsNotAvailable));
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
