package com.dalmetix.android.http.beans;

/** The state of an account on the server: unknown, created but without keys yet, or complete. */
public enum AccountStatus {
    NOT_EXISTS,
    INCOMPLETE,
    COMPLETE
}
