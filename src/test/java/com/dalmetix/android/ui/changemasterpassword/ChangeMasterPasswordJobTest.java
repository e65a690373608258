package com.dalmetix.android.ui.changemasterpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.auth.activity.SignUpSuccessfulActivity;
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
        Device device = new Device().start();
        device.tap("Sign up").type("ac_sue_email", "cid@mail.example").tap("ac_sue_button_next")
                .type("ac_sup_password", "Cid-Secret-2031").tap("ac_sup_button_next")
                .type("ac_supc_password_confirm", "Cid-Secret-2031").tap("ac_supc_ch_read").tap("ac_supc_button_sign_up");
        waitFor(device, SignUpSuccessfulActivity.class).tap("Continue");
        waitFor(device, MainActivity.class);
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
    }

    static Device waitFor(Device device, Class<?> screen) {
        for (int i = 0; i < 60 && (device.activity() == null || device.activity().getClass() != screen); i++) {
            device.waitFor(500);
        }
        return device;
    }
}
