package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static stubs.server.ServerClient.GSON;
import static stubs.server.ServerClient.await;
import static stubs.server.ServerClient.body;
import static stubs.server.ServerClient.json;
import static stubs.server.ServerClient.list;
import static stubs.server.ServerClient.status;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.beans.AccountResponseV5;
import com.dalmetix.android.http.beans.AccountStatus;
import com.dalmetix.android.v6.api.api.ContainerApi;
import com.dalmetix.android.v6.api.model.AccountResponseV6;
import com.dalmetix.android.v6.api.model.ContainerAccountRequest;
import com.dalmetix.android.v6.api.model.ContainerAccountResponse;
import com.dalmetix.android.v6.api.model.ContainerHowPostRequest;
import com.dalmetix.android.v6.api.model.ContainerResponse;
import com.dalmetix.android.v6.api.model.FolderHowPostRequest;
import com.dalmetix.android.v6.api.model.HowPatchRequest;
import com.dalmetix.android.v6.api.model.HowPatchResponse;
import com.dalmetix.android.v6.api.model.HowPostResponse;
import com.dalmetix.android.v6.api.model.ListResponse;
import com.dalmetix.android.v6.api.model.PatchContainerRequest;
import com.dalmetix.android.v6.api.model.PendingResponse;
import com.dalmetix.android.v6.api.model.PostContainerRequest;
import com.dalmetix.android.v6.api.model.UpdateContainerRecipientRequest;
import com.dalmetix.android.v6.model.ContainerItem;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.junit.Test;

/** v6 sharing: containers, recipients (also by e-mail before sign-up), items and their copies. */
public class SharingTest extends ServerTestBase {
    /** A container with its recipients, as CreateContainerUseCase posts it. */
    static PostContainerRequest container(String id, int type, String publicKey, ContainerAccountRequest... accounts) {
        return new PostContainerRequest(id, null, "Trip", type, List.of(accounts), null, null, "blue", publicKey, null, null, (DefaultConstructorMarker) null);
    }

    /** The container as the user's sync carries it down. */
    static ContainerResponse synced(ServerClient client, ServerClient.User u, String id) throws Exception {
        for (ContainerResponse c : GSON.fromJson(client.sync(u, null).getAsJsonArray("container"), ContainerResponse[].class)) {
            if (c.getId().equals(id)) {
                return c;
            }
        }
        return null;
    }

    static ContainerAccountResponse row(ContainerResponse container, String accountId) {
        return container.getAccounts().stream().filter(a -> a.getAccount().equals(accountId)).findFirst().orElse(null);
    }

    static UpdateContainerRecipientRequest recipient(Integer permission, Integer status, String privateKey) {
        return new UpdateContainerRecipientRequest(null, permission, status, null, privateKey);
    }

    @Test
    public void aShareReachesItsRecipientAndFollowsEdits() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ServerClient.User ben = client.signUp("ben@mail.example", "pw");
        client.v6(ann, "POST", "/api/secure_item/", json("id", "i1", "item_type", 5, "protected_content", "enc-personal"));
        com.dalmetix.android.v6.api.api.AccountApi accounts = client.v6(ann, com.dalmetix.android.v6.api.api.AccountApi.class);
        ListResponse<AccountResponseV6> found = body(c -> accounts.getAccountByEmail("ben@mail.example", c));
        assertEquals("public-key-of-ben@mail.example", found.getResults().get(0).getPublicKey());

        ContainerApi containers = client.v6(ann, ContainerApi.class);
        assertEquals(201, status(c -> containers.create(container("s1", 2, "share-pub",
                new ContainerAccountRequest("r1", 1, ann.id, "key-for-ann", 2, null),
                new ContainerAccountRequest("r2", 3, found.getResults().get(0).getId(), "key-for-ben", null, null)), c)));
        await(c -> containers.addItems("s1", List.of(new ContainerItem("i1", "enc-share", null, null, null)), c));

