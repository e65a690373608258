package com.dalmetix.android.ui.auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/**
 * The PIN set at sign-up unlocks the vault once the app has locked itself; a wrong PIN is refused. After three
 * wrong PINs the master password is asked: a wrong one is refused and the vault stays, the right one opens it.
 */
@RunWith(DeviceRunner.class)
public class PinUnlockJobTest {
    @Test
    public void thePinSetAtSignUpUnlocksTheLockedVault() throws Exception {
        Device device = SignUpJobTest.signUp("pia@mail.example", "Pia-Secret-2031");
        device.tap("Yes").tap("Not now").tap("1").tap("2").tap("3").tap("4").tap("Set pin").tap("Close");

        Object vault = device.activity();
        device.home().waitFor(200_000).reopen().show("j03-locked");
        assertEquals(SignInActivity.class, device.activity().getClass());
        // Back leaves the locked app; it opens on the lock screen again.
        assertEquals(SignInActivity.class, device.back().activity().getClass());
        device.reopen();
        assertTrue(device.texts().contains("Enter pin"));
        assertFalse(device.texts().contains("Wrong PIN, try again"));
        device.tap("4").tap("3").tap("2").tap("1");
        assertTrue(device.texts().contains("Wrong PIN, try again"));
        assertEquals(SignInActivity.class, device.activity().getClass());

        device.tap("1").tap("2").tap("3").tap("4").waitFor(MainActivity.class).show("j03-unlocked");
        assertSame(vault, device.activity());

        device.home().waitFor(200_000).reopen();
        for (int i = 0; i < 3; i++) {
            device.tap("4").tap("3").tap("2").tap("1");
        }
        assertTrue(device.texts().contains("toast: Too many wrong PINs: sign in with your master password"));
        device.type("fr_si_password", "Pia-Secret-2013").tap("fr_si_button_sign_in").waitForText("Incorrect master password");
        assertTrue(device.texts().contains("Incorrect master password"));
        device.back().waitFor(1000).type("fr_si_password", "Pia-Secret-2031").tap("fr_si_button_sign_in");
        device.waitFor(MainActivity.class).show("j03-master-password");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
