package com.dalmetix.android.ui.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.beans.TwoStepSmsEnableRequest;
import com.dalmetix.android.http.beans.TwoStepSmsSendRequest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.ApiClient;
import unnamed.AppComponentProvider;

/** J09: with two-step verification on, signing in asks for the code texted to the account's phone. */
@RunWith(DeviceRunner.class)
public class TwoStepSignInJobTest {
    @Test
    public void signInAsksForTheTextedCode() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "tess@mail.example", "two steps");
        // Two-step by text message turned on for the account, as the app's settings do it (AccountApi).
        ApiClient api = AppComponentProvider.get().apiProvider.get();
        AccountApi account = api.retrofit.create(AccountApi.class);
        account.getTwoStepSmsSend(api.getLinks().getAccountTwoStepSmsSend(), new TwoStepSmsSendRequest("+15550100")).execute();
        account.enableTwoStepSms(new TwoStepSmsEnableRequest("+15550100", SignInJobTest.lastCode("+15550100"), "+1", true)).execute();

        device.home().waitFor(200_000).reopen();
        device.type("fr_si_email", "tess@mail.example").type("fr_si_password", "two steps").tap("fr_si_button_sign_in");
        device.waitFor(SignInTwoStepVerificationActivity.class);
        String code = SignInJobTest.lastCode("+15550100");
        device.type("ac_sitsv_code", code.equals("000000") ? "111111" : "000000").tap("ac_sitsv_bt_verify").waitFor(2000);
        assertNotNull(((TextView) device.find("ac_sitsv_code")).getError());
        assertEquals(SignInTwoStepVerificationActivity.class, device.activity().getClass());
        device.type("ac_sitsv_code", code).tap("ac_sitsv_bt_verify");
        device.waitFor(MainActivity.class).show("two-step-done");
        assertEquals(MainActivity.class, device.activity().getClass());
    }
}
