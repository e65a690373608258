package com.dalmetix.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.sync.SyncService;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.SecureDatabaseHelper;
import unnamed.Store;

/** Log out from the drawer ends the session: the sign-in screen asks for the master password, the PIN no longer unlocks. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutJobTest {
    @Test
    public void logOutFromTheDrawerEndsTheSession() throws Exception {
        Device device = SignUpJobTest.signUp("lea@mail.example", "Lea-Secret-2031");
        device.tap("Yes").tap("Not now").tap("1").tap("2").tap("3").tap("4").tap("Set pin").tap("Close").tap("No");
        assertEquals(MainActivity.class, device.activity().getClass());

        device.show("j14-main").tap("Menu").show("j14-drawer").tap("Log out").show("j14-out");
        // a V6 sync's service is up as the user taps (that flow posts no SyncFinishedEvent): the logout's own sync still runs
        SyncService.running = true;
        device.tap("Sync, then log out");
        device.waitFor(SignInActivity.class).show("j14-signin");
        assertEquals(SignInActivity.class, device.activity().getClass());
        assertTrue(device.texts().contains("(Password)"));
        assertNull(((Store) AppComponentProvider.get().secureDataStoreProvider.get()).get("lea@mail.example"));
        assertNull(MemoryStore.INSTANCE.DATABASE_KEY);
        assertFalse(SecureDatabaseHelper.isInstanceOpen());
    }
}
