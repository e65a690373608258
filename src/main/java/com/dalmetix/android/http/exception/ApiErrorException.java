/*
 * Turns a parsed server error into an exception whose message is the error's info text, while
 * keeping its numeric id and code and its details for callers. It leaves log() to ServerException,
 * which returns true.
 */
package com.dalmetix.android.http.exception;

import com.dalmetix.android.http.beans.ErrorJson;

public class ApiErrorException extends ServerException {
    private final int id;
    private final int code;
    private final String details;

    public ApiErrorException(ErrorJson json) {
        super(json.getInfo());
        id = json.getId();
        code = json.getCode();
        details = json.getDetails();
    }

    public int getCode() {
        return this.code;
    }

    public String getDetails() {
        return this.details;
    }

    public int getId() {
        return this.id;
    }
}
