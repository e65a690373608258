/*
 * Checks the stub server's sign-in gates through the app's Retrofit APIs and the ServerClient
 * helper. A device new to an account gets 403 until it is posted with the last mailed code; a
 * wrong code gives 400. Each later post of that device without a code makes the old code fail.
 * Two-step codes sent by text message and backup codes are each accepted once. Patching two-step
 * on gives 400 until a code from the authenticator app, read from the client's log, has been
 * verified.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.api.DeviceApi;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;
import com.dalmetix.android.http.beans.CheckAccountHttpBean;
import com.dalmetix.android.http.beans.DevicePostHttpBean;
import com.dalmetix.android.http.beans.TwoStepSmsAuthRequest;
import com.dalmetix.android.http.beans.TwoStepSmsEnableRequest;
import com.dalmetix.android.http.beans.TwoStepSmsEnableResponse;
import com.dalmetix.android.http.beans.TwoStepSmsSendRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Sign-in on a new device (mailed code), two-step sign-in by text message and backup code, and the authenticator app. */
public class SignInTest extends ServerTestBase {
    private ServerClient.User sameAccount(ServerClient.User u, String device) {
        ServerClient.User other = new ServerClient.User();
        other.email = u.email;
        other.device = device;
        return other;
    }

    private boolean twoStep(ServerClient.User u, boolean backup, boolean sms, String code, boolean trust) throws Exception {
        return client.v5(u, AccountApi.class).postTwoStep(client.links.getAccountTwoStep(),
                new TwoStepSmsAuthRequest(backup, sms, code, trust)).execute().body().getVerified();
    }

    @Test
    public void aNewDeviceSignsInOnlyWithTheMailedCode() throws Exception {
        ServerClient.User u = client.signUp("carl@mail.example", "pw");
        ServerClient.User phone = sameAccount(u, "second-phone");
        DeviceApi devices = client.v5(null, DeviceApi.class);

        DevicePostHttpBean post = ServerClient.device("second-phone", null);
        assertEquals(403, devices.post(client.links.getDevice(), u.email, post).execute().code());
        assertEquals(403, client.login(phone, "pw", null).code());
        post.setVerification("000000".equals(client.lastCode(u.email)) ? "111111" : "000000");
        assertEquals(400, devices.post(client.links.getDevice(), u.email, post).execute().code());
        post.setVerification(client.lastCode(u.email));
        assertEquals(200, devices.post(client.links.getDevice(), u.email, post).execute().code());
        // A later sign-in on it (the app posts it with no code, then shows the code screen) gets a new code.
        assertEquals(200, devices.post(client.links.getDevice(), u.email, ServerClient.device("second-phone", null)).execute().code());
        assertEquals(400, devices.post(client.links.getDevice(), u.email, post).execute().code());
        post.setVerification(client.lastCode(u.email));
        assertEquals(200, devices.post(client.links.getDevice(), u.email, post).execute().code());

        assertTrue(client.v5(null, AccountApi.class).checkAccount(client.links.getAccountCheck(),
                new CheckAccountHttpBean(u.email, "second-phone")).execute().body().getAccountStatusHttpBean().isDevice());
        assertEquals(200, client.login(phone, "pw", null).code());
        assertEquals(412, devices.post(client.links.getDevice(), "nobody@mail.example", ServerClient.device("x", null)).execute().code());

        // Sign-up's post of the device that created the account mails nothing.
        client.send("POST", "/v5/account", ServerClient.json("email", "fay@mail.example", "public_key", "p"), "X-Pb-Device-Id", "tablet");
        assertEquals(200, devices.post(client.links.getDevice(), "fay@mail.example", ServerClient.device("tablet", null)).execute().code());
        assertEquals(null, client.lastCode("fay@mail.example"));
    }

    @Test
    public void twoStepByTextMessageChecksTheCodeAfterTheSignIn() throws Exception {
        ServerClient.User u = client.signUp("dora@mail.example", "pw");
        AccountApi api = client.v5(u, AccountApi.class);
        api.getTwoStepSmsSend(client.links.getAccountTwoStepSmsSend(), new TwoStepSmsSendRequest("+15550100")).execute();
        TwoStepSmsEnableResponse enabled = api.enableTwoStepSms(new TwoStepSmsEnableRequest("+15550100", client.lastCode("+15550100"), "+1", true))
                .execute().body();
        assertTrue(enabled.getAuth());
        String backupCode = enabled.getOneTimeCodes().get(0);
        assertTrue(api.get(client.links.getAccount()).execute().body().getAccount().isMultiFactorAuthentication());

        // The app signs in and syncs first, then asks for the code (Authenticator.resolveNextStep).
        ServerClient.User again = sameAccount(u, u.device);
        assertEquals(200, client.login(again, "pw", null).code());
        api.getTwoStepSmsAuth(client.links.getAccountTwoStepAuth(), new TwoStepSmsAuthRequest()).execute();
        String sms = client.lastCode("+15550100");
        assertTrue(twoStep(again, false, true, sms, false));
        assertFalse(twoStep(again, false, true, sms, false));

        assertTrue(twoStep(again, true, false, backupCode, false));
        assertFalse(twoStep(again, true, false, backupCode, false));
        // As the app sends it (ApiClient.postTwoStep2: backup false), an unused backup code is taken once too.
        String sent = enabled.getOneTimeCodes().get(1);
        assertTrue(twoStep(again, false, true, sent, false));
        assertFalse(twoStep(again, false, true, sent, false));
    }

    @Test
    public void theAuthenticatorAppMustBeConfirmedBeforeTwoStepIsOn() throws Exception {
        ServerClient.User u = client.signUp("ed@mail.example", "pw");
        AccountApi api = client.v5(u, AccountApi.class);
        assertTrue(api.getTwoStep(client.links.getAccountTwoStep()).execute().body().getSecret().matches("[A-Z2-7]{16}"));
        AccountPatchHttpBean on = new AccountPatchHttpBean(null, null, null, true, 1, null, null, null, null);
        assertEquals(400, api.patch(client.links.getAccount(), on).execute().code());

        api.getTwoStepSmsAuth(client.links.getAccountTwoStepAuth(), new TwoStepSmsAuthRequest()).execute();
        Matcher shown = Pattern.compile("authenticator app of ed@mail.example] code: (\\d{6})").matcher(client.log());
        assertTrue(shown.find());
        assertTrue(twoStep(u, false, false, shown.group(1), true));
        assertEquals(200, api.patch(client.links.getAccount(), on).execute().code());
    }
}
