package stubs.server;

import static org.junit.Assert.assertEquals;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.google.gson.JsonObject;

import org.junit.Test;

/** v5 shares: a batch with a share per receiver, its data file, the receiver's answer, and stopping it. */
public class V5ShareTest extends ServerTestBase {
    @Test
    public void shareDataGoesFromSenderToReceiver() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        client.v5(ben, "PATCH", "/v5/account", json("public_key", "rsa-of-ben"));
        JsonObject sent = client.v5(ann, "POST", "/v5/share", json("share_type", "standard", "nickname", "Trip",
                "receiver", json("accounts", list(json("account", ben.email, "permissions", "readonly-visible"))))).obj()
                .getAsJsonObject("shares").getAsJsonArray("sent").get(0).getAsJsonObject();
        assertEquals("rsa-of-ben", sent.get("public_key").getAsString());
        String uuid = sent.get("uuid").getAsString();

        byte[] data = "encrypted for ben".getBytes();
        client.send("POST", "/v5/secure_file", VaultFileTest.multipart("xx", data, "share", uuid, "hash", "h", "checksum", V5.md5(data)),
                "Authorization", ann.email, "X-Pb-Device-Id", ann.device, "Content-Type", "multipart/form-data; boundary=xx");
        client.v5(ann, "PATCH", "/v5/share", json("uuid", uuid, "status", "shared"));

        JsonObject received = client.v5(ben, "GET", "/v5/share?since=2020-01-01T00:00:00.000Z", null).obj()
                .getAsJsonObject("shares").getAsJsonArray("received").get(0).getAsJsonObject();
        assertEquals("shared", received.get("status").getAsString());
        String object = received.getAsJsonObject("data_file").get("download_url").getAsString().replaceFirst("^http://[^/]+", "");
        String bytes = client.v5(ben, "GET", object, null).obj().get("download_url").getAsString().replaceFirst("^http://[^/]+", "");
        assertEquals("encrypted for ben", new String(client.send("GET", bytes, null).bytes));

        client.v5(ben, "PATCH", "/v5/share", list(json("uuid", uuid, "status", "approved")));
        assertEquals(403, client.v5(ben, "DELETE", "/v5/share_batch", json("uuid", sent.get("group").getAsString())).status);
        client.v5(ann, "DELETE", "/v5/share_batch", json("uuid", sent.get("group").getAsString()));
        assertEquals("canceled", client.v5(ben, "GET", "/v5/share", null).obj().getAsJsonObject("shares")
                .getAsJsonArray("received").get(0).getAsJsonObject().get("status").getAsString());
    }
}
