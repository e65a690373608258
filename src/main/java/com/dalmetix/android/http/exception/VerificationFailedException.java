/*
 * Takes its message from the VerificationFailed string, read through the Context's Resources, and
 * returns false from log() rather than ServerException's true.
 */
package com.dalmetix.android.http.exception;

import android.content.Context;

import com.dalmetix.android.R;

public class VerificationFailedException extends ServerException {
    public VerificationFailedException(Context context) {
        super(context.getResources().getString(R.string.VerificationFailed));
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
