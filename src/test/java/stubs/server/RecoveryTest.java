/*
 * Checks recovery key storage and a master password change on the stub server, using the app's v5
 * and v6 account interfaces. There is no recovery key until a v6 patch sets it. A login call with
 * a new password adds a version-2 master password row, and another session of the same account can
 * see that row. Afterwards the old password gets 412, and the account check reports version 2 once
 * the user signs in with the new one.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.await;
import static stubs.server.ServerClient.body;
import static stubs.server.ServerClient.status;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.v6.api.api.MasterPasswordApi;
import com.dalmetix.android.v6.api.model.AddMasterPasswordRequest;
import com.dalmetix.android.v6.api.model.ListResponse;
import com.dalmetix.android.v6.api.model.PatchAccountRequest;
import com.dalmetix.android.v6.model.MasterPassword;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;

/** Recovery key and master password change: a new verifier only from the account itself, and only after the proof. */
public class RecoveryTest extends ServerTestBase {
    @Test
    public void recoveryKeyAndNewMasterPassword() throws Exception {
        ServerClient.User u = client.signUp("ann@mail.example", "old pw");
        AccountApi v5 = client.v5(u, AccountApi.class);
        // Until the v6 patch below stores one, reading the recovery key answers 404.
        assertEquals(404, v5.getRecoveryKeyHttpBean(client.links.getAccountRecoveryKey()).execute().code());
        com.dalmetix.android.v6.api.api.AccountApi accounts = client.v6(u, com.dalmetix.android.v6.api.api.AccountApi.class);
        // The null cast to DefaultConstructorMarker fills the last parameter of this
        // Kotlin-generated constructor.
        await(c -> accounts.patch(u.id, new PatchAccountRequest("enc-recovery", "enc-phrase", (DefaultConstructorMarker) null), c));
        assertEquals("enc-recovery", v5.getRecoveryKeyHttpBean(client.links.getAccountRecoveryKey()).execute().body().getRecoveryKey());
        MasterPasswordApi passwords = client.v6(u, MasterPasswordApi.class);
        assertEquals(201, status(c -> passwords.addMasterPassword(new AddMasterPasswordRequest("s", "enc-mp", 1, null), c)));
        ListResponse<MasterPassword> list = body(passwords::getMasterPasswords);
        assertEquals(1, list.getResults().size());

        ServerClient.User stranger = new ServerClient.User();
        stranger.email = u.email;
        stranger.device = "unverified";
        // A device id the account never verified is refused with 403 on a password-change login.
        assertEquals(403, client.login(stranger, null, "attacker pw").code());

        ServerClient.User otherPhone = new ServerClient.User();
        otherPhone.email = u.email;
        // otherPhone reuses u's device id and signs in with the old password, so it keeps its own
        // session from before the change.
        otherPhone.device = u.device;
        client.signIn(otherPhone, "old pw");
        // login with a third argument changes the password; after that the old password alone gets
        // 412.
        assertEquals(200, client.login(u, "old pw", "new pw").code());
        // The account's other phone, still in its session, finds the new password in the master password table.
        MasterPasswordApi otherPasswords = client.v6(otherPhone, MasterPasswordApi.class);
        ListResponse<MasterPassword> table = body(otherPasswords::getMasterPasswords);
        // The new row is version 2, and its encrypted value is the stub's mp-under-public-key:
        // prefix followed by the new password.
        assertTrue(table.getResults().stream()
                .anyMatch(mp -> mp.getVersion() == 2 && "mp-under-public-key:new pw".equals(mp.getEncryptedMp())));
        assertEquals(412, client.login(u, "old pw", null).code());
        client.signIn(u, "new pw");
        assertEquals(2, (int) v5.checkAccount("skip_auth", client.links.getCheck(), u.email).execute().body().getAccounts().get(0)
                .getMasterPasswordVersion());
    }
}
