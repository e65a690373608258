/*
 * Signs up a fresh account, closes the checklist that opens over the main screen, reopens it from
 * Settings and follows its secure-note step into the item editor. After the note is saved, that
 * step's view reports checked while another step stays unchecked, and the stored setup progress
 * records the note. Last, it unticks Show on startup, logs out with a sync and signs in again,
 * expecting the main screen instead of the checklist.
 */
package com.dalmetix.android.ui.setupprogress;

import static com.dalmetix.android.ui.auth.SignInJobTest.declinePremium;
import static com.dalmetix.android.ui.auth.SignUpJobTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.bll.KeyValueStore;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/** A new account sees the getting-started checklist at start and from Settings, follows a step and sees it ticked; unticked, it no longer opens at start. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GettingStartedJobTest {
    @Test
    public void checklistStepSavesASecureNoteAndIsTicked() throws Exception {
        // While its "Show on startup" box is ticked the checklist opens over the fresh main screen.
        Device device = signUp("gus@mail.example", "Gus-Secret-2031").back().show("j17-start");
        assertEquals(SetupProgressActivity.class, device.activity().getClass());
        // A new account starts with the box ticked; the final sign-in depends on unticking it
        // below.
        assertTrue(((CheckBox) device.find("fr_sp_ch_show_on_startup")).isChecked());
        device.tap("Close").tap("No").show("j17-main");
        device.tap("Menu").show("j17-drawer").tap("Settings").tap("Getting started checklist");
        assertEquals(SetupProgressActivity.class, device.activity().getClass());
        // The step must start unchecked so that its later tick shows that saving the note set it.
        assertFalse(((SetupProgressView) device.find("fr_sp_setup_3")).checked);

        device.show("j17-checklist").tap("Save a secure note").tap("Note");
        assertEquals(SecureItemActivity.class, device.activity().getClass());
        device.type("Name", "Door code").type("Note", "4711").tap("Save");
        // Saving returns to MainActivity rather than to the checklist, so the checklist is
        // reopened from Settings below.
        assertEquals(MainActivity.class, device.activity().getClass());

        device.tap("Menu").show("j17-drawer-2").tap("Settings").tap("Getting started checklist").show("j17-ticked");
        assertTrue(((SetupProgressView) device.find("fr_sp_setup_3")).checked);
        // A neighbouring step stays unchecked, which shows that the ticks are set per step and not
        // all at once.
        assertFalse(((SetupProgressView) device.find("fr_sp_setup_2")).checked);
        // The flag is read from the secure database, not only from the view, which shows that the
        // progress is stored.
        assertTrue(new KeyValueStore(SecureDatabaseHelper.getInstance()).getSetupProgress().getSaveSecureNote());

        // Unticked, it stays shut when the main screen opens after the next sign-in.
        device.tap("Show on startup").tap("Close").tap("Menu").tap("Log out").tap("Sync, then log out").waitFor(SignInActivity.class);
        // This sign-in passes through the stay-connected screen, which back dismisses;
        // declinePremium then deals with the premium offer before the main screen is checked.
        device.type("fr_si_password", "Gus-Secret-2031").tap("fr_si_button_sign_in").waitFor(SignUpStayConnectedActivity.class).back();
        assertEquals(MainActivity.class, declinePremium(device).show("j17-signed-in").activity().getClass());
    }
}
