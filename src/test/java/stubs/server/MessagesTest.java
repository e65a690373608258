/*
 * Follows one notification from creation to deletion. Creating a container shared with ben puts a
 * notification in his sync; he marks it seen and then deletes it. Each later sync passes the
 * previous row's sync_date as since, so the notification array holds the updated row at index 0,
 * and the last delta names the notification's id in its delete block.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.GSON;
import static stubs.server.ServerClient.await;
import static stubs.server.ServerClient.status;

import com.dalmetix.android.v6.api.api.ContainerApi;
import com.dalmetix.android.v6.api.api.NotificationApi;
import com.dalmetix.android.v6.api.model.ContainerAccountRequest;
import com.dalmetix.android.v6.api.model.MarkSeenRequest;
import com.dalmetix.android.v6.api.model.NotificationResponse;
import com.dalmetix.android.v6.api.model.ToDeleteResponse;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/** v6 messages: a share leaves a notification that its recipient marks seen and deletes. */
public class MessagesTest extends ServerTestBase {
    @Test
    public void notificationsAreMarkedSeenAndDeleted() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        // Container s1 has account rows for ann and ben with no keys; sharing it with ben is what
        // creates his notification.
        await(c -> client.v6(ann, ContainerApi.class).create(SharingTest.container("s1", 2, "p",
                new ContainerAccountRequest("r1", 1, ann.id, null, null, null), new ContainerAccountRequest("r2", 3, ben.id, null, null, null)), c));

        JsonObject row = client.sync(ben, null).getAsJsonArray("notification").get(0).getAsJsonObject();
        NotificationResponse note = GSON.fromJson(row, NotificationResponse.class);
        assertEquals("ann@mail.example", note.getSenderEmail());
        assertFalse(note.getSeen());
        String since = row.get("sync_date").getAsString();
        // The sender cannot delete the recipient's notification: ann's delete answers 404.
        assertEquals(404, status(c -> client.v6(ann, NotificationApi.class).delete(note.getId(), c)));

        NotificationApi notifications = client.v6(ben, NotificationApi.class);
        // markSeenAll takes a list of id and seen pairs; here the one notification is set to seen.
        await(c -> notifications.markSeenAll(List.of(new MarkSeenRequest(note.getId(), true)), c));
        row = client.sync(ben, since).getAsJsonArray("notification").get(0).getAsJsonObject();
        assertTrue(GSON.fromJson(row, NotificationResponse.class).getSeen());

        // Deleting answers 204, and the delta since the seen row's sync_date lists only this id in
        // notificationIds.
        assertEquals(204, status(c -> notifications.delete(note.getId(), c)));
        ToDeleteResponse deleted = GSON.fromJson(client.sync(ben, row.get("sync_date").getAsString()).get("delete"), ToDeleteResponse.class);
        assertEquals(List.of(note.getId()), deleted.getNotificationIds());
    }
}
