/*
 * Checks sign-up: the account syncs only with its credentials and reports COMPLETE with SRP set
 * up. It signs in only with its own password (a wrong one gives 412, error id 482) and cannot be
 * created again (400, error id 600).
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.beans.AccountResponseV5;
import com.dalmetix.android.http.beans.AccountStatus;
import com.dalmetix.android.http.beans.CreateRequest;
import com.dalmetix.android.http.beans.ServerResponseHttpBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;

import retrofit2.Response;

/** Sign-up (account_create), the existing-account check and the SRP sign-in that opens a session. */
public class SignUpTest extends ServerTestBase {
    @Test
    public void signUpThenSignInWithTheRightPasswordOnly() throws Exception {
        ServerClient.User u = client.signUp("ann@mail.example", "correct horse");
        assertEquals(200, client.v6(u, "GET", "/api/sync/", null).status);
        assertEquals(401, client.send("GET", "/api/sync/", null).status);

        AccountResponseV5 account = client.v5(null, AccountApi.class).checkAccount("skip_auth", client.links.getCheck(), u.email)
                .execute().body().getAccounts().get(0);
        assertEquals(AccountStatus.COMPLETE, account.getStatus());
        assertTrue(account.getSrpConfigured());

        ServerClient.User again = new ServerClient.User();
        again.email = u.email;
        again.device = u.device;
        Response<ServerResponseHttpBean> wrong = client.login(again, "wrong horse", null);
        assertEquals(412, wrong.code());
        assertEquals(482, ServerClient.errorId(wrong));
        assertEquals(200, client.login(again, "correct horse", null).code());
    }

    @Test
    public void anAccountThatExistsCannotBeCreatedAgain() throws Exception {
        client.signUp("bob@mail.example", "pw");
        CreateRequest.Account keys = new CreateRequest.Account("bob@mail.example", "k", null, null, null, "p", null, null, null, null, null, (DefaultConstructorMarker) null);
        Response<ServerResponseHttpBean> r = client.v5(null, AccountApi.class).create("skip_auth", client.links.getAccountCreate(),
                new CreateRequest(null, "bob@mail.example", null, null, "individual", true, keys, null, null, null, null)).execute();
        assertEquals(400, r.code());
        assertEquals(600, ServerClient.errorId(r));
    }
}
