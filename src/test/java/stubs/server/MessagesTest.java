package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.google.gson.JsonObject;

import org.junit.Test;

/** v6 messages: a share leaves a notification that its recipient marks seen and deletes. */
public class MessagesTest extends ServerTestBase {
    @Test
    public void notificationsAreMarkedSeenAndDeleted() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        client.v6(ann, "POST", "/api/container/", json("id", "s1", "friendly_name", "Trip", "container_type", 2, "public_key", "p",
                "accounts", list(json("permission", 1, "account", ann.id), json("permission", 3, "account", ben.id))));

        JsonObject note = client.v6(ben, "GET", "/api/sync/", null).obj().getAsJsonArray("notification").get(0).getAsJsonObject();
        assertEquals("ann@mail.example", note.get("sender_email").getAsString());
        assertFalse(note.get("seen").getAsBoolean());
        String id = note.get("id").getAsString();
        String since = note.get("sync_date").getAsString();
        assertEquals(404, client.v6(ann, "DELETE", "/api/notification/?ids=" + id, null).status);

        client.v6(ben, "PATCH", "/api/notification/", list(json("id", id, "seen", true)));
        JsonObject changed = client.v6(ben, "GET", "/api/sync/?since=" + since, null).obj();
        assertTrue(changed.getAsJsonArray("notification").get(0).getAsJsonObject().get("seen").getAsBoolean());
        since = changed.getAsJsonArray("notification").get(0).getAsJsonObject().get("sync_date").getAsString();

        assertEquals(204, client.v6(ben, "DELETE", "/api/notification/?ids=" + id, null).status);
        assertEquals(id, client.v6(ben, "GET", "/api/sync/?since=" + since, null).obj().getAsJsonObject("delete")
                .getAsJsonArray("notification").get(0).getAsString());
    }
}
