package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.api.SecureFileApi;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;
import com.dalmetix.android.http.beans.SecureFileJson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** v5 shares: a batch with a share per receiver, its data file, the receiver's answer, and stopping it (ShareApi waits in src/pending/java: plain JSON). */
public class V5ShareTest extends ServerTestBase {
    private ServerClient.Reply share(ServerClient.User u, String method, String path, Object body) throws Exception {
        return client.send(method, path, body, "Authorization", u.email, "X-Pb-Device-Id", u.device);
    }

    @Test
    public void shareDataGoesFromSenderToReceiver() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        client.v5(ben, AccountApi.class).patch(client.links.getAccount(), new AccountPatchHttpBean(null, null, "rsa-of-ben", null, null, null,
                null, null, null)).execute();
        JsonObject sent = share(ann, "POST", "/v5/share", json("share_type", "standard", "nickname", "Trip",
                "receiver", json("accounts", list(json("account", ben.email, "permissions", "readonly-visible"))))).obj()
                .getAsJsonObject("shares").getAsJsonArray("sent").get(0).getAsJsonObject();
        assertEquals("rsa-of-ben", sent.get("public_key").getAsString());
        String uuid = sent.get("uuid").getAsString();

        byte[] data = "encrypted for ben".getBytes();
        client.v5(ann, SecureFileApi.class).upload(client.links.getSecureFile(), VaultFileTest.upload(data, uuid, VaultFileTest.md5(data))).execute();
        share(ann, "PATCH", "/v5/share", json("uuid", uuid, "status", "shared"));

        JsonObject received = share(ben, "GET", "/v5/share?since=2020-01-01T00:00:00.000Z", null).obj()
                .getAsJsonObject("shares").getAsJsonArray("received").get(0).getAsJsonObject();
        assertEquals("shared", received.get("status").getAsString());
        SecureFileApi files = client.v5(ben, SecureFileApi.class);
        SecureFileJson file = files.get(received.getAsJsonObject("data_file").get("download_url").getAsString()).execute().body().secureFile;
        assertEquals("encrypted for ben", files.download(null, file.downloadUrl).execute().body().string());

        share(ben, "PATCH", "/v5/share", list(json("uuid", uuid, "status", "approved")));
        assertEquals(403, share(ben, "DELETE", "/v5/share_batch", json("uuid", sent.get("group").getAsString())).status);
        share(ann, "DELETE", "/v5/share_batch", json("uuid", sent.get("group").getAsString()));
        assertEquals("canceled", share(ben, "GET", "/v5/share", null).obj().getAsJsonObject("shares")
                .getAsJsonArray("received").get(0).getAsJsonObject().get("status").getAsString());
    }
}
