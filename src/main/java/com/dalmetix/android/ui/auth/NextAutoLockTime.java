/*
 * Holds one process-wide auto-lock deadline in epoch milliseconds; zero means no deadline, so
 * isTimeToLock is true only once a nonzero deadline has passed.
 */
package com.dalmetix.android.ui.auth;

public enum NextAutoLockTime {
    INSTANCE;
    private long nextAutoLockTime;

    NextAutoLockTime() {
    }

    public void clear() {
        set(0);
    }

    public long get() {
        return nextAutoLockTime;
    }

    public boolean isTimeToLock() {
        return nextAutoLockTime != 0 && nextAutoLockTime <= System.currentTimeMillis();
    }

    public void set(long nextAutoLockTime) {
        this.nextAutoLockTime = nextAutoLockTime;
    }
}
