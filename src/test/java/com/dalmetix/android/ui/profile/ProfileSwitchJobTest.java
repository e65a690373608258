package com.dalmetix.android.ui.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.SignInJobTest;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/** J16: the admin of an organization (made by the app's business sign-up) switches a new item's profile to it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSwitchJobTest {
    @Test
    public void newItemIsSavedUnderThePickedOrganization() throws Exception {
        Device device = new Device().start();
        String email = "ola@mail.example";
        String password = "correct horse battery";
        createBusinessAccount(email, password);
        SignInJobTest.signInHere(device, email, password);
        device.tap("Finished").tap("ac_mn_fab").tap("Website").type("Name", "Team wiki");
        assertEquals("Personal", ((TextView) device.find("vw_pif_profile_name_edit")).getText().toString());
        device.tap("vw_pif_profile_name_edit").show("j16-picker").tap("test_company_mail.example").show("j16-org");
        assertEquals("test_company_mail.example", ((TextView) device.find("vw_pif_profile_name_edit")).getText().toString());
        device.tap("Save").show("j16-saved");
        SecureItem item = (SecureItem) SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Team wiki").get(0);
        assertEquals(Profiles.INSTANCE.getOrganizationProfile().name, item.getProfileId());
    }

    /** A business account (the app's business sign-up: AuthRepository.createBusinessAccount), whose organization it administers. */
    public static void createBusinessAccount(String email, String password) throws Exception {
        SignInJobTest.callAuthRepository("createBusinessAccount", password, email, SecureDatabaseHelper.buildHashKey(email, password),
                UUID.randomUUID().toString());
    }
}
