package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** v6 sharing: containers, recipients (also by e-mail before sign-up), items and their copies. */
public class SharingTest extends ServerTestBase {
    static JsonObject container(ServerClient client, ServerClient.User u, String id) throws Exception {
        for (var e : client.v6(u, "GET", "/api/sync/", null).obj().getAsJsonArray("container")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject row(JsonObject container, String accountId) {
        for (var e : container.getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(accountId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aShareReachesItsRecipientAndFollowsEdits() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        client.v6(ann, "POST", "/api/secure_item/", json("id", "i1", "item_type", 5, "protected_content", "enc-personal"));
        JsonObject found = client.v6(ann, "GET", "/api/accounts/search?email=ben@mail.example", null).obj()
                .getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals("public-key-of-ben@mail.example", found.get("public_key").getAsString());

        assertEquals(201, client.v6(ann, "POST", "/api/container/", json("id", "s1", "friendly_name", "Trip", "container_type", 2,
                "public_key", "share-pub", "accounts", list(
                        json("permission", 1, "account", ann.id, "private_key", "key-for-ann", "status", 2),
                        json("permission", 3, "account", found.get("id").getAsString(), "private_key", "key-for-ben")))).status);
        client.v6(ann, "POST", "/api/container/s1/items/", list(json("id", "i1", "protected_content", "enc-share")));

        JsonObject seen = container(client, ben, "s1");
        assertEquals("enc-share", seen.getAsJsonArray("items").get(0).getAsJsonObject().get("protected_content").getAsString());
        assertEquals("key-for-ben", row(seen, ben.id).get("private_key").getAsString());
        assertTrue(row(seen, ann.id).get("private_key").isJsonNull());
        assertEquals(403, client.v6(ben, "PATCH", "/api/container/s1/accounts/" + ben.id + "/", json("permission", 1)).status);
        assertEquals(2, client.v6(ben, "PATCH", "/api/container/s1/accounts/" + ben.id + "/", json("status", 2)).obj()
                .get("status").getAsInt());

        JsonArray ways = client.v6(ann, "PATCH", "/api/how/", list(json("id", "i1"))).json.getAsJsonArray().get(0).getAsJsonArray();
        assertEquals("share-pub", ways.get(1).getAsJsonObject().get("public_key").getAsString());
        client.v6(ann, "PATCH", "/api/secure_item/", list(json("id", "i1", "protected_content", "enc-personal-2"),
                json("id", "i1", "protected_content", "enc-share-2")));
        assertEquals("enc-share-2", container(client, ben, "s1").getAsJsonArray("items").get(0).getAsJsonObject()
                .get("protected_content").getAsString());
        assertEquals(404, client.v6(ben, "GET", "/api/secure_item/i1/", null).status);
    }

    @Test
    public void aRecipientWithoutAccountGetsTheKeyAfterSigningUp() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        client.v6(ann, "POST", "/api/container/", json("id", "s2", "container_type", 2, "public_key", "share-pub",
                "accounts", list(json("permission", 1, "account", ann.id, "private_key", "key-for-ann"),
                        json("permission", 3, "account", "kim@mail.example"))));
        JsonObject kimCheck = client.send("GET", "/v5/check?email=kim@mail.example", null).obj()
                .getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals("INCOMPLETE", kimCheck.get("status").getAsString());
        assertTrue(kimCheck.get("master_password_version").isJsonNull());

        ServerClient.User kim = client.signUp("kim@mail.example", "pw");
        JsonObject pending = client.v6(ann, "GET", "/api/sync/", null).obj().getAsJsonObject("pending")
                .getAsJsonArray("container_account").get(0).getAsJsonObject();
        assertEquals("public-key-of-kim@mail.example", pending.get("account_public_key").getAsString());
        assertTrue(row(container(client, kim, "s2"), kim.id).get("private_key").isJsonNull());

        client.v6(ann, "PATCH", "/api/container/s2/accounts/" + kim.id + "/", json("private_key", "key-for-kim"));
        assertEquals("key-for-kim", row(container(client, kim, "s2"), kim.id).get("private_key").getAsString());
        assertEquals(0, client.v6(ann, "GET", "/api/sync/", null).obj().getAsJsonObject("pending")
                .getAsJsonArray("container_account").size());
    }
}
