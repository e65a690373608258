package com.dalmetix.android.ui.auth.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.BaseActivity;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.NextAutoLockTime;

import unnamed.ConfigurationRepository;
import unnamed.Logger2;

/**
 * The base of the app's screens: when the app comes back to the front after the auto-lock time
 * chosen in the settings, the vault is locked and the sign-in screen opens in unlock mode.
 */
public abstract class AutoLockActivity extends BaseActivity {
    /** The auto-lock times of the settings (codes 0 to 5), in milliseconds. */
    private static final long[] AUTO_LOCK_MILLIS = {30_000L, 60_000L, 120_000L, 180_000L, 300_000L, 600_000L};

    /** Screens of the app that are started; at 0 the app has left the front. */
    private static int startedCount;

    @Override
    protected void onStart() {
        super.onStart();
        if (startedCount++ == 0 && NextAutoLockTime.INSTANCE.isTimeToLock()) {
            NextAutoLockTime.INSTANCE.clear();
            if (isSignedIn() && !(this instanceof SignInActivity)) {
                lock();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--startedCount == 0 && isSignedIn()) {
            NextAutoLockTime.INSTANCE.set(System.currentTimeMillis() + getAutoLockDelay());
        }
    }

    /** Called by the back handling when nothing else took the back press. */
    public void onBackFallback() {
        finish();
    }

    /**
     * Sets the screen's action bar up: the layout's toolbar (in_tb_toolbar), when it has one and
     * the window brings none, becomes the action bar; the up arrow is shown.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.in_tb_toolbar);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        showHomeAsUp();
    }

    /** Locks the vault: the sign-in screen opens on top in unlock mode. */
    public void lock() {
        Intent intent = new Intent(this, SignInActivity.class);
        intent.putExtra("EXTRA_UNLOCK", true);
        startActivity(intent);
    }

    private static boolean isSignedIn() {
        String key = MemoryStore.INSTANCE.DATABASE_KEY;
        return key != null && !key.isEmpty();
    }

    private long getAutoLockDelay() {
        int code = 3;
        try {
            code = new ConfigurationRepository(DatabaseHelperNonSecure.getInstance(this))
                    .getAutoLockTimeout(MemoryStore.INSTANCE.EMAIL);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return AUTO_LOCK_MILLIS[Math.max(0, Math.min(code, AUTO_LOCK_MILLIS.length - 1))];
    }
}
