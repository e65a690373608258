package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.json;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Sign-up (account_create), the existing-account check and the SRP sign-in that opens a session. */
public class SignUpTest extends ServerTestBase {
    @Test
    public void signUpThenSignInWithTheRightPasswordOnly() throws Exception {
        ServerClient.User u = client.signUp("ann@mail.example", "correct horse");
        assertEquals(200, client.v6(u, "GET", "/api/sync/", null).status);
        assertEquals(401, client.send("GET", "/api/sync/", null).status);

        JsonObject account = client.send("GET", "/v5/check?email=ann@mail.example", null).obj()
                .getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals("COMPLETE", account.get("status").getAsString());
        assertTrue(account.get("srp_configured").getAsBoolean());

        ServerClient.User again = new ServerClient.User();
        again.email = u.email;
        again.device = u.device;
        ServerClient.Reply wrong = client.login(again, "wrong horse", null);
        assertEquals(412, wrong.status);
        assertEquals(482, wrong.errorId());
        assertEquals(200, client.login(again, "correct horse", null).status);
    }

    @Test
    public void anAccountThatExistsCannotBeCreatedAgain() throws Exception {
        client.signUp("bob@mail.example", "pw");
        ServerClient.Reply r = client.send("POST", "/v5/account_create", json("email", "bob@mail.example",
                "account", json("email", "bob@mail.example", "private_key", "k", "public_key", "p")), "Authorization", "skip_auth");
        assertEquals(400, r.status);
        assertEquals(600, r.errorId());
    }
}
