/*
 * Reports a lost connection from three sources: a Context supplying the NoInternetConnection
 * string, a message with cause as used by ServerException.create for IOException causes, or a bare
 * IOException. Its log() returns false.
 */
package com.dalmetix.android.http.exception;

import android.content.Context;

import com.dalmetix.android.R;

import java.io.IOException;

public class NoConnectionException extends ServerException {
    public NoConnectionException(Context context) {
        super(context.getString(R.string.NoInternetConnection));
    }

    public NoConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoConnectionException(IOException cause) {
        super(cause);
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
