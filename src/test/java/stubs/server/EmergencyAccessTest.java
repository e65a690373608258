/*
 * Checks v6 emergency access on the stub server. The owner creates container ea1, whose second
 * account row names the contact together with a waiting period. The contact then changes the
 * status of its own row through ask, and reads ea1 back through SharingTest.synced. The item and
 * the contact's private key appear in that sync only once access is open. Status 2 or 5 sent first
 * is refused with 403, while 6 followed by 5 is accepted.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubs.server.ServerClient.await;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.status;
import static stubs.server.SharingTest.recipient;
import static stubs.server.SharingTest.row;
import static stubs.server.SharingTest.synced;

import com.dalmetix.android.v6.api.api.ContainerApi;
import com.dalmetix.android.v6.api.model.ContainerAccountRequest;
import com.dalmetix.android.v6.api.model.ContainerResponse;
import com.dalmetix.android.v6.model.ContainerItem;

import java.util.List;

import org.junit.Test;

/** v6 emergency access: contact stands by, asks for access, gets it after the waiting period or by approval. */
public class EmergencyAccessTest extends ServerTestBase {
    /**
     * Builds the starting state of both tests: item i1, then container ea1 with row r1 for the
     * owner and row r2 for the contact with waitingPeriod, then i1 added to ea1 as enc-ea. Each
     * step is awaited because addItems needs the container to exist.
     */
    private void emergencyContainer(ServerClient.User owner, ServerClient.User contact, int waitingPeriod) throws Exception {
        client.v6(owner, "POST", "/api/secure_item/", json("id", "i1", "item_type", 5, "protected_content", "enc"));
        ContainerApi containers = client.v6(owner, ContainerApi.class);
        await(c -> containers.create(SharingTest.container("ea1", 5, "ea-pub", new ContainerAccountRequest("r1", 1, owner.id, "key-for-owner", null, null),
                new ContainerAccountRequest("r2", 3, contact.id, "key-for-contact", null, waitingPeriod)), c));
        await(c -> containers.addItems("ea1", List.of(new ContainerItem("i1", "enc-ea", null, null, null)), c));
    }

    /**
     * Has the contact set its own row in ea1 to status and returns the HTTP code; recipient builds
     * an update that carries only the status.
     */
    private int ask(ServerClient.User contact, int status) throws Exception {
        return status(c -> client.v6(contact, ContainerApi.class).updateContainerAccount("ea1", contact.id, recipient(null, status, null), c));
    }

    @Test
    public void accessOpensWhenTheWaitingPeriodRunsOut() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        emergencyContainer(ann, ben, 0);

        // Before any request the contact's sync of ea1 shows no items and no private key in its
        // row, although i1 was already added.
        ContainerResponse before = synced(client, ben, "ea1");
        assertEquals(0, before.getItems().size());
        assertNull(row(before, ben.id).getPrivateKey());
        assertEquals(403, ask(ben, 2));
        assertEquals(403, ask(ben, 5));
        // These two calls are not checked; the notification and the final sync show that they took
        // effect.
        ask(ben, 6);
        ask(ben, 5);
        // The request leaves an "Emergency access requested" notification in the owner's sync.
        assertTrue(client.sync(ann, null).getAsJsonArray("notification").toString().contains("Emergency access requested"));

        // With a waiting period of 0, the next sync already shows the row at status 2, the item,
        // and the key the owner stored for the contact.
        ContainerResponse after = synced(client, ben, "ea1");
        assertEquals(2, row(after, ben.id).getStatus());
        assertEquals(List.of(new ContainerItem("i1", "enc-ea", null, null, null)), after.getItems());
        assertEquals("key-for-contact", row(after, ben.id).getPrivateKey());
    }

    @Test
    public void theOwnerApprovesBeforeTheWaitingPeriodEnds() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        // With a waiting period of 4 the request alone shows no items; only the owner's own update
        // of ben's row to status 2 opens them.
        emergencyContainer(ann, ben, 4);
        ask(ben, 6);
        ask(ben, 5);
        assertEquals(0, synced(client, ben, "ea1").getItems().size());

        assertEquals(200, status(c -> client.v6(ann, ContainerApi.class).updateContainerAccount("ea1", ben.id, recipient(null, 2, null), c)));
        assertEquals(1, synced(client, ben, "ea1").getItems().size());
    }
}
