package com.dalmetix.android.ui.securityscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.auth.SignInJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;
import unnamed.SecurityScoreCalculator;

/** The security score counts weak and reused passwords, lists them, ignores one on request and offers to update it;
 * a password changed in the item's editor is scored again. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityScoreJobTest {
    @Test
    public void scoreListsWeakAndReusedPasswords() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "ida@mail.example", "Ida-Secret-2031");
        // Logins saved as the app saves them (the secure browser's save-login path): two share a weak password.
        SecureItemBll items = new SecureItemBll(SecureDatabaseHelper.getInstance());
        items.createWebsiteItem("Bank", "https://bank.example", "ida", "hunter2", null, null);
        items.createWebsiteItem("Mail", "https://mail.example", "ida", "hunter2", null, null);
        items.createWebsiteItem("Shop", "https://shop.example", "ida", "Xq7#mR2v!Lp9@wZk", null, null);

        device.show("j29-main").tap("Menu").show("j29-drawer").tap("Security score").waitForText("2 Weak passwords");
        assertTrue(device.texts().contains("2 Duplicate passwords"));
        String before = device.texts().get(1);

        // The weak list opens; its first login is ignored, so the score leaves it out.
        device.tap("2 Weak passwords").show("j29-1");
        assertTrue(device.texts().contains("hunter2"));
        // It closes and opens again.
        device.tap("2 Weak passwords");
        assertFalse(device.texts().contains("hunter2"));
        device.tap("2 Weak passwords");
        device.tap("Ignore in the score");
        device.waitFor(2000).show("j29-2");
        assertTrue(Integer.parseInt(device.texts().get(1)) > Integer.parseInt(before));
        assertEquals(1, SecurityScoreCalculator.secureItemStats.stream().filter(s -> ((SecureItemStats) s).isIgnore()).count());

        // A weak login offers to change its password: on the website or in the item's editor.
        device.tap("2 Weak passwords").tap("hunter2").show("j29-3");
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("Edit", "Open website")));
        // Its editor takes a strong password: the score counts one weak password left and none reused.
        device.tap("Edit").type("hunter2", "Vw3$kT8!nQ2#pLz6").tap("Save").waitForText("1 Weak password").show("j29-4");
        assertTrue(device.texts().contains("0 Duplicate passwords"));
    }
}
