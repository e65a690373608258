package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.json;

import org.junit.Test;

/** Recovery key and master password change: a new verifier only from the account itself, and only after the proof. */
public class RecoveryTest extends ServerTestBase {
    @Test
    public void recoveryKeyAndNewMasterPassword() throws Exception {
        ServerClient.User u = client.signUp("ann@mail.example", "old pw");
        assertEquals(404, client.v5(u, "GET", "/v5/account_recovery_key", null).status);
        client.v6(u, "PATCH", "/api/account_map/" + u.id + "/", json("recovery_key", "enc-recovery", "recovery_phrase", "enc-phrase"));
        assertEquals("enc-recovery", client.v5(u, "GET", "/v5/account_recovery_key", null).obj().get("recovery_key").getAsString());
        assertEquals(201, client.v6(u, "POST", "/api/master_password/", json("encrypted", "enc-mp", "salt", "s", "version", 1)).status);
        assertEquals(1, client.v6(u, "GET", "/api/master_password/", null).obj().getAsJsonArray("results").size());

        ServerClient.User stranger = new ServerClient.User();
        stranger.email = u.email;
        stranger.device = "unverified";
        assertEquals(403, client.login(stranger, null, "attacker pw").status);

        assertEquals(200, client.login(u, "old pw", "new pw").status);
        u.token = null;
        assertEquals(412, client.login(u, "old pw", null).status);
        client.signIn(u, "new pw");
        assertEquals(2, client.send("GET", "/v5/check?email=" + u.email, null).obj().getAsJsonArray("accounts").get(0)
                .getAsJsonObject().get("master_password_version").getAsInt());
    }
}
