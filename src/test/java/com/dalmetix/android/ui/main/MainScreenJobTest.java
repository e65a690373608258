/*
 * Signs in, then walks the drawer row by row, checking after each tap which fragment class sits in
 * the primary pane. It then calls SharePolicyCallback directly with a policy result and expects
 * ShareNewActivity to open. After finishing that screen, it locks the app from the drawer. It
 * checks that the sign-in screen stays in front after Back and after a reopen.
 */
package com.dalmetix.android.ui.main;

import static com.dalmetix.android.ui.auth.SignInJobTest.signIn;
import static org.junit.Assert.assertEquals;

import com.dalmetix.android.R;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.ShareSecureItemEvent;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.fragment.SecureItemsContainerFragment;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.favorites.FavoritesSectionFragment;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.secure_item.SecureItemsFragment;
import com.dalmetix.android.ui.securityscore.SecurityScoreFragment;
import com.dalmetix.android.ui.settings.SettingsFragment;
import com.dalmetix.android.ui.share.ShareNewActivity;
import com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment;
import com.dalmetix.android.v6.ui.message.MessagesFragment;
import com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.PersonalInfoFragment;
import unnamed.PolicyChecker;
import unnamed.SettingsFragmentA;

/** Signed in, the main screen's drawer opens each section in the first pane, and Lock locks. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenJobTest {
    @Test
    public void drawerEntriesOpenTheirSections() throws Exception {
        Device device = new Device().start();
        signIn(device, "mo@mail.example", "correct horse battery").show("j15-main");
        // Each row pairs the drawer label to tap with the exact class expected in
        // R.id.primary_view. The rows run in order, and each tap starts from the screen the row
        // before left. The list ends on Passwords, so the sharing step below starts from that
        // section.
        Object[][] sections = {{"Favorites", FavoritesSectionFragment.class}, {"Digital wallet", SettingsFragmentA.class},
                {"Personal info", PersonalInfoFragment.class}, {"Secure notes", SecureItemsFragment.class},
                {"Identities", IdentitiesFragment.class}, {"Share center", ShareCenterFragment.class},
                {"Emergency", EmergencyFragment.class}, {"Security score", SecurityScoreFragment.class},
                {"Messages", MessagesFragment.class}, {"Settings", SettingsFragment.class},
                {"Passwords", SecureItemsContainerFragment.class}};
        for (Object[] section : sections) {
            // The drawer is opened again for every row before its entry is tapped.
            device.tap("Menu").show("j15-drawer").tap((String) section[0]);
            // The check compares getClass exactly, so a subclass of the expected fragment fails
            // it. An empty pane gives a NullPointerException rather than an assertion failure.
            assertEquals(section[1], ((MainActivity) device.activity()).getSupportFragmentManager()
                    .findFragmentById(R.id.primary_view).getClass());
        }
        // Sharing an item while sharing is under an unlocked policy opens the new share for it.
        MainActivity main = (MainActivity) device.activity();
        // The callback is built by hand and fed CONTROLLED_BY_POLICY through onSuccess, skipping
        // the policy check itself. The activity fills both of the callback's activity arguments.
        // The event carries a new item in the creation profile, owned by the user.
        new SharePolicyCallback(new PolicyChecker(), main, new ShareSecureItemEvent(new SecureItem(Profiles.INSTANCE.getProfileForCreation().name, Permission.OWNER)), main)
                .onSuccess(PolicyFeatureStatus.CONTROLLED_BY_POLICY);
        assertEquals(ShareNewActivity.class, device.waitFor(ShareNewActivity.class).activity().getClass());
        // Finishing the share screen returns to MainActivity, which is awaited before the drawer
        // is used again.
        device.activity().finish();
        device.waitFor(MainActivity.class);
        device.tap("Menu").show("j15-drawer").tap("Lock");
        assertEquals(SignInActivity.class, device.activity().getClass());
        // Back leaves the locked app; it opens on the lock screen again.
        assertEquals(SignInActivity.class, device.back().activity().getClass());
        // Reopening the app lands on the lock screen again, not on the main screen.
        assertEquals(SignInActivity.class, device.reopen().activity().getClass());
    }
}