        // Until Ben accepts, the share holds nothing for him: no items, no key.
        assertEquals(List.of(), synced(client, ben, "s1").getItems());
        assertEquals(0, client.sync(ben, null).getAsJsonArray("secure_item").size());
        assertNull(row(synced(client, ben, "s1"), ben.id).getPrivateKey());
        ContainerApi bens = client.v6(ben, ContainerApi.class);
        assertEquals(403, status(c -> bens.updateContainerAccount("s1", ben.id, recipient(1, null, null), c)));
        ContainerAccountResponse accepted = body(c -> bens.updateContainerAccount("s1", ben.id, recipient(null, 2, null), c));
        assertEquals(2, accepted.getStatus());
        ContainerResponse seen = synced(client, ben, "s1");
        assertEquals(List.of(new ContainerItem("i1", "enc-share", null, null, null)), seen.getItems());
        assertEquals("key-for-ben", row(seen, ben.id).getPrivateKey());
        assertNull(row(seen, ann.id).getPrivateKey());

        HowPatchResponse[][] ways = GSON.fromJson(client.v6(ann, "PATCH", "/api/how/", List.of(new HowPatchRequest("i1"))).json,
                HowPatchResponse[][].class);
        assertEquals("share-pub", ways[0][1].getPublicKey());
        client.v6(ann, "PATCH", "/api/secure_item/", list(json("id", "i1", "protected_content", "enc-personal-2"),
                json("id", "i1", "protected_content", "enc-share-2")));
        assertEquals(List.of(new ContainerItem("i1", "enc-share-2", null, null, null)), synced(client, ben, "s1").getItems());
        assertEquals(404, client.v6(ben, "GET", "/api/secure_item/i1/", null).status);

