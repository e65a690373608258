package com.dalmetix.android.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.dalmetix.android.ui.auth.activity.SignUpPasswordConfirmActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.auth.activity.SignUpSuccessfulActivity;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** A fresh install signs up (e-mail, password, confirmation, terms; both passwords masked), the account is made on the server, the main screen opens. */
@RunWith(DeviceRunner.class)
public class SignUpJobTest {
    @Test
    public void signUpCreatesTheAccountAndOpensTheMainScreen() throws Exception {
        Device device = new Device().start();
        device.tap("Sign up").type("ac_sue_email", "bea@mail.example").tap("ac_sue_button_next")
                .type("ac_sup_password", "Bea-Secret-2031");
        assertTrue(((TextView) device.find("ac_sup_password")).getTransformationMethod() instanceof PasswordTransformationMethod);
        device.tap("ac_sup_button_next").type("ac_supc_password_confirm", "Bea-Secret-2013").tap("ac_supc_ch_read").tap("ac_supc_button_sign_up");
        assertEquals(SignUpPasswordConfirmActivity.class, device.activity().getClass());
        assertTrue(((TextView) device.find("ac_supc_password_confirm")).getTransformationMethod() instanceof PasswordTransformationMethod);
        device.type("ac_supc_password_confirm", "Bea-Secret-2031").tap("ac_supc_button_sign_up");
        // The account-creation screen stands in for the sign-up button while the account is made.
        assertEquals("Sign up", ((TextView) device.find("ac_sue_fake_button")).getText().toString());
        device.waitFor(SignUpSuccessfulActivity.class).show("j06-1").tap("Continue");
        // The main screen's start checks open the new account's setup screens over it, and its getting-started checklist.
        device.waitFor(SignUpStayConnectedActivity.class).show("j06-2");
        device.back().tap("Close");
        assertEquals(MainActivity.class, device.activity().getClass());
    }

    /** Signs up from the start screen as a user does, up to the stay-connected question over the main screen. */
    public static Device signUp(String email, String password) {
        Device device = new Device().start();
        device.tap("Sign up").type("ac_sue_email", email).tap("ac_sue_button_next")
                .type("ac_sup_password", password).tap("ac_sup_button_next")
                .type("ac_supc_password_confirm", password).tap("ac_supc_ch_read").tap("ac_supc_button_sign_up");
        device.waitFor(SignUpSuccessfulActivity.class).tap("Continue");
        return device.waitFor(SignUpStayConnectedActivity.class);
    }
}
