package com.dalmetix.android.v6.ui.sharing.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.share.ShareNewJobTest;
import com.dalmetix.android.v6.ui.sharing.activity.ShareViewActivityV6;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** J31: the recipient signs in on this phone, finds the share in the share center (shared with me), accepts it, reads the login and opens the share, then leaves it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCenterJobTest {
    @Test
    public void recipientAcceptsAndReadsTheShare() throws Exception {
        Device device = ShareNewJobTest.shareLogin().back().waitFor(1000);
        device.tap("Menu").waitFor(1000).show("j31-drawer").tap("Log out").tap("Sync, then log out").waitFor(SignInActivity.class);
        SignInJobTest.signInHere(device, "rob@mail.example", "Rob-Secret-2031").waitFor(1000).tap("Menu").waitFor(1000).show("j31-drawer2").tap("Share center").waitForText("Mail for Rob").show("j31-1");
        // Before accepting, the share's items are not read; accepting decrypts them with Rob's keys.
        assertTrue(device.texts().containsAll(Arrays.asList("Received from:", "sue@mail.example", "Accept", "Deny")));
        assertFalse(device.texts().contains("Items: Mail login"));
        device.tap("Accept").waitForText("Items: Mail login").show("j31-2");
        assertTrue(device.texts().contains("Items: Mail login"));
        assertFalse(device.texts().contains("Accept") || device.texts().contains("Deny"));
        // The accepted share opens in the share view (J33) with its items.
        device.tap("Mail for Rob").waitFor(ShareViewActivityV6.class).waitFor(2000).show("j31-view");
        assertTrue(device.texts().containsAll(Arrays.asList("1 Items", "Mail login")));
        device.back().waitFor(MainActivity.class).waitFor(1000);
        // Leaving the share turns it down: it leaves Rob's share center.
        device.tap("Delete").show("j31-3").tap("Delete").waitFor(3000).show("j31-4");
        assertFalse(device.texts().contains("Mail for Rob"));
    }
}
