package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;
import static stubs.server.SharingTest.container;
import static stubs.server.SharingTest.row;

import com.google.gson.JsonObject;

import org.junit.Test;

/** v6 emergency access: contact stands by, asks for access, gets it after the waiting period or by approval. */
public class EmergencyAccessTest extends ServerTestBase {
    private void emergencyContainer(ServerClient.User owner, ServerClient.User contact, int waitMinutes) throws Exception {
        client.v6(owner, "POST", "/api/secure_item/", json("id", "i1", "item_type", 5, "protected_content", "enc"));
        client.v6(owner, "POST", "/api/container/", json("id", "ea1", "friendly_name", "Family", "container_type", 5,
                "public_key", "ea-pub", "accounts", list(json("permission", 1, "account", owner.id, "private_key", "key-for-owner"),
                        json("permission", 3, "account", contact.id, "private_key", "key-for-contact", "waiting_period", waitMinutes))));
        client.v6(owner, "POST", "/api/container/ea1/items/", list(json("id", "i1", "protected_content", "enc-ea")));
    }

    private JsonObject ask(ServerClient.User contact, int status) throws Exception {
        return client.v6(contact, "PATCH", "/api/container/ea1/accounts/" + contact.id + "/", json("status", status)).obj();
    }

    @Test
    public void accessOpensWhenTheWaitingPeriodRunsOut() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        emergencyContainer(ann, ben, 0);

        JsonObject before = container(client, ben, "ea1");
        assertEquals(0, before.getAsJsonArray("items").size());
        assertTrue(row(before, ben.id).get("private_key").isJsonNull());
        assertEquals(403, client.v6(ben, "PATCH", "/api/container/ea1/accounts/" + ben.id + "/", json("status", 2)).status);
        assertEquals(403, client.v6(ben, "PATCH", "/api/container/ea1/accounts/" + ben.id + "/", json("status", 5)).status);
        ask(ben, 6);
        ask(ben, 5);
        assertTrue(client.v6(ann, "GET", "/api/sync/", null).obj().getAsJsonArray("notification").toString()
                .contains("Emergency access requested"));

        JsonObject after = container(client, ben, "ea1");
        assertEquals(2, row(after, ben.id).get("status").getAsInt());
        assertEquals("enc-ea", after.getAsJsonArray("items").get(0).getAsJsonObject().get("protected_content").getAsString());
        assertEquals("key-for-contact", row(after, ben.id).get("private_key").getAsString());
    }

    @Test
    public void theOwnerApprovesBeforeTheWaitingPeriodEnds() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        emergencyContainer(ann, ben, 2880);
        ask(ben, 6);
        ask(ben, 5);
        assertEquals(0, container(client, ben, "ea1").getAsJsonArray("items").size());

        assertEquals(200, client.v6(ann, "PATCH", "/api/container/ea1/accounts/" + ben.id + "/", json("status", 2)).status);
        assertEquals(1, container(client, ben, "ea1").getAsJsonArray("items").size());
    }
}
