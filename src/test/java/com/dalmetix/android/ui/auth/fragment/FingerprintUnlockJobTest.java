/*
 * Signs up with the shadowed sensor reporting it can authenticate, sends the app to the background
 * long enough to lock, then drives the pending biometric session through Robolectric's prompt
 * shadow, first failing it and then passing it, and checks which screen each outcome leaves.
 */
package com.dalmetix.android.ui.auth.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.hardware.biometrics.BiometricManager;

import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** The fingerprint turned on at sign-up unlocks the vault once the app has locked itself; a finger not recognised is not. */
@RunWith(DeviceRunner.class)
public class FingerprintUnlockJobTest {
    @Test
    public void theFingerprintTurnedOnAtSignUpUnlocksTheLockedVault() throws Exception {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        Device device = SignUpJobTest.signUp("fay@mail.example", "Fay-Secret-2031");
        device.tap("Yes").tap("Use fingerprint").tap("Ok").tap("OK").tap("Close");
        assertEquals(MainActivity.class, device.activity().getClass());

        // 200,000 ms in the background is past the auto-lock time, so reopening lands on the lock
        // screen rather than the vault.
        device.home().waitFor(200_000).reopen().show("j04-locked");
        assertEquals(SignInActivity.class, device.activity().getClass());
        assertTrue(device.texts().contains("The app is locked"));
        // Back leaves the locked app; it opens on the lock screen again.
        assertEquals(SignInActivity.class, device.back().activity().getClass());
        device.reopen();
        // Failing the session once leaves the lock screen up, still offering Unlock.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        device.settle().show("j04-wrong");
        assertTrue(device.texts().contains("Unlock"));
        assertEquals(SignInActivity.class, device.activity().getClass());
        // Passing the same session opens the vault with no password typed.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        device.waitFor(MainActivity.class).show("j04-unlocked");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
