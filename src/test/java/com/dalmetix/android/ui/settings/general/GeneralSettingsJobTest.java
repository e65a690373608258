package com.dalmetix.android.ui.settings.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.ConfigurationRepository;

/**
 * Settings > General picks a shorter auto-lock time, another country and language and remembers the e-mail; each is
 * shown and stored, and the app locks after the chosen time in the background. (Its night-mode row shows on Android 9 and
 * older only, as the screen's code has it; the tests run Android 15.)
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeneralSettingsJobTest {
    @Test
    public void generalSettingsAreStoredShownAndApplied() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "gil@mail.example", "general settings");
        device.show("j37-main").tap("Menu").show("j37-drawer").tap("Settings").tap("General");
        device.tap("Auto lock time limit").tap("30 seconds").tap("Country").tap("Canada").tap("Language").tap("Deutsch")
                .tap("Remember email after logout").show("j37-general");
        assertTrue(device.texts().containsAll(Arrays.asList("30 seconds", "Canada", "Deutsch")));
        assertEquals("de", Locale.getDefault().getLanguage());
        ConfigurationRepository settings = new ConfigurationRepository(DatabaseHelperNonSecure.getInstance(device.activity()));
        assertEquals("1", settings.findConfiguration("gil@mail.example", "remember_email").getValue());

        // Thirty seconds in the background lock the vault (the default is three minutes).
        device.home().waitFor(40_000).reopen();
        assertEquals(SignInActivity.class, device.activity().getClass());
    }
}
