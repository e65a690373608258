/*
 * Keeps the id, code and details of the parsed error through ApiErrorException but returns false
 * from log(), where its parent chain returns true.
 */
package com.dalmetix.android.http.exception;

import com.dalmetix.android.http.beans.ErrorJson;

public class ApiId616Exception extends ApiErrorException {
    public ApiId616Exception(ErrorJson json) {
        super(json);
    }

    @Override // com.dalmetix.android.http.exception.ServerException, com.dalmetix.android.exception.BaseException
    public boolean log() {
        return false;
    }
}
