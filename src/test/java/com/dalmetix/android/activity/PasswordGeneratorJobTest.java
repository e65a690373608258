/*
 * Signs in, opens the generator from Settings > Security, and checks the default password's length
 * and digits. It then turns Digits and Symbols off and sets the seek bar straight to 24 without a
 * touch, expecting only letters of that length. Copy must leave the shown password on the
 * clipboard.
 */
package com.dalmetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalmetix.android.ui.auth.SignInJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** Settings > Security > Password generator makes a password of the chosen length and kinds, and copies it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordGeneratorJobTest {
    @Test
    public void generatorMakesAndCopiesPasswords() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "gus@mail.example", "Gus-Secret-2031");
        device.show("j27-main").tap("Menu").show("j27-drawer").tap("Settings").tap("Security").tap("Password generator");
        assertEquals(PasswordGeneratorActivity.class, device.activity().getClass());
        device.show("j27-1");
        // String.matches anchors the whole text, so .{16} means exactly 16 characters.
        assertTrue(password(device).matches(".{16}") && password(device).matches(".*[0-9].*"));

        device.tap("Digits").tap("Symbols");
        ((SeekBar) device.find("fr_pg_seek_bar")).setProgress(24);
        device.show("j27-2");
        // Only letters, 24 of them: the two taps above must have switched both kinds off, and the
        // progress is taken as the length.
        assertTrue(password(device), password(device).matches("[A-Za-z]{24}"));

        device.tap("Copy");
        ClipboardManager clipboard = (ClipboardManager) device.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password(device), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Reads the field afresh on each call, so each check sees the latest generated password.
     */
    private static String password(Device device) {
        return ((TextView) device.find("fr_pg_password")).getText().toString();
    }
}
