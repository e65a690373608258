package com.dalmetix.android.ui.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** The app locks itself after the auto-lock time in the background; a wrong master password is refused, the right one unlocks it. */
@RunWith(DeviceRunner.class)
public class AutoLockJobTest {
    @Test
    public void theVaultLocksAfterTheAutoLockTimeAndUnlocksWithTheMasterPassword() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "lou@mail.example", "lock me up");

        device.home().waitFor(60_000).reopen();
        assertEquals(MainActivity.class, device.activity().getClass());

        device.home().waitFor(200_000).reopen();
        assertEquals(SignInActivity.class, device.activity().getClass());
        // Back leaves the locked app; it opens on the lock screen again.
        assertEquals(SignInActivity.class, device.back().activity().getClass());
        device.reopen();
        device.type("fr_si_email", "lou@mail.example").tap("fr_si_button_sign_in");
        assertEquals("Required field", String.valueOf(((TextView) device.find("fr_si_password")).getError()));
        // A wrong master password is refused and the vault stays: the right one then unlocks it.
        device.type("fr_si_password", "let me in").tap("fr_si_button_sign_in").waitForText("Incorrect master password");
        assertTrue(device.texts().contains("Incorrect master password"));
        device.back().waitFor(1000).show("wrong-password");
        assertEquals(SignInActivity.class, device.activity().getClass());
        assertEquals(View.VISIBLE, device.find("fr_si_button_sign_in").getVisibility());
        device.type("fr_si_password", "lock me up").tap("fr_si_button_sign_in");
        SignInJobTest.closeChecklist(device).show("unlocked");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
