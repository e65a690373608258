package com.dalmetix.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** J07: after sign-up the new account answers "stay connected", skips the fingerprint and sets a PIN, then lands on the main screen. */
@RunWith(DeviceRunner.class)
public class QuickUnlockSetupJobTest {
    @Test
    public void stayConnectedThenPinSetupAfterSignUp() throws Exception {
        Device device = SignUpJobTest.signUp("cid@mail.example", "Cid-Secret-2031");
        assertTrue(device.texts().contains("Stay connected on this device?"));
        device.tap("Yes").tap("Not now");
        // A wrong digit taken back with Delete before the fourth.
        device.tap("1").tap("2").tap("3").tap("5").tap("Delete").tap("4").tap("Set pin");
        assertTrue(device.texts().contains("toast: New pin set"));
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
