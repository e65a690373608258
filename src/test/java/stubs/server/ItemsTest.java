/*
 * Runs one long scenario against the v6 item, folder, tag, history and recycle bin endpoints,
 * mostly as raw JSON through client.v6, with app model classes used to parse the replies. Delta
 * syncs are chained: lastSync takes the newest sync_date in a reply, and the next client.sync
 * passes it as since, so each check sees only what changed after the previous step. The how helper
 * wraps the /api/how/ lookups, which answer with a list per request.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.GSON;
import static stubs.server.ServerClient.body;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;

import com.dalmetix.android.v6.api.api.SecureItemTagApi;
import com.dalmetix.android.v6.api.model.ContainerHowPostRequest;
import com.dalmetix.android.v6.api.model.ContainerResponse;
import com.dalmetix.android.v6.api.model.FolderHowPostRequest;
import com.dalmetix.android.v6.api.model.HistoryResponse;
import com.dalmetix.android.v6.api.model.HowPatchRequest;
import com.dalmetix.android.v6.api.model.HowPatchResponse;
import com.dalmetix.android.v6.api.model.HowPostResponse;
import com.dalmetix.android.v6.api.model.PostSecureItemTagRequest;
import com.dalmetix.android.v6.api.model.SecureItemTagResponse;
import com.dalmetix.android.v6.api.model.ToDeleteResponse;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** v6 items, folders, tags, history and recycle bin, and the sync that carries them down (SecureItemApi waits in src/pending/java: plain JSON). */
public class ItemsTest extends ServerTestBase {
    /**
     * Scans every array in a sync reply and keeps the greatest sync_date by string comparison.
     * This matches time order only while all dates share one fixed-width format such as
     * 2024-05-01T10:00:00.000Z. It returns null when no array has entries. Keys whose value is not
     * an array are skipped, but an array element without sync_date makes getAsString throw.
     */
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

    /** /api/how/ with the app's request and response classes (SecureItemApi waits in src/pending/java). */
    private <T> T how(ServerClient.User u, String method, Object request, Class<T> answer) throws Exception {
        // Sends the one request wrapped in a list and parses the reply as answer; callers pass a
        // two-dimensional array type and read [0][0] as the first request's first answer.
        return GSON.fromJson(client.v6(u, method, "/api/how/", List.of(request)).json, answer);
    }

    @Test
    public void itemsSyncWithHistoryTagsAndRecycleBin() throws Exception {
        ServerClient.User u = client.signUp("ivy@mail.example", "pw");
        JsonObject first = client.sync(u, null);
        // The first sync of a new account already holds its personal container as the first
        // container entry.
        String personal = GSON.fromJson(first.getAsJsonArray("container").get(0), ContainerResponse.class).getId();
        String since = lastSync(first);

        // The how lookup for the personal container returns its public key, which the stub builds
        // from the account's e-mail.
        HowPostResponse way = how(u, "POST", new ContainerHowPostRequest(personal), HowPostResponse[][].class)[0][0];
        assertEquals("personal-public-of-ivy@mail.example", way.getPublicKey());
        assertEquals(201, client.v6(u, "POST", "/api/secure_item/", json("id", "folder-1", "item_type", 1,
                "protected_content", "enc-folder")).status);
        // For folder-1, the how lookup answers with the container the folder lives in, here the
        // personal one.
        assertEquals(personal, how(u, "POST", new FolderHowPostRequest("folder-1"), HowPostResponse[][].class)[0][0].getContainerId());
        client.v6(u, "POST", "/api/secure_item/", json("id", "item-1", "item_type", 5, "folder", "folder-1",
                "container", personal, "protected_content", "enc-v1", "unprotected_content", json("logo_color", "red")));
        SecureItemTagApi tags = client.v6(u, SecureItemTagApi.class);
        SecureItemTagResponse tag = body(c -> tags.createTag(new PostSecureItemTagRequest("tag-1", "2024-05-01T10:00:00.000Z", "2024-05-01T10:00:00.000Z", "item-1", "folder-1"), c));
        assertEquals("item-1", tag.getItem());

        JsonObject delta = client.sync(u, since);
        // The delta since the first sync holds exactly two secure items, folder-1 and item-1, plus
        // the one tag, unchanged from what createTag returned.
        assertEquals(2, delta.getAsJsonArray("secure_item").size());
        assertEquals(List.of(tag), List.of(GSON.fromJson(delta.getAsJsonArray("secure_item_tag"), SecureItemTagResponse[].class)));
        since = lastSync(delta);

        // The PATCH lookup for item-1 gives one answer for the single request.
        assertEquals(1, how(u, "PATCH", new HowPatchRequest("item-1"), HowPatchResponse[][].class)[0].length);
        // Patching with change_reason=1 keeps the old content in history, so history[0] is enc-v1
        // and the item in the next delta has password_history set.
        client.v6(u, "PATCH", "/api/secure_item/?change_reason=1", list(json("id", "item-1", "protected_content", "enc-v2")));
        HistoryResponse[] history = GSON.fromJson(client.v6(u, "GET", "/api/secure_item/item-1/history/?change_reason=1", null).json,
                HistoryResponse[].class);
        assertEquals("enc-v1", history[0].getProtectedContent());
        JsonObject item = client.sync(u, since).getAsJsonArray("secure_item").get(0).getAsJsonObject();
        assertEquals("enc-v2", item.get("protected_content").getAsString());
        assertTrue(item.get("password_history").getAsBoolean());

        // Recycle stores the date given in the query, and restore sets recycled back to JSON null.
        JsonObject recycled = client.v6(u, "PATCH", "/api/secure_item/item-1/recycle/?date=2024-05-01T10:00:00.000Z", null).obj();
        assertEquals("2024-05-01T10:00:00.000Z", recycled.get("recycled").getAsString());
        assertTrue(client.v6(u, "PATCH", "/api/secure_item/item-1/restore/", null).obj().get("recycled").isJsonNull());

        // A fresh since is taken just before the delete, so the next delta is about the deletion;
        // deleting item-1 also deletes tag-1, and the delete block names both.
        since = lastSync(client.sync(u, null));
        assertEquals(204, client.v6(u, "DELETE", "/api/secure_item/?ids=item-1", null).status);
        ToDeleteResponse deleted = GSON.fromJson(client.sync(u, since).get("delete"), ToDeleteResponse.class);
        assertEquals(List.of("item-1"), deleted.getSecureItemIds());
        assertEquals(List.of("tag-1"), deleted.getSecureItemTagIds());
        // A new phone's first sync names the item gone too; the personal container lists what it holds
        JsonObject full = client.sync(u, null);
        assertEquals(List.of("item-1"), GSON.fromJson(full.get("delete"), ToDeleteResponse.class).getSecureItemIds());
        assertEquals("folder-1", GSON.fromJson(full.getAsJsonArray("container").get(0), ContainerResponse.class).getItems().get(0).getId());

        ServerClient.User other = client.signUp("jon@mail.example", "pw");
        // Another account gets 404 for the first user's folder rather than 403, and 403 when it
        // posts an item into the first user's container.
        assertEquals(404, client.v6(other, "GET", "/api/secure_item/folder-1/", null).status);
        assertEquals(403, client.v6(other, "POST", "/api/secure_item/", json("id", "x", "container", personal)).status);
    }
}
