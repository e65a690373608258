package com.dalmetix.android.ui.settings.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.dalmetix.android.activity.PasswordGeneratorActivity;
import com.dalmetix.android.ui.auth.SignUpJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.PrefsRepository;

/**
 * Settings > Security changes the PIN set at sign-up (the current PIN first; a confirmation that does not match is refused), turns it
 * off, turns fingerprint unlock on, then the PIN on again (which turns fingerprint off), and opens the password generator.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecuritySettingsJobTest {
    @Test
    public void pinChangeOffFingerprintAndPinOnAgain() throws Exception {
        Device device = SignUpJobTest.signUp("pia@mail.example", "Pia-Secret-2031");
        device.tap("Yes").tap("Not now").tap("1").tap("2").tap("3").tap("4").tap("Set pin").tap("Close").tap("No");
        device.show("j38-main").tap("Menu").show("j38-drawer").tap("Settings").tap("Security");

        pin(pin(device.tap("Change pin"), "1234"), "5678").show("j38-new");
        pin(device, "5679").show("j38-mismatch");
        assertTrue(device.texts().contains("Wrong PIN, try again"));
        assertEquals("1234", storedPin());
        pin(device, "5678").tap("OK").show("j38-changed");
        assertEquals("5678", storedPin());

        device.tap("Enable pin");
        assertNull(storedPin());
        assertFalse(device.texts().contains("Change pin"));

        device.tap("Enable fingerprint").tap("OK");
        assertTrue(prefs().getBoolean("USE_FINGERPRINT", false));
        pin(pin(device.tap("Enable pin"), "2468"), "2468").tap("OK").show("j38-pin-on");
        assertEquals("2468", storedPin());
        assertFalse(((CompoundButton) device.find("Enable fingerprint")).isChecked());
        assertFalse(prefs().getBoolean("USE_FINGERPRINT", true));

        device.tap("Password generator");
        assertEquals(PasswordGeneratorActivity.class, device.activity().getClass());
    }

    /** Four digits on the PIN pad; the next step comes a moment after the fourth. */
    private static Device pin(Device device, String digits) {
        for (char digit : digits.toCharArray()) {
            device.tap(String.valueOf(digit));
        }
        return device.waitFor(1000);
    }

    private static String storedPin() {
        return prefs().getString("PINv2", null);
    }

    /** The signed-in user's preferences, where the PIN and the fingerprint choice are kept. */
    private static SharedPreferences prefs() {
        return ((PrefsRepository) AppComponentProvider.get().userPrefsProvider.get()).getSharedPreferences();
    }
}
