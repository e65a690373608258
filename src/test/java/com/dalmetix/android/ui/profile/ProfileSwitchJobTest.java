package com.dalmetix.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.event.ShareViewEvent;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.share.ShareListFragment;
import com.dalmetix.android.ui.share.ShareViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.EventBus;
import unnamed.SecureDatabaseHelper;

/** A member of an organization (set up on the server: stubs.server.organization) signs up and switches a new item's profile, and the lists', to it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSwitchJobTest {
    @Test
    public void newItemIsSavedUnderThePickedOrganization() throws Exception {
        Device device = signUpInOrganization("ola@mail.example", "Ola-Secret-2031");
        device.tap("ac_mn_fab").tap("Website").type("Name", "Team wiki");
        assertEquals("Personal", ((TextView) device.find("vw_pif_profile_name_edit")).getText().toString());
        device.tap("vw_pif_profile_name_edit").show("j16-picker").tap("Acme").show("j16-org");
        assertEquals("Acme", ((TextView) device.find("vw_pif_profile_name_edit")).getText().toString());
        device.tap("Save").show("j16-saved");
        SecureItem item = (SecureItem) SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Team wiki").get(0);
        assertEquals(Profiles.INSTANCE.getOrganizationProfile().name, item.getProfileId());
        // The Passwords list of the current profile, Personal, leaves it out; Acme, picked in the drawer's header, lists it
        assertFalse(device.texts().contains("Team wiki"));
        device.tap("Menu").tap("vw_dh_profiles_selector").tap("Acme").show("j16-acme-list");
        assertTrue(device.texts().contains("Team wiki"));
        // The + of the list that the switch put in place opens the type dialog (the old list's end cleared it)
        assertTrue(device.tap("ac_mn_fab").texts().contains("Application"));
        // A share on the organization, shown as a dialog, offers no delete.
        ShareBatch batch = new ShareBatch();
        batch.setProfileId(Profiles.INSTANCE.getOrganizationProfile().name);
        Share share = new Share();
        share.setShareBatch(batch);
        device.back();
        EventBus.getDefault().post(new ShareViewEvent(share));
        ShareViewActivity view = (ShareViewActivity) device.waitFor(ShareViewActivity.class).activity();
        ShareListFragment list = (ShareListFragment) view.getSupportFragmentManager().getFragments().stream().filter(ShareListFragment.class::isInstance).findFirst().get();
        assertFalse(list.toolbar.getMenu().findItem(R.id.menu_delete).isVisible());
    }

    /**
     * The organization Acme, set up by its admin on the service's web portal, lists this e-mail among its members (the
     * server's setting stubs.server.organization); the account signs up through the app and its first sync brings the
     * organization.
     */
    public static Device signUpInOrganization(String email, String password) throws Exception {
        System.setProperty("stubs.server.organization", "{\"name\": \"Acme\", \"admin\": \"ada@mail.example\", \"members\": [\"" + email + "\"]}");
        return SyncJobTest.waitForSync(SignUpJobTest.signUp(email, password).tap("No").tap("Not now").tap("Skip").tap("Close")).tap("Finished");
    }
}
