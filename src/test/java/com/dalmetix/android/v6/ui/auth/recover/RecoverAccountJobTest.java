package com.dalmetix.android.v6.ui.auth.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/**
 * J12 as far as it runs now: "Forgot password" on the sign-in screen opens the recovery form, which checks its
 * fields and asks the server for the account before the device verification.
 */
@RunWith(DeviceRunner.class)
public class RecoverAccountJobTest {
    @Test
    public void recoveryFormChecksItsFieldsAndTheAccount() throws Exception {
        Device device = new Device().start();
        device.type("fr_si_email", "eve@mail.example").tap("Forgot password");
        assertEquals(RecoverAccountActivity.class, device.activity().getClass());
        device.tap("Recover account");
        assertTrue(device.texts().contains("(Recovery code Required field)"));
        device.type("Recovery code", "QUJDRA==").type("Master password", "Abcdefghij1!")
                .type("Create accountv 3 screen confirm password", "Abcdefghij1!").tap("Recover account");
        device.waitForText("eve@mail.example (Email Account does not exists)");
        assertTrue(device.texts().toString(), device.texts().contains("eve@mail.example (Email Account does not exists)"));
    }
}
