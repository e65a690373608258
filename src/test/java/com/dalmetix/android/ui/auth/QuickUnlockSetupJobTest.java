package com.dalmetix.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.SignInTwoStepVerificationActivity;
import com.dalmetix.android.ui.auth.activity.TwoStepSignInJobTest;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;

/**
 * After sign-up the new account answers "stay connected", skips the fingerprint and sets a PIN, then lands on the main screen.
 * The account's other phone then removes this one; it signs in again with the mailed code, turns two-step on, logs out
 * and signs in with its master password and the texted code.
 */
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
        device.tap("Close");
        assertEquals(MainActivity.class, device.activity().getClass());

        // The other phone's Settings > General > Devices deletes this one.
        SignInJobTest.declinePremium(device);
        AppComponentProvider.get().apiProvider.get().deleteDevice(MemoryStore.INSTANCE.DEVICE_UUID);
        device.tap("Menu").tap("Log out").tap("Log out, sync later").waitFor(SignInActivity.class).waitFor(2000);
        device.type("fr_si_password", "Cid-Secret-2031").tap("fr_si_button_sign_in");
        device.waitFor(VerificationActivity.class).type("ac_vr_code", SignInJobTest.lastCode("cid@mail.example")).tap("ac_vr_button_next");
        SignInJobTest.declinePremium(SignInJobTest.closeChecklist(device));
        TwoStepSignInJobTest.turnOn("+15550102");
        // With changes left to upload, the logout asks first.
        SignInJobTest.logOut(device.tap("Menu")).waitFor(2000).type("fr_si_password", "Cid-Secret-2031").tap("fr_si_button_sign_in");
        device.waitFor(SignInTwoStepVerificationActivity.class).type("ac_sitsv_code", SignInJobTest.lastCode("+15550102")).tap("ac_sitsv_bt_verify");
        assertEquals(MainActivity.class, SignInJobTest.closeChecklist(device).show("j30-signed-in-again").activity().getClass());
    }
}