        // An item Ann takes out of the share leaves Ben's vault; so do the share and its items when she stops it,
        // but not Ann's.
        String since = client.sync(ben, null).getAsJsonArray("secure_item").get(0).getAsJsonObject().get("sync_date").getAsString();
        client.v6(ann, "POST", "/api/secure_item/", json("id", "i2", "item_type", 5, "protected_content", "enc-2"));
        await(c -> containers.addItems("s1", List.of(new ContainerItem("i2", "enc-share-i2", null, null, null)), c));
        await(c -> containers.deleteItems("s1", "i2", c));
        await(c -> containers.patch("s1", new PatchContainerRequest("s1", null, null, null, since), c));
        assertEquals("s1", deleted(ben, since, "container"));
        assertEquals("[\"i2\",\"i1\"]", client.sync(ben, since).getAsJsonObject("delete").getAsJsonArray("secure_item").toString());
        assertEquals(0, client.sync(ann, since).getAsJsonObject("delete").getAsJsonArray("secure_item").size());
    }

    private String deleted(ServerClient.User u, String since, String table) throws Exception {
        return client.sync(u, since).getAsJsonObject("delete").getAsJsonArray(table).get(0).getAsString();
    }

    /**
     * A share's editor changes the item in every share holding it, the owner's others too, and posts a new item into
     * it as a shared folder (its own container, then the share); a reader may do neither.
     */
    @Test
    public void anEditorsChangeReachesTheOwnersOtherShares() throws Exception {
        ServerClient.User sue = client.signUp("sue@mail.example", "pw");
        ServerClient.User newbie = client.signUp("newbie@mail.example", "pw");
        ServerClient.User kim = client.signUp("kim@mail.example", "pw");
        client.v6(sue, "POST", "/api/secure_item/", json("id", "i1", "item_type", 5, "protected_content", "enc-42"));
        ContainerApi containers = client.v6(sue, ContainerApi.class);
        for (ServerClient.User u : List.of(newbie, kim)) {
            await(c -> containers.create(container(u.email, 2, "pub-" + u.email, new ContainerAccountRequest("o-" + u.email, 1, sue.id, "key", 2, null),
                    new ContainerAccountRequest("r-" + u.email, u == newbie ? 2 : 3, u.id, "key", null, null)), c));
            await(c -> containers.addItems(u.email, List.of(new ContainerItem("i1", "enc-42", null, null, true)), c));
            await(c -> client.v6(u, ContainerApi.class).updateContainerAccount(u.email, u.id, recipient(null, 2, null), c));
        }
        HowPatchResponse[][] ways = GSON.fromJson(client.v6(newbie, "PATCH", "/api/how/", List.of(new HowPatchRequest("i1"))).json,
                HowPatchResponse[][].class);
        assertEquals("pub-kim@mail.example", ways[0][2].getPublicKey());
        assertEquals(200, client.v6(newbie, "PATCH", "/api/secure_item/", list(json("id", "i1", "protected_content", "enc-43"),
                json("id", "i1", "protected_content", "enc-43"), json("id", "i1", "protected_content", "enc-43"))).status);
        assertEquals(List.of(new ContainerItem("i1", "enc-43", null, null, true)), synced(client, kim, "kim@mail.example").getItems());
        assertEquals(404, client.v6(kim, "PATCH", "/api/secure_item/", list(json("id", "i1", "protected_content", "enc-44"))).status);

        // Each account's favourite is its own; a reader may set its own (its /api/how/ names the copy it reads)
        assertEquals(1, GSON.fromJson(client.v6(kim, "PATCH", "/api/how/", List.of(new HowPatchRequest("i1"))).json, HowPatchResponse[][].class)[0].length);
        for (ServerClient.User u : List.of(newbie, kim, sue)) {
            assertEquals(200, client.v6(u, "PATCH", "/api/secure_item/", list(json("id", "i1", "favorite", u != sue))).status);
        }
        for (ServerClient.User u : List.of(sue, newbie, kim)) {
            assertEquals(u != sue, client.sync(u, null).getAsJsonArray("secure_item").get(0).getAsJsonObject().get("favorite").getAsBoolean());
        }
        HowPostResponse[] post = GSON.fromJson(client.v6(newbie, "POST", "/api/how/", List.of(new FolderHowPostRequest("i1"))).json,
                HowPostResponse[][].class)[0];
        assertEquals(List.of(1, "pub-newbie@mail.example"), List.of(synced(client, newbie, post[0].getContainerId()).getContainerType(), post[1].getPublicKey()));
        client.v6(newbie, "POST", "/api/secure_item/", json("id", "i2", "item_type", 5, "folder", "i1", "protected_content", "enc-i2"));
        await(c -> client.v6(newbie, ContainerApi.class).addItems("newbie@mail.example", List.of(new ContainerItem("i2", "enc-i2-share", null, null, null)), c));
        assertEquals("enc-i2-share", client.sync(sue, null).getAsJsonArray("secure_item").get(1).getAsJsonObject().get("protected_content").getAsString());
        assertEquals(404, client.v6(kim, "POST", "/api/how/", List.of(new FolderHowPostRequest("i1"))).status);
    }

    @Test
    public void aRecipientWithoutAccountGetsTheKeyAfterSigningUp() throws Exception {
        ServerClient.User ann = client.signUp("ann@mail.example", "pw");
        ContainerApi containers = client.v6(ann, ContainerApi.class);
        await(c -> containers.create(container("s2", 2, "share-pub", new ContainerAccountRequest("r1", 1, ann.id, "key-for-ann", null, null),
                new ContainerAccountRequest("r2", 3, "kim@mail.example", null, null, null)), c));
        AccountResponseV5 kimCheck = client.v5(null, AccountApi.class).checkAccount("skip_auth", client.links.getCheck(), "kim@mail.example")
                .execute().body().getAccounts().get(0);
        assertEquals(AccountStatus.INCOMPLETE, kimCheck.getStatus());
        assertNull(kimCheck.getMasterPasswordVersion());

        ServerClient.User kim = client.signUp("kim@mail.example", "pw");
        PendingResponse pending = GSON.fromJson(client.sync(ann, null).get("pending"), PendingResponse.class);
        assertEquals("public-key-of-kim@mail.example", pending.getContainerAccounts().get(0).getAccountPublicKey());
        assertNull(row(synced(client, kim, "s2"), kim.id).getPrivateKey());

        await(c -> containers.updateContainerAccount("s2", kim.id, recipient(null, null, "key-for-kim"), c));
        await(c -> client.v6(kim, ContainerApi.class).updateContainerAccount("s2", kim.id, recipient(null, 2, null), c));
        assertEquals("key-for-kim", row(synced(client, kim, "s2"), kim.id).getPrivateKey());
        assertEquals(0, GSON.fromJson(client.sync(ann, null).get("pending"), PendingResponse.class).getContainerAccounts().size());
    }

    /** An item the app files under its work container goes to the organization's container, which members read. */
    @Test
    public void anOrganizationItemReachesTheOrganizationsMembers() throws Exception {
        System.setProperty("stubs.server.organization", "{\"name\": \"Acme\", \"admin\": \"ada@mail.example\", \"members\": [\"pia@mail.example\"]}");
        try {
            ServerClient.User pia = client.signUp("pia@mail.example", "pw");
            ServerClient.User ada = client.signUp("ada@mail.example", "pw");
            // The work container (getOrgContainer's, read by that sync's backup) comes before the app makes its keys
            assertEquals("", Arrays.stream(GSON.fromJson(client.sync(pia, null).getAsJsonArray("container"), ContainerResponse[].class))
                    .filter(c -> c.getContainerType() == 3).findFirst().get().getPublicKey());
            for (ServerClient.User u : List.of(pia, ada)) {
                // HandlePendingAccountUseCase answers the sync's pending account with the work keys
                client.v6(u, "PATCH", "/api/account_map/" + u.id + "/complete_work/", json("work_public_key", "work-public-of-" + u.email,
                        "work_private_key", "work-private-of-" + u.email));
            }
            ContainerResponse work = null;
            for (ContainerResponse c : GSON.fromJson(client.sync(pia, null).getAsJsonArray("container"), ContainerResponse[].class)) {
                work = c.getContainerType() == 3 ? c : work;
            }
            // CreateSecureItemUseCase asks how to post into getOrgContainer's (WORK) container and creates the item only in an ORGANIZATION one
            HowPostResponse way = GSON.fromJson(client.v6(pia, "POST", "/api/how/", List.of(new ContainerHowPostRequest(work.getId()))).json,
                    HowPostResponse[][].class)[0][0];
            assertEquals(Integer.valueOf(4), synced(client, pia, way.getContainerId()).getContainerType());
            assertEquals("work-public-of-pia@mail.example", way.getPublicKey());
            assertEquals(201, client.v6(pia, "POST", "/api/secure_item/", json("id", "acme-wiki", "item_type", 5, "container", work.getId(),
                    "organization", work.getOrganization(), "protected_content", "enc-acme")).status);
            // the work container lists the company items pia holds, which BackupV6UseCase backs up
            assertEquals("acme-wiki", synced(client, pia, work.getId()).getItems().get(0).getId());
            // pia's app wraps the organization's key for ada; ada's sync carries the item
            PendingResponse pending = GSON.fromJson(client.sync(pia, null).get("pending"), PendingResponse.class);
            assertEquals(ada.id, pending.getContainerAccounts().get(0).getAccountId());
            await(c -> client.v6(pia, ContainerApi.class).updateContainerAccount(way.getContainerId(), ada.id, recipient(null, null, "org-key-for-ada"), c));
            assertEquals("org-key-for-ada", row(synced(client, ada, way.getContainerId()), ada.id).getPrivateKey());
            JsonObject item = client.sync(ada, null).getAsJsonArray("secure_item").get(0).getAsJsonObject();
            assertEquals(List.of("acme-wiki", way.getContainerId()), List.of(item.get("id").getAsString(), item.get("container").getAsString()));
            // A member's edit, which SecureItemMapper sends with the work container, leaves the item in the organization's
            client.v6(pia, "PATCH", "/api/secure_item/", list(json("id", "acme-wiki", "container", work.getId(), "protected_content", "enc-acme-2")));
            item = client.sync(ada, null).getAsJsonArray("secure_item").get(0).getAsJsonObject();
            assertEquals(List.of(way.getContainerId(), "enc-acme-2"), List.of(item.get("container").getAsString(), item.get("protected_content").getAsString()));
            // ada, who joined later, encrypts such an edit with her work container's public key (UpdateSecureItemUseCase): the organization's
            assertEquals("work-public-of-pia@mail.example", Arrays.stream(GSON.fromJson(client.sync(ada, null).getAsJsonArray("container"), ContainerResponse[].class))
                    .filter(c -> c.getContainerType() == 3).findFirst().get().getPublicKey());
        } finally {
            System.clearProperty("stubs.server.organization");
        }
    }
}
