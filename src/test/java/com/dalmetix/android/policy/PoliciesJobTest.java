package com.dalmetix.android.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.profile.ProfileSwitchJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.RecipientsEditActivity;
import com.dalmetix.android.ui.share.ShareNewActivity;
import com.dalmetix.android.v6.ui.sharing.activity.ShareEditActivityV6;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.CountryRepository;
import unnamed.SecureDatabaseHelper;

/** The organization's admin switches sharing off; the member's next sync brings the policy and the app refuses to share. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliciesJobTest {
    @Test
    public void sharingSwitchedOffByTheOrganizationIsRefused() throws Exception {
        SignInJobTest.createAccountOnAnotherPhone("ada@mail.example", "Ada-Secret-2031");
        Device device = ProfileSwitchJobTest.signUpInOrganization("pia@mail.example", "Pia-Secret-2031");
        AddItemJobTest.addLogin(device.tap("ac_mn_fab").tap("Website"), "Mail login");
        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).menu("menu_share_item");
        assertEquals(ShareNewActivity.class, device.activity().getClass());
        // The recipients list the organization's users (its admin, ada) and an address typed in the add form.
        device.waitForText("ada@mail.example").tap("fr_rsed_button_add").type("fr_np_email", "rob@mail.example").tap("fr_rn_button_add");
        assertTrue(device.texts().containsAll(Arrays.asList("ada@mail.example", "rob@mail.example")));
        // Shared with ada, the share opened from the share center offers her once, chosen; Done and Back ask nothing.
        device.tap("ada@mail.example").tap("Next").type("fr_shsm_share_name", "Mail for Ada").tap("Share").waitFor(ViewSecureItemActivity.class).waitFor(3000).back().waitFor(1000);
        // The share's save asks for a rating when its end reached the open summary.
        (device.texts().contains("Do you love DalmeTix") ? device.tap("No") : device).tap("Menu").waitFor(1000).tap("Share center").waitForText("Mail for Ada").tap("Mail for Ada").waitFor(ShareEditActivityV6.class).waitFor(2000)
                .tap("fr_sged_action_recipients_button").waitFor(RecipientsEditActivity.class).waitForText("ada@mail.example").show("j33-org");
        assertEquals(1, Collections.frequency(device.texts(), "ada@mail.example"));
        assertTrue(device.tap("Done").waitFor(ShareEditActivityV6.class).texts().containsAll(Arrays.asList("1 Recipients", "ada@mail.example")));
        assertEquals(MainActivity.class, device.back().waitFor(MainActivity.class).activity().getClass());
        // The member switches cloud backup off; the organization's "device sync" (POLICY-001) set on turns it on again.
        device.tap("Menu").waitFor(1000).tap("Settings").tap("fr_st_backup").tap("Cloud backup").back().tap("Menu").waitFor(1000).tap("Passwords");

        // The admin switches sharing off on the web portal ("Disable sharing"); the member's next full sync brings it.
        System.setProperty("stubs.server.policies", "[{\"uuid\":\"policy-005\",\"identifier\":\"POLICY-005\",\"enabled\":true,\"value\":{\"policy\":\"true\"}},"
                + "{\"uuid\":\"policy-001\",\"identifier\":\"POLICY-001\",\"enabled\":true,\"value\":{\"policy\":\"true\"}}]");
        // After a sync ends the next v6 sync is 10 s away (while a sync runs, "Backup now" starts none); then Backup now's own.
        SyncJobTest.waitForSync(device).tap("Menu").waitFor(1000).show("j51-drawer").tap("Backup now");
        SyncJobTest.waitForSync(device);
        // The sync's account, read before its own PATCH, sets the switch back off; the next backup's keeps it on.
        SyncJobTest.waitForSync(device.tap("Menu").waitFor(1000).tap("Backup now"));
        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).menu("menu_share_item").show("j51-refused");
        assertTrue(device.texts().contains("Managed setting"));
        assertTrue(Policies.INSTANCE.isEnabled(Policy.Identifier.DISABLE_SHARING));
        assertEquals("true", new CountryRepository(SecureDatabaseHelper.getInstance()).getSetting("enableStorageCloudBackup").getValue());
        device.tap("OK");
        assertEquals(ViewSecureItemActivity.class, device.activity().getClass());
    }
}
