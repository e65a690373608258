/*
 * Needs no arguments because it reads the PleaseEnterCorrect6DigitCode string through
 * AppComponentHolder.getAppContext(), so that holder must already return a context when this is
 * constructed; log() returns false.
 */
package com.dalmetix.android.http.exception;

import com.dalmetix.android.R;

import unnamed.AppComponentHolder;

public class PleaseEnterCorrect6DigitCodeException extends ServerException {
    public PleaseEnterCorrect6DigitCodeException() {
        super(AppComponentHolder.getAppContext().getString(R.string.PleaseEnterCorrect6DigitCode));
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
