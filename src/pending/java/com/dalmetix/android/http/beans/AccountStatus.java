package com.dalmetix.android.http.beans;

/** Where an account stands on the server (the account check's "status", sent by name). */
public enum AccountStatus {
    NOT_EXISTS,
    INCOMPLETE,
    COMPLETE
}
