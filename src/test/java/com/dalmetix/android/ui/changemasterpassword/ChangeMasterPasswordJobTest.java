package com.dalmetix.android.ui.changemasterpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.sync.exception.MasterPasswordUpdatedException;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInTwoStepVerificationActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.auth.activity.TwoStepSignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.AuthV6Store2;

/**
 * A signed-up account, two-step verification turned on from this phone, changes its master password (current, new,
 * confirm); the server takes the new one, and the next sign-in on this phone refuses the old one.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChangeMasterPasswordJobTest {
    @Test
    public void changeMasterPasswordReachesTheServer() throws Exception {
        // Signed up; the stay-connected question over the main screen is left with back.
        Device device = SignUpJobTest.signUp("cid@mail.example", "Cid-Secret-2031").back().tap("Close").tap("No");
        // This phone turns two-step verification by text message on.
        TwoStepSignInJobTest.turnOn("+15550111");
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

        // Signed in again on this phone: the old master password is refused; the new one, then the texted code, opens the vault.
        SignInJobTest.logOut(SyncJobTest.waitForSync(device).tap("Menu").waitFor(1000).show("j11-drawer")).type("fr_si_password", "Cid-Secret-2031").tap("fr_si_button_sign_in").waitFor(2000);
        assertTrue(device.texts().contains("Incorrect master password"));
        device.tap("OK").type("fr_si_password", "Dee-Secret-2042!").tap("fr_si_button_sign_in");
        device.waitFor(SignInTwoStepVerificationActivity.class).type("ac_sitsv_code", SignInJobTest.lastCode("+15550111")).tap("ac_sitsv_bt_verify");
        SignInJobTest.closeChecklist(device.waitFor(SignUpStayConnectedActivity.class).back());
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
