/*
 * Signals a missing account, using the AccountDoesNotExists string resource from the given Context
 * as its message, and returns false from log().
 */
package com.dalmetix.android.http.exception;

import android.content.Context;

import com.dalmetix.android.R;

public class ApiId412Exception extends ServerException {
    public ApiId412Exception(Context context) {
        super(context.getString(R.string.AccountDoesNotExists));
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
