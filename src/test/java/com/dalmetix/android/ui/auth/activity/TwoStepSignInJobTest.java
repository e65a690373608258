package com.dalmetix.android.ui.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.beans.TwoStepSmsEnableRequest;
import com.dalmetix.android.http.beans.TwoStepSmsSendRequest;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.ApiClient;
import unnamed.AppComponentProvider;

/** With two-step verification on, a new device's sign-in asks for the mailed device code, then for the code texted to the account's phone. */
@RunWith(DeviceRunner.class)
public class TwoStepSignInJobTest {
    @Test
    public void signInAsksForTheTextedCode() throws Exception {
        // The account is made on another phone, which turns two-step by text message on.
        SignInJobTest.createAccountOnAnotherPhone("tess@mail.example", "two steps");
        MemoryStore.INSTANCE.INSTALLATION_UUID = "another-phone";
        MemoryStore.INSTANCE.EMAIL = "tess@mail.example";
        turnOn("+15550100");
        MemoryStore.INSTANCE.INSTALLATION_UUID = null;
        MemoryStore.INSTANCE.EMAIL = "defaults@local.install";

        Device device = new Device().start();
        device.type("fr_si_email", "tess@mail.example").type("fr_si_password", "two steps").tap("fr_si_button_sign_in");
        device.waitFor(VerificationActivity.class).type("ac_vr_code", SignInJobTest.lastCode("tess@mail.example")).tap("ac_vr_button_next");
        device.waitFor(SignInTwoStepVerificationActivity.class).show("two-step");
        String code = SignInJobTest.lastCode("+15550100");
        device.type("ac_sitsv_code", code.equals("000000") ? "111111" : "000000").tap("ac_sitsv_bt_verify").waitFor(2000);
        assertNotNull(((TextView) device.find("ac_sitsv_code")).getError());
        assertEquals(SignInTwoStepVerificationActivity.class, device.activity().getClass());
        device.type("ac_sitsv_code", code).tap("ac_sitsv_bt_verify");
        SignInJobTest.closeChecklist(device).show("two-step-done");
        assertEquals(MainActivity.class, device.activity().getClass());
    }

    /** Turns two-step by text message on for the account, as the app's settings do it (AccountApi). */
    public static void turnOn(String phone) throws Exception {
        ApiClient api = AppComponentProvider.get().apiProvider.get();
        AccountApi account = api.retrofit.create(AccountApi.class);
        account.getTwoStepSmsSend(api.getLinks().getAccountTwoStepSmsSend(), new TwoStepSmsSendRequest(phone)).execute();
        account.enableTwoStepSms(new TwoStepSmsEnableRequest(phone, SignInJobTest.lastCode(phone), "+1", true)).execute();
    }
}
