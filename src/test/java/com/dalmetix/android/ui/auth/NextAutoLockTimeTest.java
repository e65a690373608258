package com.dalmetix.android.ui.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NextAutoLockTimeTest {

    @Test
    public void locksOnlyOnceTheScheduledTimeHasPassed() {
        NextAutoLockTime lock = NextAutoLockTime.INSTANCE;
        // NextAutoLockTime.INSTANCE is a singleton, so a lock time left by another test would
        // change the first check.
        lock.clear();
        assertFalse(lock.isTimeToLock());
        // Robolectric's clock is read for both times so they match the clock the check uses.
        lock.set(ShadowSystem.currentTimeMillis() + 60_000);
        assertFalse(lock.isTimeToLock());
        lock.set(ShadowSystem.currentTimeMillis() - 1);
        assertTrue(lock.isTimeToLock());
        // Cleared again so no lock time reaches later tests.
        lock.clear();
    }
}
