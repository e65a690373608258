package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.GSON;
import static stubs.server.ServerClient.body;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.dalmetix.android.v6.api.api.SecureItemTagApi;
import com.dalmetix.android.v6.api.model.ContainerResponse;
import com.dalmetix.android.v6.api.model.PostSecureItemTagRequest;
import com.dalmetix.android.v6.api.model.SecureItemTagResponse;
import com.dalmetix.android.v6.api.model.ToDeleteResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** v6 items, folders, tags, history and recycle bin, and the sync that carries them down (SecureItemApi waits in src/pending/java: plain JSON). */
public class ItemsTest extends ServerTestBase {
    private static String lastSync(JsonObject sync) {
        String max = null;
        for (String key : sync.keySet()) {
            if (sync.get(key).isJsonArray()) {
                for (var e : sync.getAsJsonArray(key)) {
                    String d = e.getAsJsonObject().get("sync_date").getAsString();
                    max = max == null || d.compareTo(max) > 0 ? d : max;
                }
            }
        }
        return max;
    }

    @Test
    public void itemsSyncWithHistoryTagsAndRecycleBin() throws Exception {
        ServerClient.User u = client.signUp("ivy@mail.example", "pw");
        JsonObject first = client.sync(u, null);
        String personal = GSON.fromJson(first.getAsJsonArray("container").get(0), ContainerResponse.class).getId();
        String since = lastSync(first);

        JsonObject way = client.v6(u, "POST", "/api/how/", list(json("container", personal))).json
                .getAsJsonArray().get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("personal-public-of-ivy@mail.example", way.get("public_key").getAsString());
        assertEquals(201, client.v6(u, "POST", "/api/secure_item/", json("id", "folder-1", "item_type", 1,
                "protected_content", "enc-folder")).status);
        JsonObject inFolder = client.v6(u, "POST", "/api/how/", list(json("folder", "folder-1"))).json
                .getAsJsonArray().get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(personal, inFolder.get("container").getAsString());
        client.v6(u, "POST", "/api/secure_item/", json("id", "item-1", "item_type", 5, "folder", "folder-1",
                "container", personal, "protected_content", "enc-v1", "unprotected_content", json("logo_color", "red")));
        SecureItemTagApi tags = client.v6(u, SecureItemTagApi.class);
        SecureItemTagResponse tag = body(c -> tags.createTag(new PostSecureItemTagRequest("tag-1", "2024-05-01T10:00:00.000Z", "2024-05-01T10:00:00.000Z", "item-1", "folder-1"), c));
        assertEquals("item-1", tag.getItem());

        JsonObject delta = client.sync(u, since);
        assertEquals(2, delta.getAsJsonArray("secure_item").size());
        assertEquals(List.of(tag), List.of(GSON.fromJson(delta.getAsJsonArray("secure_item_tag"), SecureItemTagResponse[].class)));
        since = lastSync(delta);

        assertEquals(1, client.v6(u, "PATCH", "/api/how/", list(json("id", "item-1"))).json.getAsJsonArray().get(0).getAsJsonArray().size());
        client.v6(u, "PATCH", "/api/secure_item/?change_reason=1", list(json("id", "item-1", "protected_content", "enc-v2")));
        JsonArray history = client.v6(u, "GET", "/api/secure_item/item-1/history/?change_reason=1", null).json.getAsJsonArray();
        assertEquals("enc-v1", history.get(0).getAsJsonObject().get("protected_content").getAsString());
        JsonObject item = client.sync(u, since).getAsJsonArray("secure_item").get(0).getAsJsonObject();
        assertEquals("enc-v2", item.get("protected_content").getAsString());
        assertTrue(item.get("password_history").getAsBoolean());

        JsonObject recycled = client.v6(u, "PATCH", "/api/secure_item/item-1/recycle/?date=2024-05-01T10:00:00.000Z", null).obj();
        assertEquals("2024-05-01T10:00:00.000Z", recycled.get("recycled").getAsString());
        assertTrue(client.v6(u, "PATCH", "/api/secure_item/item-1/restore/", null).obj().get("recycled").isJsonNull());

        since = lastSync(client.sync(u, null));
        assertEquals(204, client.v6(u, "DELETE", "/api/secure_item/?ids=item-1", null).status);
        ToDeleteResponse deleted = GSON.fromJson(client.sync(u, since).get("delete"), ToDeleteResponse.class);
        assertEquals(List.of("item-1"), deleted.getSecureItemIds());
        assertEquals(List.of("tag-1"), deleted.getSecureItemTagIds());

        ServerClient.User other = client.signUp("jon@mail.example", "pw");
        assertEquals(404, client.v6(other, "GET", "/api/secure_item/folder-1/", null).status);
        assertEquals(403, client.v6(other, "POST", "/api/secure_item/", json("id", "x", "container", personal)).status);
    }
}
