package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.json;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Sign-in on a new device (mailed code), two-step sign-in by text message and backup code, and the authenticator app. */
public class SignInTest extends ServerTestBase {
    @Test
    public void aNewDeviceSignsInOnlyWithTheMailedCode() throws Exception {
        ServerClient.User u = client.signUp("carl@mail.example", "pw");
        ServerClient.User phone = new ServerClient.User();
        phone.email = u.email;
        phone.device = "second-phone";

        JsonObject post = json("installation", "second-phone", "nickname", "Pixel");
        assertEquals(403, client.send("POST", "/v5/device", post, "Authorization", u.email).status);
        assertEquals(403, client.login(phone, "pw", null).status);
        post.addProperty("verification", "000000".equals(client.lastCode(u.email)) ? "111111" : "000000");
        assertEquals(400, client.send("POST", "/v5/device", post, "Authorization", u.email).status);
        post.addProperty("verification", client.lastCode(u.email));
        assertEquals(200, client.send("POST", "/v5/device", post, "Authorization", u.email).status);

        JsonObject status = client.send("POST", "/v5/account_check", json("account", u.email, "device", "second-phone")).obj();
        assertTrue(status.getAsJsonObject("status").get("device").getAsBoolean());
        assertEquals(200, client.login(phone, "pw", null).status);
        assertEquals(412, client.send("POST", "/v5/device", json("installation", "x"), "Authorization", "nobody@mail.example").status);
    }

    @Test
    public void twoStepByTextMessageGatesTheSignIn() throws Exception {
        ServerClient.User u = client.signUp("dora@mail.example", "pw");
        client.v5(u, "POST", "/v5/account_2step_sms_send", json("phone", "+15550100"));
        JsonObject enabled = client.v5(u, "POST", "/v5/account/phone", json("country_code", "+1", "phone", "+15550100",
                "two_fa_enabled", true, "code", client.lastCode("+15550100"))).obj();
        assertTrue(enabled.get("auth").getAsBoolean());
        String backupCode = enabled.getAsJsonArray("multi_factor_one_time_codes").get(0).getAsString();
        assertTrue(client.v5(u, "GET", "/v5/account", null).obj().getAsJsonObject("account")
                .get("multi_factor_authentication").getAsBoolean());

        ServerClient.User again = new ServerClient.User();
        again.email = u.email;
        again.device = u.device;
        assertEquals(403, client.login(again, "pw", null).status);

        client.v5(again, "POST", "/v5/account_2step_auth", "{}");
        JsonObject sms = json("backup", false, "sms", true, "code", client.lastCode("+15550100"), "trustDevice", false);
        assertTrue(client.v5(again, "POST", "/v5/account_2step", sms).obj().get("auth").getAsBoolean());
        assertFalse(client.v5(again, "POST", "/v5/account_2step", sms).obj().get("auth").getAsBoolean());
        assertEquals(200, client.login(again, "pw", null).status);

        JsonObject backup = json("backup", true, "sms", false, "code", backupCode, "trustDevice", false);
        assertTrue(client.v5(again, "POST", "/v5/account_2step", backup).obj().get("auth").getAsBoolean());
        assertFalse(client.v5(again, "POST", "/v5/account_2step", backup).obj().get("auth").getAsBoolean());
    }

    @Test
    public void theAuthenticatorAppMustBeConfirmedBeforeTwoStepIsOn() throws Exception {
        ServerClient.User u = client.signUp("ed@mail.example", "pw");
        assertTrue(client.v5(u, "GET", "/v5/account_2step", null).obj().get("secret").getAsString().matches("[A-Z2-7]{16}"));
        JsonObject on = json("multi_factor_authentication", true, "multi_factor_option_type", 1);
        assertEquals(400, client.v5(u, "PATCH", "/v5/account", on).status);

        client.v5(u, "POST", "/v5/account_2step_auth", "{}");
        Matcher shown = Pattern.compile("authenticator app of ed@mail.example] code: (\\d{6})").matcher(client.log());
        assertTrue(shown.find());
        JsonObject code = json("backup", false, "sms", false, "code", shown.group(1), "trustDevice", true);
        assertTrue(client.v5(u, "POST", "/v5/account_2step", code).obj().get("auth").getAsBoolean());
        assertEquals(200, client.v5(u, "PATCH", "/v5/account", on).status);
    }
}
