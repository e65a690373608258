package com.dalmetix.android.v6.ui.sharing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.ShareNewJobTest;
import com.dalmetix.android.v6.ui.sharing.activity.ShareEditActivityV6;
import com.dalmetix.android.v6.ui.sharing.activity.ShareViewActivityV6;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** The recipient signs in on this phone, finds the share in the share center (shared with me), accepts it, reads the login and opens the share, then leaves it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCenterJobTest {
    @Test
    public void recipientAcceptsAndReadsTheShare() throws Exception {
        Device device = ShareNewJobTest.shareLogin();
        // A second share for Rob from the share center's picker: the account's e-mail item.
        device.tap("Menu").waitFor(1000).tap("Share center").waitForText("Mail for Rob").tap("Share an item").waitForText("No folder").tap("sue@mail.example").tap("Next")
                .type("fr_np_email", "rob@mail.example").tap("fr_rn_button_add").tap("rob@mail.example");
        SyncJobTest.waitForSync(device).tap("Next").type("Share name", "Address for Rob").tap("Share").waitForText("Address for Rob").show("j31-0");
        device.tap("Menu").waitFor(1000).show("j31-drawer").tap("Log out").tap("Sync, then log out").waitFor(SignInActivity.class);
        SignInJobTest.signInHere(device, "rob@mail.example", "Rob-Secret-2031").waitFor(1000).tap("Menu").waitFor(1000).show("j31-drawer2").tap("Share center").waitForText("Mail for Rob").show("j31-1");
        // Before accepting, the share's items are not read; accepting brings them to Rob's vault with its sync.
        assertTrue(device.texts().containsAll(Arrays.asList("Received from:", "sue@mail.example", "Accept", "Deny")));
        assertFalse(device.texts().contains("Items: Mail login"));
        SyncJobTest.waitForSync(device.tap("Accept").waitForText("Items: Mail login")).show("j31-2");
        assertTrue(device.texts().contains("Items: Mail login"));
        // Denying the other share takes it off the list, which gets shorter.
        device.tap("Deny").waitFor(3000).show("j31-denied");
        assertTrue(device.texts().contains("Mail for Rob"));
        assertFalse(device.texts().contains("Address for Rob"));
        assertFalse(device.texts().contains("Accept") || device.texts().contains("Deny"));
        // The accepted share opens in the share view with its items.
        device.tap("Mail for Rob").waitFor(ShareViewActivityV6.class).waitFor(2000).show("j31-view");
        assertTrue(device.texts().containsAll(Arrays.asList("1 Items", "Mail login")));
        device.back().waitFor(MainActivity.class).waitFor(1000);
        // Rob is the share's editor: he changes the login's password, which the server takes into Sue's item.
        device.tap("Menu").waitFor(1000).show("j31-drawer3").tap("Passwords").tap("Mail login").waitFor(ViewSecureItemActivity.class).tap("Edit").waitFor(SecureItemActivity.class);
        device.type("vw_pg_edit_text", "Heron-Lantern-43").tap("Save").waitFor(ViewSecureItemActivity.class).show("j31-edited");
        SyncJobTest.waitForSync(device.back()).tap("Menu").waitFor(1000).show("j31-drawer4").tap("Share center").waitForText("Mail for Rob");
        // Leaving the share turns it down: it leaves Rob's share center.
        device.tap("Delete").show("j31-3").tap("Delete").waitFor(3000).show("j31-4");
        assertFalse(device.texts().contains("Mail for Rob"));
        // Sue, signed in again on her phone (no code), gets Rob's password with her sync.
        SyncJobTest.waitForSync(device).tap("Menu").waitFor(1000).show("j31-drawer5").tap("Log out").tap("Sync, then log out").waitFor(SignInActivity.class);
        device.type("fr_si_email", "sue@mail.example").type("fr_si_password", "Sue-Secret-2031").tap("fr_si_button_sign_in");
        SyncJobTest.waitForSync(SignInJobTest.declinePremium(SignInJobTest.closeChecklist(device.waitFor(SignUpStayConnectedActivity.class).back()))).tap("Mail login").waitFor(ViewSecureItemActivity.class).tap("vw_rops_mode").show("j31-owner");
        assertEquals("Heron-Lantern-43", ((TextView) device.find("vw_rops_text")).getText().toString());
        // Sue stops the share Rob left (the share editor's Delete); the share center keeps the other one.
        device.back().waitFor(MainActivity.class).tap("Menu").waitFor(1000).tap("Share center").waitForText("Mail for Rob").tap("Mail for Rob").waitFor(ShareEditActivityV6.class)
                .waitFor(2000).menu("menu_delete").tap("Delete").waitFor(MainActivity.class).waitFor(3000).show("j31-stopped");
        assertFalse(device.texts().contains("Mail for Rob"));
        assertTrue(device.texts().contains("Address for Rob"));
    }
}
