package com.dalmetix.android.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.profile.ProfileSwitchJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** J51: the organization's admin has switched sharing off; the member's app gets the policy with its sign-in and refuses to share. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliciesJobTest {
    @Test
    public void sharingSwitchedOffByTheOrganizationIsRefused() throws Exception {
        // The policy as the admin set it on the web portal ("Disable sharing").
        System.setProperty("stubs.server.policies", "[{\"uuid\":\"policy-005\",\"identifier\":\"POLICY-005\",\"enabled\":true,\"value\":{\"policy\":\"true\"}}]");
        Device device = new Device().start();
        ProfileSwitchJobTest.createBusinessAccount("pia@mail.example", "Pia-Secret-2031");
        device.type("fr_si_email", "pia@mail.example").type("fr_si_password", "Pia-Secret-2031").tap("fr_si_button_sign_in");
        device.waitFor(VerificationActivity.class).type("ac_vr_code", SignInJobTest.lastCode("pia@mail.example")).tap("ac_vr_button_next");
        AddItemJobTest.addLogin(device.waitFor(MainActivity.class).tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");

        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).menu("menu_share_item").show("j51-refused");
        assertTrue(device.texts().contains("Managed setting"));
        assertTrue(Policies.INSTANCE.isEnabled(Policy.Identifier.DISABLE_SHARING));
        device.tap("OK");
        assertEquals(ViewSecureItemActivity.class, device.activity().getClass());
    }
}
