/*
 * The test runs one wizard pass after another on the same `Device`, and each pass starts from the
 * screen the previous one left. After each pass it checks the switch on the Security screen and
 * also the account flag that `twoStepOnServer` fetches through the app's API client. Checking both
 * shows that the change reached the account and was not only drawn on screen.
 */
package com.dalmetix.android.ui.twostepverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.settings.SubSettingsActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.PasswordHash;

/** Settings > Security turns two-step verification on by text message (a wrong code first), off, and on with an authenticator app. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoStepVerificationJobTest {
    @Test
    public void twoStepTurnsOnBySmsOffAndOnByAuthenticatorApp() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "tom@mail.example", "two steps");
        device.show("j10-main").tap("Menu").show("j10-drawer").tap("Settings").tap("Security");
        device.tap("Two step verification").tap("Get started").type("Password", "two steps").tap("Next").tap("SMS").tap("Next");
        // After SMS is chosen, no Send button may show yet; it is tapped only once a phone number
        // has been typed.
        assertFalse(device.texts().contains("Send"));
        // The rejected code shows in the screen's texts as the field's value followed by its hint
        // and error in parentheses.
        device.type("Phone number", "+12015550123").tap("Send").type("Enter code", "000000").tap("Next")
                .waitForText("000000 (Enter code Incorrect verification code)").show("j10-sms");
        // This is the code actually texted to the number, read after the wrong attempt so that the
        // second try succeeds.
        String texted = SignInJobTest.lastCode("+12015550123");
        device.type("Enter code", texted).tap("Next").waitForText("Copy").tap("Next").waitForText("Done").tap("Done");
        device.waitFor(SubSettingsActivity.class).show("j10-on");
        assertTrue(((CompoundButton) device.find("Two step verification")).isChecked());
        // The checked switch alone could be local state; the account's multi-factor flag proves
        // the server stored it.
        assertTrue(twoStepOnServer());

        // A tap on the checked switch turns the feature off with no wizard; the 2000 ms wait lets
        // the change finish before both checks.
        device.tap("Two step verification").waitFor(2000);
        assertEquals(false, ((CompoundButton) device.find("Two step verification")).isChecked());
        assertEquals(false, twoStepOnServer());

        device.tap("Two step verification").tap("Get started").type("Password", "two steps").tap("Next").tap("App").tap("Next").waitFor(1000);
        // The secret key shown on the app step is read from its view, so the test can work out the
        // code an authenticator app would show.
        String secret = ((TextView) device.find("fr_tsvaa_secret_key")).getText().toString();
        // The code is made from the current time right before typing it, so it stays inside its
        // time step. The app setup then still asks for a phone number.
        device.tap("Next").type("Security code", PasswordHash.generateTotp(new Date(), secret)).tap("Next")
                .waitForText("(Phone)").type("Phone", "+12015550199").tap("Next").waitForText("Done").tap("Done");
        device.waitFor(SubSettingsActivity.class).show("j10-app");
        assertTrue(((CompoundButton) device.find("Two step verification")).isChecked());
        assertTrue(twoStepOnServer());
    }

    /**
     * Asks for the account through the app's API provider and returns its multi-factor flag.
     */
    private static boolean twoStepOnServer() {
        return AppComponentProvider.get().apiProvider.get().getAccount().getAccount().isMultiFactorAuthentication();
    }
}
