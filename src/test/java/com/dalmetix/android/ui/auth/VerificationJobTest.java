package com.dalmetix.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** A new device is verified with the code mailed to the account; a wrong code offers a new one. */
@RunWith(DeviceRunner.class)
public class VerificationJobTest {
    @Test
    public void newDeviceIsVerifiedWithTheMailedCode() throws Exception {
        Device device = new Device().start();
        // The account is made on another phone (its installation is the one the server trusts).
        SignInJobTest.createAccountOnAnotherPhone("dan@mail.example", "Dan-Secret-2031");
        device.type("Email", "dan@mail.example").type("Password", "Dan-Secret-2031").tap("Sign in");
        device.waitFor(VerificationActivity.class);
        String first = SignInJobTest.lastCode("dan@mail.example");
        device.type("ac_vr_code", first.equals("000000") ? "111111" : "000000").tap("ac_vr_button_next").show("j08-1");
        assertTrue(device.texts().contains("Incorrect verification code"));
        device.tap("Resend");
        String second = SignInJobTest.lastCode("dan@mail.example");
        assertTrue(!second.equals(first));
        device.type("ac_vr_code", second).tap("ac_vr_button_next");
        SignInJobTest.closeChecklist(device).show("j08-2");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
