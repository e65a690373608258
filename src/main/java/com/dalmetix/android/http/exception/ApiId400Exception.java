/*
 * Signals a server error with a fixed localized message taken from the ServerErrorLoginMessage
 * string resource of the given Context; its log() returns false, while ServerException's returns
 * true.
 */
package com.dalmetix.android.http.exception;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.R;

@StabilityInferred(parameters = 1)
public final class ApiId400Exception extends ServerException {
    public static final int $stable = 0;

    public ApiId400Exception(Context context) {
        super(context.getString(R.string.ServerErrorLoginMessage));
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
