package com.dalmetix.android.log.logentries;

/** A non-fatal problem, logged as an exception. */
public class Warning extends Exception {
    public Warning(String message) {
        super(message);
    }
}
