/*
 * Signs in, opens Settings from the drawer and checks the account e-mail and the Free plan label.
 * It then walks a table of row labels, each paired with the fragment class that row must open, and
 * returns to the main activity after each one. Last, it taps Support center, waits for the secure
 * browser activity, and checks the URL last loaded into its web view: first by how the path ends,
 * then by fetching the page and looking for its title.
 */
package com.dalmetix.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;
import com.dalmetix.android.ui.settings.backup.BackupSettingsFragment;
import com.dalmetix.android.ui.settings.general.GeneralSettingsFragment;
import com.dalmetix.android.ui.settings.legal.LegalSettingsFragment;
import com.dalmetix.android.ui.settings.security.SecuritySettingsFragment;
import com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/**
 * Settings (from the drawer) shows the signed-in account, and each of its rows opens its screen; back returns to it.
 * Support center opens its page in the app's browser.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsHubJobTest {
    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "hub@mail.example", "settings hub");
        device.show("j36-main").tap("Menu").show("j36-drawer").tap("Settings").show("j36-settings");
        assertTrue(device.texts().contains("hub@mail.example"));
        assertEquals("Free", ((TextView) device.find("fr_st_subscription_type")).getText().toString());
        // Each pair holds the label to tap and the fragment class expected to be shown; a new row
        // added here gets the same open-and-back check from the loop.
        Object[][] rows = {{"General", GeneralSettingsFragment.class}, {"Security", SecuritySettingsFragment.class},
                {"Backup", BackupSettingsFragment.class}, {"Recycle bin", RecycleBinFragment.class},
                {"Legal", LegalSettingsFragment.class}};
        for (Object[] row : rows) {
            device.tap((String) row[0]).show("j36-" + row[0]);
            // Only the first fragment of the support fragment manager is compared, so a screen
            // holding several fragments passes as long as the expected one is at index 0.
            assertEquals(row[1], ((FragmentActivity) device.activity()).getSupportFragmentManager().getFragments().get(0).getClass());
            device.back();
            // Settings lives in MainActivity, so back from each sub-screen must return to it
            // before the next row's label can be tapped.
            assertEquals(MainActivity.class, device.activity().getClass());
        }
        // Support center opens the page that the account's installation channel names (the server's own) in the app's browser.
        device.tap("Support center").waitFor(SecureBrowserActivity.class).show("j36-support");
        String url = shadowOf((WebView) device.find("fr_sb_web_view")).getLastLoadedUrl();
        // The URL is the assertion message, so a failure prints it; the check opens a real
        // connection to that URL and reads the whole response, so the server must answer.
        assertTrue(url, url.endsWith("/pages/support") && new String(new URL(url).openStream().readAllBytes()).contains("Support center"));
    }
}
