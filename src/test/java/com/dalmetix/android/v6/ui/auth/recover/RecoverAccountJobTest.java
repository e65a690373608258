package com.dalmetix.android.v6.ui.auth.recover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.v6.ui.auth.verification.VerificationV6Activity;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeActivity;
import com.dalmetix.android.v6.ui.settings.recovery.RecoveryCodeFragment;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.AuthV6Store2;
import unnamed.SecureDatabaseHelper;

/**
 * A signed-up account's recovery code, as Settings > Security > Get recovery code gives it, recovers
 * the account from the sign-in screen ("Forgot password", the fields checked first, then the mailed code) with a new
 * master password, which then signs in (after a log out) to the vault with the items it held before.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecoverAccountJobTest {
    @Test
    public void recoveryCodeFromSettingsRecoversTheAccount() throws Exception {
        Device device = SignUpJobTest.signUp("eve@mail.example", "Eve-Secret-2031").back().tap("Close").tap("No");
        device.tap("Finished").tap("ac_mn_fab").tap("Website").type("Name", "Bank").tap("Save").waitFor(MainActivity.class);
        // The master password is changed once: the vault file the next sync uploads is labelled with version 2.
        ChangeMasterPasswordActivity.start(device.activity(), ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD);
        device.settle().type("cv_ps_password", "Eve-Secret-2031").tap("fr_ch_ps_button_next").type("cv_ps_password", "Eve-Secret-2042!")
                .tap("fr_ch_ps_button_next").type("cv_ps_password", "Eve-Secret-2042!").tap("fr_ch_ps_button_next").waitForText("OK").tap("OK");
        // The account's row, which the recovery code screen reads, comes with the first v6 sync: the app's scheduler
        // starts it 10 s (real time) after sign-up.
        SyncJobTest.waitForSync(device).show("j12-main").tap("Menu").show("j12-drawer").tap("Settings").tap("Security").tap("Get recovery code");
        device.waitFor(RecoveryCodeActivity.class).waitForText("Download pdf").show("j12-code");
        RecoveryCodeFragment screen = (RecoveryCodeFragment) ((RecoveryCodeActivity) device.activity())
                .getSupportFragmentManager().getFragments().get(0);
        // The code as the screen gives it (its QR code and PDF carry this text).
        String code = screen.viewModel.getUiState().data.recoveryCode;

        device.back().back().tap("Menu").show("j12-drawer2").tap("Lock");
        // A user takes longer than the open app's next V6 sync (10 s) to fill the form; a sync still to come would
        // run beside the recovery and cancel the sync that the recovery starts.
        SyncJobTest.waitForSync(device);
        // As on a new phone, the auth store holds the default e-mail until the recovery sets the account's.
        AuthV6Store2 store = (AuthV6Store2) AppComponentProvider.get().authV6StoreProvider.get();
        store.setEmail("defaults@local.install");
        device.type("fr_si_email", "eve@mail.example").tap("Forgot password");
        assertEquals(RecoverAccountActivity.class, device.activity().getClass());
        device.tap("Recover account");
        assertTrue(device.texts().contains("(Recovery code Required field)"));
        device.type("Recovery code", code).type("Master password", "New-Secret-4042!")
                .type("Confirm master password", "New-Secret-4042!").tap("Recover account");
        // The account check passed: the device verification by mailed code comes next.
        device.waitFor(VerificationV6Activity.class).show("j12-verify");
        assertEquals(VerificationV6Activity.class, device.activity().getClass());
        assertTrue(device.texts().contains("Code sent eve@mail.example"));
        // The mailed code, a digit in each of the six empty boxes.
        for (char digit : SignInJobTest.lastCode("eve@mail.example").toCharArray()) {
            device.type("", String.valueOf(digit));
        }
        // Recovered and verified: the vault opens again under the new key (the sign-in screen was in unlock mode) with
        // the items it held, and the recovery made no second Email item.
        device.waitFor(MainActivity.class).tap("Menu").tap("Passwords").waitFor(1000).show("j12-recovered");
        assertTrue(device.texts().contains("Bank"));
        assertEquals("eve@mail.example", store.email);
        SyncJobTest.waitForSync(device);
        assertEquals(1, SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("type", ItemType.toType(ItemType.Email)).size());
        // The vault the recovery uploaded carries the account's new version (3), not that of the earlier file (2).
        assertEquals(3, AppComponentProvider.get().apiProvider.get().getSync(null, false).getFileHttpBean().getMasterPasswordVersion());

        // After a log out (at once: nothing is left to upload), the new master password signs in and the vault holds
        // the login saved before the recovery.
        device.tap("Menu").waitFor(1000).show("j12-drawer3").tap("Log out");
        device.waitFor(SignInActivity.class).type("fr_si_password", "New-Secret-4042!").tap("fr_si_button_sign_in");
        device.waitFor(SignUpStayConnectedActivity.class).tap("No").tap("Not now").tap("Skip");
        SyncJobTest.waitForSync(SignInJobTest.declinePremium(SignInJobTest.closeChecklist(device))).show("j12-signed-in");
        assertTrue(device.texts().contains("Bank"));
    }
}
