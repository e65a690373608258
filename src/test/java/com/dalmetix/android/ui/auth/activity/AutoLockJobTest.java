package com.dalmetix.android.ui.auth.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** J05: the app locks itself after the auto-lock time in the background, and the master password unlocks it. */
@RunWith(DeviceRunner.class)
public class AutoLockJobTest {
    @Test
    public void theVaultLocksAfterTheAutoLockTimeAndUnlocksWithTheMasterPassword() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "lou@mail.example", "lock me up");

        device.home().waitFor(60_000).reopen();
        assertEquals(MainActivity.class, device.activity().getClass());

        device.home().waitFor(200_000).reopen();
        assertEquals(SignInActivity.class, device.activity().getClass());
        device.type("fr_si_email", "lou@mail.example").tap("fr_si_button_sign_in");
        assertEquals("Required field", String.valueOf(((TextView) device.find("fr_si_password")).getError()));
        device.type("fr_si_password", "lock me up").tap("fr_si_button_sign_in");
        device.waitFor(MainActivity.class).show("unlocked");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
