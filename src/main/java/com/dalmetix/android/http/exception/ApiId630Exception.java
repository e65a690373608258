/*
 * Same shape as the other message-only API errors: the text comes from the caller and log()
 * reports false.
 */
package com.dalmetix.android.http.exception;

public class ApiId630Exception extends ServerException {
    public ApiId630Exception(String message) {
        super(message);
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
