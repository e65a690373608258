package com.dalmetix.android.ui.changemasterpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.sync.exception.MasterPasswordUpdatedException;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.AuthV6Store2;

/** J11: a signed-up account changes its master password (current, new, confirm); the server takes the new one. */
@RunWith(DeviceRunner.class)
public class ChangeMasterPasswordJobTest {
    @Test
    public void changeMasterPasswordReachesTheServer() throws Exception {
        // Signed up; the stay-connected question over the main screen is left with back.
        Device device = SignUpJobTest.signUp("cid@mail.example", "Cid-Secret-2031").back().tap("No");
        // The settings' "Change master password" link (SubSettingsActivity) starts it so.
        ChangeMasterPasswordActivity.start(device.activity(), ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD);
        device.settle().type("cv_ps_password", "not-my-password").tap("fr_ch_ps_button_next");
        assertTrue(device.texts().contains("Incorrect master password"));
        device.type("cv_ps_password", "Cid-Secret-2031").tap("fr_ch_ps_button_next")
                .type("cv_ps_password", "Dee-Secret-2042!").tap("fr_ch_ps_button_next")
                .type("cv_ps_password", "Dee-Secret-2042!").tap("fr_ch_ps_button_next").waitFor(3000);
        assertTrue(device.texts().contains("Remember to use new password"));
        // The server signed the account in with the new password and counts a second master password.
        AuthV6Store2 store = (AuthV6Store2) AppComponentProvider.get().authV6StoreProvider.get();
        assertEquals(2, store.getUser().getMpVersion());
        device.tap("OK");
        assertEquals(MainActivity.class, device.activity().getClass());

        // A sync that finds the password changed elsewhere opens the screen that asks for it once.
        SyncJobTest.syncEndsIn(device, new MasterPasswordUpdatedException("Password updated on v6", true));
        assertEquals(ChangeMasterPasswordActivity.class, device.settle().show("j11-changed-elsewhere").activity().getClass());
        device.type("cv_ps_password", "Dee-Secret-2042!").tap("fr_ch_ps_button_next").waitFor(MainActivity.class);
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
